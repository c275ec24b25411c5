/*
 * A JzvdStd player subclass with its own layout. It adds a network and mobile-data prompt, a
 * replay panel, a play-count line and watched-state title colouring. It reads a VideoBean from the
 * first slot of jzDataSource.objects for size, duration, play count, watched flag and dimensions.
 * On entering the playing state it reports the play through VideoOperateUtil.addOrdownThumb with
 * type 1. updateStartImage decides per player state whether the start button or the replay panel
 * shows, and a replay click rebuilds the texture view and re-prepares the same data source.
 * Small-window playback is disabled, and full screen picks its orientation from the video's
 * dimensions.
 */
package com.valvovik.football.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.example.skn.framework.util.NetworkUtil;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.Application;
import com.valvovik.football.R;
import com.valvovik.football.bean.VideoBean;
import com.valvovik.football.util.VideoOperateUtil;

public class CustomJzvd extends JzvdStd {

    private View     netLayout;
    private TextView netTextTip;
    private TextView netBtn;
    private View     replayLayout;
    public  TextView stopTimeView;
    public  TextView tvVideoPlayCount;

    public CustomJzvd(Context context) {
        super(context);
    }

    public CustomJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // These lookups must follow super.init, which inflates the layout returned by getLayoutId.
        netLayout = findViewById(R.id.net_layout);
        netTextTip = ((TextView) findViewById(R.id.net_text_tip));
        replayLayout = findViewById(R.id.replay_layout);
        netBtn = (TextView) findViewById(R.id.net_btn);
        stopTimeView = (TextView) findViewById(R.id.tv_current_pos);
        tvVideoPlayCount = (TextView) findViewById(R.id.tv_play_count);
        // This routes replay clicks into this class's onClick, where the replay branch restarts
        // the video.
        replayTextView.setOnClickListener(this);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        //播放统计api
        if (jzDataSource.objects != null && jzDataSource.objects.length != 0) {
            VideoBean data = (VideoBean) jzDataSource.objects[0];
            if (null != data) {
                // The application context is passed rather than the player's own context, together
                // with type 1.
                VideoOperateUtil.addOrdownThumb(Application.getApp().getApplicationContext(), 1, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The retry layout is hidden before the base class handles the retry click.
        if (i == R.id.retry_btn) {
            mRetryLayout.setVisibility(GONE);
        }
        //先执行
        super.onClick(v);
        //再执行
        if (i == R.id.replay_text) {
            // The base onClick has already run for replay_text. Here the surface is recreated and
            // added, the same data source is handed back to the media manager, and the player
            // enters preparing, which starts from the beginning.
            replayLayout.setVisibility(View.GONE);
            initTextureView();
            addTextureView();
            JZMediaManager.setDataSource(jzDataSource);
            onStatePreparing();
        }
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        // Only full screen, normal and list modes change the icon; tiny-window mode keeps whatever
        // the base class set.
        if (currentScreen == Jzvd.SCREEN_WINDOW_FULLSCREEN) {
            fullscreenButton.setImageResource(R.drawable.ic_exit_full_screen);
        } else if (currentScreen == Jzvd.SCREEN_WINDOW_NORMAL || currentScreen == Jzvd.SCREEN_WINDOW_LIST) {
            fullscreenButton.setImageResource(R.drawable.ic_enter_full_screen);
        }
        batteryTimeLayout.setVisibility(View.GONE);
        // This runs after super.setUp so that jzDataSource and currentScreen already hold the new
        // values.
        initUICustom();
    }

    @Override
    public void changeUrl(int urlMapIndex, long seekToInAdvance) {
        super.changeUrl(urlMapIndex, seekToInAdvance);
        // Both changeUrl overloads reset the same views: the replay text is shown, and the replay
        // panel and play count are hidden.
        replayTextView.setVisibility(VISIBLE);
        replayLayout.setVisibility(GONE);
        tvVideoPlayCount.setVisibility(GONE);
    }

    @Override
    public void changeUrl(JZDataSource jzDataSource, long seekToInAdvance) {
        super.changeUrl(jzDataSource, seekToInAdvance);
        replayTextView.setVisibility(VISIBLE);
        replayLayout.setVisibility(GONE);
        tvVideoPlayCount.setVisibility(GONE);
    }

    @Override
    public void updateStartImage() {
        // The play count and position text are cleared on every start-image update; only
        // initUICustom shows the count again.
        tvVideoPlayCount.setVisibility(GONE);
        stopTimeView.setText("");
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.jz_click_pause_selector);
            replayLayout.setVisibility(GONE);
        } else if (currentState == CURRENT_STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayLayout.setVisibility(GONE);
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            // On completion the start button is hidden and the replay panel becomes the visible
            // control.
            startButton.setVisibility(GONE);
            startButton.setImageResource(R.drawable.jz_click_replay_selector);
            replayLayout.setVisibility(VISIBLE);
        } else if (currentState == Jzvd.CURRENT_STATE_PREPARING) {
            stopTimeView.setText("");
            replayLayout.setVisibility(GONE);
            startButton.setImageResource(R.drawable.jz_click_play_selector);
        } else {
            startButton.setImageResource(R.drawable.jz_click_play_selector);
            stopTimeView.setText("");
            replayLayout.setVisibility(GONE);
        }
    }

    /**
     * This is left empty, so requests to shrink into a small window do nothing.
     */
    @Override
    public void startWindowTiny() {
        // 不使用小窗播放
    }

    /**
     * 完成时隐藏底部栏，显示顶部栏、开始按钮和封面，并刷新开始按钮状态
     */
    @Override
    public void changeUiToComplete() {
        // Tiny-window mode has no case, so completion leaves its controls unchanged.
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
            case SCREEN_WINDOW_FULLSCREEN:
                // Order: top bar visible, bottom bar hidden, start button visible, loading hidden,
                // thumbnail visible, bottom progress hidden, retry hidden. The override at the end
                // of this class also clears the position text.
                setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE,
                        INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
        }
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        // The decoder's dimensions are used when both are known. Otherwise the bean's stored size
        // is used: for example 720 wide by 1280 high keeps NORMAL_ORIENTATION, while a square or
        // landscape video uses FULLSCREEN_ORIENTATION.
        if (JZMediaManager.jzMediaManager.currentVideoHeight > 0 && JZMediaManager.jzMediaManager.currentVideoWidth > 0) {
            if (JZMediaManager.jzMediaManager.currentVideoHeight > JZMediaManager.jzMediaManager.currentVideoWidth) {
                JZUtils.setRequestedOrientation(getContext(), NORMAL_ORIENTATION);
            } else {
                JZUtils.setRequestedOrientation(getContext(), FULLSCREEN_ORIENTATION);
            }
        } else if (jzDataSource.objects != null && jzDataSource.objects.length > 0) {
            if (jzDataSource.objects[0] instanceof VideoBean) {
                int height = ((VideoBean) jzDataSource.objects[0]).getVideoHeight();
                int width = ((VideoBean) jzDataSource.objects[0]).getVideoWidth();
                if (height > width) {
                    //正常播放
                    JZUtils.setRequestedOrientation(getContext(), NORMAL_ORIENTATION);
                } else {
                    //全屏播放
                    JZUtils.setRequestedOrientation(getContext(), FULLSCREEN_ORIENTATION);
                }
            }
        }
    }

    @Override
    public void onAutoCompletion() {
        // This replaces the base handler without calling super. It closes the gesture dialogs,
        // enters the completed state, leaves tiny mode, releases the player, drops keep-screen-on
        // and then fires the completion event.
        Runtime.getRuntime().gc();
        Log.i(TAG, "onAutoCompletion  [" + this.hashCode() + "] ");
        dismissVolumeDialog();
        dismissProgressDialog();
        dismissBrightnessDialog();
        onStateAutoComplete();

        if (currentScreen == Jzvd.SCREEN_WINDOW_TINY) {
            backPress();
        }
        JZMediaManager.instance().releaseMediaPlayer();
        JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The saved progress for this URL is reset to 0, so the next play starts from the
        // beginning.
        JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), 0);
        onEvent(JZUserAction.ON_AUTO_COMPLETE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_custom_jzvd;
    }

    @Override
    public void showWifiDialog() {
        // The panel is always shown; its text and button depend on whether any network is
        // available.
        netLayout.setVisibility(VISIBLE);
        if (!NetworkUtil.isAvailable()) {
            netTextTip.setText("世界上最遥远的距离就是断网");
            netBtn.setText("刷新");
            netBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refresh only plays on Wi-Fi. If a mobile network came back, the prompt is
                    // rebuilt, and because a network is now available it switches to the data-use
                    // variant.
                    if (!NetworkUtil.isWifiConnected(getContext())) {
                        showWifiDialog();
                    } else {
                        netLayout.setVisibility(GONE);
                        onEvent(103);
                        startVideo();
                        WIFI_TIP_DIALOG_SHOWED = false;
                    }
                }
            });
        } else {
            netTextTip.setText("当前正在使用数据流量");
            String size = "";
            // With a size of "35" the button reads "流量播放 35MB". With no VideoBean or an empty size
            // it reads "流量播放 " with a trailing space.
            if (jzDataSource.objects != null && jzDataSource.objects.length > 0 && (jzDataSource.objects[0]) instanceof VideoBean) {
                if (!StringUtil.isEmpty(((VideoBean) jzDataSource.objects[0]).getSize())) {
                    size = ((VideoBean) jzDataSource.objects[0]).getSize() + "MB";
                } else {
                    size = "";
                }
            }
            netBtn.setText("流量播放" + " " + size);
            netBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    netLayout.setVisibility(GONE);
                    onEvent(103);
                    startVideo();
                    WIFI_TIP_DIALOG_SHOWED = false;
                }
            });
        }
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // List mode returns to 14 sp and reapplies the watched colour; full screen forces white 16
        // sp text.
        switch (currentScreen) {
            case SCREEN_WINDOW_LIST:
                titleTextView.setTextSize(14);
                initUICustom();
                break;
            case SCREEN_WINDOW_FULLSCREEN:
                titleTextView.setTextColor(Color.parseColor("#ffffff"));
                titleTextView.setTextSize(16);
                break;
        }
    }


    private void initUICustom() {
        // For watchNums "1200" and duration "03:25" the line reads "1200次播放  03:25". Outside full
        // screen, a watched video gets a grey title (#999999), and every other case gets white.
        if (jzDataSource.objects != null && jzDataSource.objects.length > 0 && jzDataSource.objects[0] instanceof VideoBean) {
            String duration = ((VideoBean) (jzDataSource.objects[0])).getDuration();
            String watchNums = ((VideoBean) (jzDataSource.objects[0])).getWatchNums();
            tvVideoPlayCount.setText(watchNums + "次播放" + "  " + duration);
            if (currentScreen != SCREEN_WINDOW_FULLSCREEN) {
                if (((VideoBean) (jzDataSource.objects[0])).getIsWatch() == 1) {
                    titleTextView.setTextColor(Color.parseColor("#999999"));
                } else {
                    titleTextView.setTextColor(Color.parseColor("#ffffff"));
                }
            } else {
                titleTextView.setTextColor(Color.parseColor("#ffffff"));

            }
        } else {
            stopTimeView.setText("");
            titleTextView.setTextColor(Color.parseColor("#ffffff"));
        }
        // The count view is made visible even when there is no VideoBean, in which case it keeps
        // whatever text it already had.
        tvVideoPlayCount.setVisibility(VISIBLE);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn,
                                        int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        // The current-position text is cleared on every visibility change, including the one made
        // by changeUiToComplete.
        stopTimeView.setText("");
    }
}
