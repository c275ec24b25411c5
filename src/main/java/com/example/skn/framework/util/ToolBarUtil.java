package com.example.skn.framework.util;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.skn.framework.R;

/**
 * Sets up a screen's toolbar (R.id.toolbar, with the TextViews R.id.tv_title and R.id.tv_right
 * in or beside it): the title, a back arrow that acts like the back key, and an optional text
 * button on the right. Use: getInstance(activity).setTitle("...").build().
 */
public class ToolBarUtil {
    private final AppCompatActivity activity;
    private String title;
    private String right;
    /** Whether setRight was called: the right button of a screen that never sets it is left as its layout has it. */
    private boolean rightSet;
    private View.OnClickListener onRightClickListener;

    private ToolBarUtil(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static ToolBarUtil getInstance(AppCompatActivity activity) {
        return new ToolBarUtil(activity);
    }

    public ToolBarUtil setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Text of the right button; null or empty hides it.
     */
    public ToolBarUtil setRight(String right) {
        this.right = right;
        this.rightSet = true;
        return this;
    }

    public ToolBarUtil setOnRightClickListener(View.OnClickListener listener) {
        this.onRightClickListener = listener;
        return this;
    }

    /**
     * Applies the settings to the screen's toolbar and returns it (for further changes, e.g.
     * another navigation icon); returns null and does nothing when the screen has none.
     */
    public Toolbar build() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar == null) {
            return null;
        }
        TextView tvTitle = findText(toolbar, R.id.tv_title);
        TextView tvRight = findText(toolbar, R.id.tv_right);
        String text = title == null ? "" : title;
        // The toolbar is the screen's action bar, so the screens' option menus show in it.
        activity.setSupportActionBar(toolbar);
        if (tvTitle != null) {
            tvTitle.setText(text);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        } else {
            toolbar.setTitle(text);
        }

        Drawable back = AppCompatResources.getDrawable(activity, R.drawable.abc_ic_ab_back_material);
        if (back != null) {
            back = DrawableCompat.wrap(back.mutate());
            if (tvTitle != null) {
                DrawableCompat.setTint(back, tvTitle.getCurrentTextColor());
            }
            toolbar.setNavigationIcon(back);
        }
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());

        if (tvRight != null && rightSet) {
            if (TextUtils.isEmpty(right)) {
                tvRight.setVisibility(View.GONE);
                tvRight.setOnClickListener(null);
            } else {
                tvRight.setText(right);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setOnClickListener(onRightClickListener);
            }
        }
        return toolbar;
    }

    /**
     * The TextView with the id inside the toolbar, else beside it, else anywhere on the screen.
     */
    private TextView findText(Toolbar toolbar, int id) {
        View view = toolbar.findViewById(id);
        if (view == null && toolbar.getParent() instanceof ViewGroup) {
            view = ((ViewGroup) toolbar.getParent()).findViewById(id);
        }
        if (view == null) {
            view = activity.findViewById(id);
        }
        return view instanceof TextView ? (TextView) view : null;
    }
}
