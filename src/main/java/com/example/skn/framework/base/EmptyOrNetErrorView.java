package com.example.skn.framework.base;

import android.support.v7.widget.ViewStubCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skn.framework.R;

/**
 * The view a list screen shows instead of its data: an "empty" state (icon, text and an optional
 * action button) or a "network error" state. It is inflated into the screen's ViewStub, and a
 * tap on it runs the screen's retry action in either state.
 */
class EmptyOrNetErrorView {
    private static final String DEFAULT_EMPTY_TEXT = "暂无数据";
    private static final String NET_ERROR_TEXT = "网络不给力，点击重新加载";

    private final View root;
    private final ImageView ivIcon;
    private final TextView tvText;
    private final ImageView ivButton;
    private final boolean hasButton;

    /**
     * Inflates the stub with id stubId inside parent (or takes the view a previous call inflated
     * there); returns null when there is neither.
     * buttonRes is the drawable of the empty state's action button (0 or -1 for none), run by
     * onButtonClick; onRetryClick runs on a tap on the view.
     */
    static EmptyOrNetErrorView inflate(View parent, int stubId, int buttonRes,
                                       View.OnClickListener onButtonClick, View.OnClickListener onRetryClick) {
        if (parent == null) {
            return null;
        }
        View stub = parent.findViewById(stubId);
        View root;
        if (stub instanceof ViewStubCompat) {
            ((ViewStubCompat) stub).setLayoutResource(R.layout.framework_empty_or_net_error);
            root = ((ViewStubCompat) stub).inflate();
        } else if (stub instanceof ViewStub) {
            ((ViewStub) stub).setLayoutResource(R.layout.framework_empty_or_net_error);
            root = ((ViewStub) stub).inflate();
        } else {
            root = parent.findViewById(R.id.framework_empty_root);
            if (root == null) {
                return null;
            }
        }
        return new EmptyOrNetErrorView(root, buttonRes, onButtonClick, onRetryClick);
    }

    private EmptyOrNetErrorView(View root, int buttonRes, View.OnClickListener onButtonClick,
                                View.OnClickListener onRetryClick) {
        this.root = root;
        ivIcon = root.findViewById(R.id.framework_iv_empty);
        tvText = root.findViewById(R.id.framework_tv_empty);
        ivButton = root.findViewById(R.id.framework_iv_empty_button);
        hasButton = buttonRes != 0 && buttonRes != -1 && onButtonClick != null;
        if (hasButton) {
            ivButton.setImageResource(buttonRes);
        }
        ivButton.setOnClickListener(hasButton ? onButtonClick : null);
        root.setOnClickListener(onRetryClick);
        root.setVisibility(View.GONE);
    }

    /**
     * Hides the view when hasData; otherwise shows the empty state (netAvailable: the server
     * answered) with emptyText (default text when empty) and emptyIcon (none when 0), or the
     * network error state.
     */
    void update(boolean hasData, boolean netAvailable, String emptyText, int emptyIcon) {
        if (hasData) {
            root.setVisibility(View.GONE);
            return;
        }
        root.setVisibility(View.VISIBLE);
        if (netAvailable) {
            tvText.setText(TextUtils.isEmpty(emptyText) ? DEFAULT_EMPTY_TEXT : emptyText);
            if (emptyIcon != 0 && emptyIcon != -1) {
                ivIcon.setImageResource(emptyIcon);
                ivIcon.setVisibility(View.VISIBLE);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
            ivButton.setVisibility(hasButton ? View.VISIBLE : View.GONE);
        } else {
            tvText.setText(NET_ERROR_TEXT);
            ivIcon.setVisibility(View.GONE);
            ivButton.setVisibility(View.GONE);
        }
    }
}
