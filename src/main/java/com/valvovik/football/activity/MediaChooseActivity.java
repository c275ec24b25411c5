/*
 * Hosts MediaPickFragment and returns picked media of one MediaType to the activity that started
 * it. In single mode a pick from the grid, or the confirm button while viewing a page, finishes at
 * once with one Media under "media". In multi mode the confirm button returns the fragment's picks
 * under "medias". The fragment reports album, pager and pick-count changes through
 * OnOperateListener, and these drive the title and the right-hand button. Back, including the back
 * arrow, goes to the fragment first, so it can leave the pager or album before the screen closes.
 */
package com.valvovik.football.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToastUtil;
import com.valvovik.football.R;
import com.valvovik.football.fragment.MediaPickFragment;
import com.valvovik.football.util.Media;
import com.valvovik.football.util.MediaType;

public class MediaChooseActivity extends BaseActivity {
    private TextView tvRight, tvTitle;
    private ImageView iv_back;

    private boolean mMulti;
    private int mMaxCount;
    private MediaType mMediaType;
    private String mRightText;

    private MediaPickFragment mFragment;
    /**
     * Holds the media on the page now shown in the pager. It is set by onPagerShow and cleared by
     * outPager, and single-mode confirm reads it.
     */
    private Media showMedia;

    /**
     * Sends neither maxCount nor rightText, so initVar falls back to a limit of 1 and the label
     * "确定".
     */
    public static void startSingleChooser(Activity activity, MediaType mediaType, int requestCode, int minSize) {
        Intent i = new Intent(activity, MediaChooseActivity.class);
        i.putExtra("multi", false);
        i.putExtra("minSize", minSize);
        i.putExtra("mediaType", mediaType);
        activity.startActivityForResult(i, requestCode);
    }

    public static void startMultiChooser(Activity activity, MediaType mediaType, int requestCode, int minSize, int maxCount, String rightText) {
        Intent i = new Intent(activity, MediaChooseActivity.class);
        i.putExtra("multi", true);
        i.putExtra("minSize", minSize);
        i.putExtra("maxCount", maxCount);
        i.putExtra("mediaType", mediaType);
        i.putExtra("rightText", rightText);
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    public void initVar() {
        mMediaType = (MediaType) getIntent().getSerializableExtra("mediaType");
        // Defaults to 1 when the caller sent no maxCount, which single mode always does.
        mMaxCount = getIntent().getIntExtra("maxCount", 1);
        mRightText = getIntent().getStringExtra("rightText");
        if (TextUtils.isEmpty(mRightText)) {
            mRightText = "确定";
        }
        mMulti = getIntent().getBooleanExtra("multi", false);
    }

    @Override
    public void init() {
        setContentView(R.layout.activity_image_choose_layout);
        iv_back = (ImageView) findViewById(R.id.img_finish);
        tvTitle = (TextView) findViewById(R.id.txt_title);
        tvRight = (TextView) findViewById(R.id.txt_right);
        tvRight.setText(mRightText);
        tvTitle.setText("相册");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // In multi mode the confirm button stays visible and returns whatever the fragment holds,
        // without checking a count here.
        if (mMulti) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("medias", mFragment.getPicks());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            // In single mode the button stays hidden until intoPager shows it. The null check
            // ignores clicks before any page has been shown.
            tvRight.setVisibility(View.GONE);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != showMedia) {
                        Intent intent = new Intent();
                        intent.putExtra("media", showMedia);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
        // minSize defaults to 1 and is only passed on to the fragment.
        final int minSize = getIntent().getIntExtra("minSize", 1);
        // The fragment is declared in the layout, so it can only be found after setContentView.
        // initPick must run before it is used.
        mFragment = (MediaPickFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        mFragment.initPick(mMediaType, mMulti, mMaxCount, minSize, new MediaPickFragment.OnOperateListener() {
            // Remembers the open album's name so page titles and outPager can show it again.
            private String album;

            @Override
            public void onPickChanged(int pickNum) {
                // For example, label "确定" with 2 picked out of 9 shows "确定(2/9)".
                tvRight.setText(mRightText + "(" + pickNum + "/" + mMaxCount + ")");
            }

            @Override
            public void onMediaPick(Media media) {
                // In multi mode a pick only changes the counter through onPickChanged and does not
                // close the screen.
                if (!mMulti) {
                    Intent intent = new Intent();
                    intent.putExtra("media", media);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onPickMax() {
                ToastUtil.show("最多可选择" + mMaxCount + "张图片");
            }

            @Override
            public void intoAlbum(String album) {
                this.album = album;
                tvTitle.setText(album);
            }

            @Override
            public void intoPager() {
                if (!mMulti) {
                    tvRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPagerShow(Media media, int position, int count) {
                showMedia = media;
                // Position is zero-based, so the first of 5 pages shows album + "(1/5)".
                tvTitle.setText(album + "(" + (position + 1) + "/" + count + ")");
            }

            @Override
            public void outAlbum() {
                // Clears the album name so later titles don't show an album that is already
                // closed.
                album = null;
                tvTitle.setText("相册");
            }

            @Override
            public void outPager() {
                tvTitle.setText(album);
                if (!mMulti) {
                    tvRight.setVisibility(View.GONE);
                }
                // Clearing the page here means single-mode confirm does nothing until another page
                // is shown.
                showMedia = null;
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        // A true return means the fragment handled back itself, for example by closing the pager.
        // Only a false return lets the activity finish.
        if (!mFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
