/*
 * Shows image loading progress for BigImageView with a LoadingCircleView inflated from a layout.
 * getView must run first because it creates the view, and onStart and onFinish use that view
 * without a null check. onProgress forwards values from 0 to 100 with animation, and onFinish
 * stops the view's animation.
 */
package com.valvovik.football.image;

import android.view.LayoutInflater;
import android.view.View;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.github.piasy.biv.indicator.ProgressIndicator;
import com.github.piasy.biv.view.BigImageView;
import com.valvovik.football.R;
import com.valvovik.football.view.LoadingCircleView;

/**
 * Progress indicator using LoadingCircleView
 */
public class ProgressPieIndicator implements ProgressIndicator {
    private ProgressPieView mProgressPieView;
    private LoadingCircleView loadingCircleView;

    @Override
    public View getView(BigImageView parent) {
        loadingCircleView = (LoadingCircleView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ui_progress_pie_indicator, parent, false);
        return loadingCircleView;
    }

    @Override
    public void onStart() {
        loadingCircleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(int progress) {
        // Out-of-range values, and calls made before the view exists, are ignored instead of
        // reaching the view.
        if (progress >= 0 && progress <= 100 && loadingCircleView != null) {
            loadingCircleView.setProgerss(progress, true);
        }
    }

    @Override
    public void onFinish() {
        loadingCircleView.stopAnimAutomatic();
    }
}
