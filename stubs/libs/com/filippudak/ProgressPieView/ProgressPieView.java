// Stand-in for com.filippudak.ProgressPieView.ProgressPieView (not served). The app names only the
// type, so this is a plain view that can be inflated.
package com.filippudak.ProgressPieView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ProgressPieView extends View {

    public ProgressPieView(Context context) {
        super(context);
    }

    public ProgressPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
