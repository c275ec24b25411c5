// Stand-in for com.github.piasy.biv.indicator.ProgressIndicator of BigImageView (not served): the
// view a BigImageView shows while its image loads.
package com.github.piasy.biv.indicator;

import android.view.View;

import com.github.piasy.biv.view.BigImageView;

public interface ProgressIndicator {

    View getView(BigImageView parent);

    void onStart();

    /** progress: 0 to 100. */
    void onProgress(int progress);

    void onFinish();
}
