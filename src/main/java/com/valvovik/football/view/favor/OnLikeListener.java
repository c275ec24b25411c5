/*
 * Callback pair fired when a LikeButton becomes liked or unliked.
 */
package com.valvovik.football.view.favor;

public interface OnLikeListener {
    void liked(LikeButton likeButton);
    void unLiked(LikeButton likeButton);
}
