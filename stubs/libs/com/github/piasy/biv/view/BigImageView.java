// Stand-in for com.github.piasy.biv.view.BigImageView of BigImageView (not served). The app names
// it only as the parent given to a ProgressIndicator, so this is a plain inflatable frame.
package com.github.piasy.biv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BigImageView extends FrameLayout {

    public BigImageView(Context context) {
        super(context);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
