package com.valvovik.football.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * Button for asking an SMS code. A tap hands the button to the OnLoadDataListener; the caller
 * calls time() once the code is sent, which disables the button and counts down. At zero the
 * button shows NORMAL_TEXT again and is enabled.
 */
public class TimeButton extends AppCompatButton {
    /**
     * Text while no countdown runs. Callers compare the text with it to tell whether a countdown
     * is running.
     */
    public static final String NORMAL_TEXT = "获取验证码";
    /**
     * Length of the countdown in seconds.
     */
    public static final int COUNT_DOWN_SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLoadDataListener onLoadDataListener;
    private int remainSeconds;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remainSeconds--;
            if (remainSeconds <= 0) {
                stopCount();
                setEnabled(true);
            } else {
                showRemain();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TimeButton(Context context) {
        super(context);
        init();
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (TextUtils.isEmpty(getText())) {
            setText(NORMAL_TEXT);
        }
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!counting && onLoadDataListener != null) {
                    onLoadDataListener.load(TimeButton.this);
                }
            }
        });
    }

    public void setOnLoadDataListener(OnLoadDataListener onLoadDataListener) {
        this.onLoadDataListener = onLoadDataListener;
    }

    /**
     * Starts the countdown; a countdown already running starts again from the full time.
     */
    public void time() {
        handler.removeCallbacks(tick);
        counting = true;
        remainSeconds = COUNT_DOWN_SECONDS;
        setEnabled(false);
        showRemain();
        handler.postDelayed(tick, 1000);
    }

    private void showRemain() {
        setText(remainSeconds + "s后重新获取");
    }

    private void stopCount() {
        handler.removeCallbacks(tick);
        counting = false;
        setText(NORMAL_TEXT);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The screen is gone, so the countdown must not keep the button alive.
        if (counting) {
            stopCount();
            setEnabled(true);
        }
        super.onDetachedFromWindow();
    }

    public interface OnLoadDataListener {
        /**
         * Called on a tap while no countdown runs.
         */
        void load(TimeButton timeButton);
    }
}
