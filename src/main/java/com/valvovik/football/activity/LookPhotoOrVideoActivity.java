/*
 * Shows the images and videos attached to one or more circle posts in a full-screen pager. It
 * flattens every post's attachment list into one list and maps each page index back to the post
 * that owns it. initVar builds that flat list and the start page from the intent extras. init and
 * initData set up the layout, title and listeners, and every page change swaps the current post
 * and refreshes the caption, match info, like state and title. Downloads run through DownFileUtil,
 * whose callbacks are relayed as messages to a Handler that drives a progress dialog. Like and
 * unlike results update the matching post and are posted over EventBus, while incoming EventBus
 * events sync counts from other screens or close this one.
 */
package com.valvovik.football.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;

import cn.jzvd.Jzvd;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.valvovik.football.R;
import com.valvovik.football.adapter.BannerViewAdapter;
import com.valvovik.football.bean.AttachListBean;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.bean.PlayerCircleNewsBean;
import com.valvovik.football.bean.ThumbBean;
import com.valvovik.football.databinding.ActivityLookPhotoOrVideoBinding;
import com.valvovik.football.util.DownFileUtil;
import com.valvovik.football.util.DownloadFileListener;
import com.valvovik.football.util.DragUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.CircleProgressDialog;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.favor.LikeButton;
import com.valvovik.football.view.favor.OnLikeListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/***
 * 查看图片或视频
 * **/
public class LookPhotoOrVideoActivity extends BaseActivity {
    /**
     * Separate request codes let onPermissionsDenied show the toast for the save that asked.
     * onPermissionsGranted treats both codes the same and calls downloadVideoOrImage, which uses
     * the current downloadType and downloadUrl.
     */
    private static final int PERMISSION_CODE_DOWNLOAD_VIDEO = 100;
    private static final int PERMISSION_CODE_DOWNLOAD_IMAGE = 101;

    //--------数据定义---------//

    private ActivityLookPhotoOrVideoBinding binding;
    /**
     * Every attachment of every post, in pager order, so index i here is page i of the ViewPager
     * and the adapter's data.
     */
    private List<AttachListBean> attachListBeans = new ArrayList<>();
    /**
     * Page the pager opens at. For a single post it is the clicked attachment index. For several
     * posts it is the sum of the attachment counts of the posts before the clicked one.
     * onPageSelected and onBackPressed later compare the current page with it.
     */
    private int currentItem = 0;
    private BannerViewAdapter mAdapter;
    /**
     * Replaced on every page change and by the like and EventBus callbacks, and read by setData,
     * setTitle and the click listeners at the time they run.
     */
    private PlayerCircleNewsBean playerCircleNewsBean;// 当前查看的动态
    private ArrayList<PlayerCircleNewsBean> playerCircleNewsBeans;
    /**
     * Page index to owning post, with keys 0..size-1 and no gaps, which is why the loops over
     * map.size() with map.get(i) reach every entry. All pages of one post share the same bean
     * object.
     */
    private Map<Integer, PlayerCircleNewsBean> map = new HashMap<>();
    //1:图片,2:视频
    private int downloadType;
    /**
     * URL the next download fetches: set by setTitle to the shown image attachment, or by the
     * adapter's video callback.
     */
    private String downloadUrl;
    private CircleProgressDialog circleProgressDialog;

    /**
     * Created without a Looper argument, so it handles messages on the thread that built the
     * activity. what 1 carries progress in a Bundle, 2 means finished and 3 means failed.
     */
    private Handler downHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle bundle = msg.getData();
                    // The lengths are cast to int only for the log line; only percent reaches the
                    // dialog.
                    int total = (int) bundle.getLong("totalLength");
                    int current = (int) bundle.getLong("currentLength");
                    int percent = bundle.getInt("percent");
                    Log.i(">>down>", "percent>" + percent + ">total>" + total + ">current>" + current);
                    circleProgressDialog.setProgress(percent);
                    break;
                case 2:
                    circleProgressDialog.dismiss();
                    // downloadType picks the success toast; with any other value the dialog is
                    // dismissed without a toast.
                    if (downloadType == 1)
                        ToastUtil.show("图片已保存");
                    if (downloadType == 2)
                        ToastUtil.show("视频已保存");
                    break;
                case 3:
                    circleProgressDialog.dismiss();
                    ToastUtil.show("下载失败，请重试");
                    break;
            }
            return false;
        }
    });

    /**
     * The list is put in as Serializable and initVar casts it back to ArrayList, so callers must
     * pass an ArrayList. position is an attachment index when the list holds one post, and a post
     * index otherwise.
     */
    public static void startActivity(Context context, List<PlayerCircleNewsBean> playerCircleNewsBean, int position) {
        Intent intent = new Intent(context, LookPhotoOrVideoActivity.class);
        intent.putExtra("newsBean", (Serializable) playerCircleNewsBean);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        playerCircleNewsBeans = (ArrayList<PlayerCircleNewsBean>) getIntent().getExtras().getSerializable("newsBean");

        int clickPos = getIntent().getExtras().getInt("position");
        // Example with several posts having 3, 2 and 4 attachments and clickPos 2: currentItem
        // becomes 3 + 2 = 5. Pages 0-2 map to post 0, pages 3-4 to post 1 and pages 5-8 to post 2.
        if (playerCircleNewsBeans.size() == 1) {
            //放入当前选中项
            playerCircleNewsBean = playerCircleNewsBeans.get(0);
            //获取当前的查看位置
            currentItem = clickPos;
            // 放入数据集
            for (int i = 0; i < playerCircleNewsBean.getAttachList().size(); i++) {
                attachListBeans.add(playerCircleNewsBean.getAttachList().get(i));
                // The key is the index of the attachment just appended, keeping map keys aligned
                // with attachListBeans.
                map.put(attachListBeans.size() - 1, playerCircleNewsBean);
            }

        } else {
            //放入当前选中项
            playerCircleNewsBean = playerCircleNewsBeans.get(clickPos);

            for (int i = 0; i < playerCircleNewsBeans.size(); i++) {
                // Only posts before the clicked one add to the start page, so the pager opens on
                // the clicked post's first attachment.
                if (i < clickPos) {
                    //获取当前的查看位置
                    currentItem += playerCircleNewsBeans.get(i).getAttachList().size();
                }
                for (int j = 0; j < playerCircleNewsBeans.get(i).getAttachList().size(); j++) {
                    attachListBeans.add(playerCircleNewsBeans.get(i).getAttachList().get(j));
                    map.put(attachListBeans.size() - 1, playerCircleNewsBeans.get(i));
                }
            }
        }
    }

    @Override
    public boolean isScreenOrientationPortrait() {
        return false;
    }

    @Override
    protected void init() {
        // The binding must exist before setTitle, setData and autoBanner touch its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_look_photo_or_video);
        circleProgressDialog = new CircleProgressDialog(mActivity);
        // With one post the start page is also the index inside that post. With several, the pager
        // opens on the clicked post's first attachment, so the title index is 0.
        if (playerCircleNewsBeans.size() == 1) {
            setTitle(currentItem);
        } else {
            setTitle(0);
        }

        // A post whose only attachment is a video hides the image save button; videos are saved
        // through the adapter's callback instead.
        if (playerCircleNewsBean.getAttachList().size() == 1 && playerCircleNewsBean.getAttachList().get(0).getAttachType() == 2) {
            binding.ivDownloadImage.setVisibility(View.GONE);
        } else {
            binding.ivDownloadImage.setVisibility(View.VISIBLE);
        }
        // Registered here and unregistered in onDestroy, so events reach onMessageEvent for the
        // screen's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        setData();
        autoBanner();
        binding.tvCommentNum.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Reads playerCircleNewsBean at click time, so it opens the post of the page now
                // shown.
                MovementDetailActivity.startActivity(mActivity, playerCircleNewsBean.getId());
            }
        });
        binding.ivDownloadImage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // downloadUrl was already set by setTitle to the attachment on screen.
                downloadType = 1;
                if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    downloadVideoOrImage();
                } else {
                    EasyPermissions.requestPermissions(mActivity, "请同意读写权限，否则无法保存图片!", PERMISSION_CODE_DOWNLOAD_IMAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
    }

    /**
     * Rebinds every view that depends on playerCircleNewsBean. It runs on each page change,
     * EventBus sync and like result, so the listeners set here are replaced each time and act on
     * the current post.
     */
    private void setData() {
        // The match row is shown only when the post has a match DTO with a non-empty process id.
        if (playerCircleNewsBean.getTbUnionMatchDto() != null && !TextUtils.isEmpty(playerCircleNewsBean.getTbUnionMatchDto().getMatchProcessId())) {
            binding.llMatchInfo.setVisibility(View.VISIBLE);
            PlayerCircleNewsBean.TbUnionMatchDtoBean tbUnionMatchDtoBean = playerCircleNewsBean.getTbUnionMatchDto();
            // With both scores present the text reads "Home 2:1 Visit"; otherwise it reads "Home
            // vs Visit".
            if (!TextUtils.isEmpty(tbUnionMatchDtoBean.getHomeTeamScore()) && !TextUtils.isEmpty(tbUnionMatchDtoBean.getVisitTeamScore()))
                binding.tvMatchResult.setText(tbUnionMatchDtoBean.getHomeTeamName() + " " + tbUnionMatchDtoBean.getHomeTeamScore() + ":" + tbUnionMatchDtoBean.getVisitTeamScore() + " " + tbUnionMatchDtoBean.getVisitTeamName());
            else
                binding.tvMatchResult.setText(tbUnionMatchDtoBean.getHomeTeamName() + " vs " + tbUnionMatchDtoBean.getVisitTeamName());
            if (playerCircleNewsBean.getUnionMatchType() == 1) {
                binding.tvMatchType.setText("杯赛");
                binding.ivMatchType.setImageDrawable(getResources().getDrawable(R.drawable.ic_cup_match));
            } else if (playerCircleNewsBean.getUnionMatchType() == 2) {
                binding.tvMatchType.setText("联赛");
                binding.ivMatchType.setImageDrawable(getResources().getDrawable(R.drawable.ic_league));
            } else if (playerCircleNewsBean.getUnionMatchType() == 3) {
                binding.tvMatchType.setText("约战");
                binding.ivMatchType.setImageDrawable(getResources().getDrawable(R.drawable.ic_war_match));
            }
            binding.llMatchInfo.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Types 1 and 2 open the competition detail and type 3 opens the war detail,
                    // all keyed by the match process id; other types do nothing.
                    if (playerCircleNewsBean.getUnionMatchType() == 1 || playerCircleNewsBean.getUnionMatchType() == 2) {
                        CompetitionDetailActivity.startActivity(mActivity, playerCircleNewsBean.getTbUnionMatchDto().getMatchProcessId());
                    } else if (playerCircleNewsBean.getUnionMatchType() == 3) {
                        WarDetailActivity.startActivity(mActivity, playerCircleNewsBean.getTbUnionMatchDto().getMatchProcessId(), "", 2);
                    }
                }
            });
        } else {
            binding.llMatchInfo.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the location's space in the layout. When province and
        // city are equal the value is shown once; otherwise it shows "province city".
        if (StringUtil.isEmpty(playerCircleNewsBean.getProvince()) && StringUtil.isEmpty(playerCircleNewsBean.getCity())) {
            binding.tvLocation.setVisibility(View.INVISIBLE);
        } else {
            binding.tvLocation.setVisibility(View.VISIBLE);
            if (TextUtils.equals(playerCircleNewsBean.getProvince(), playerCircleNewsBean.getCity())) {
                binding.tvLocation.setText(playerCircleNewsBean.getCity());
            } else {
                binding.tvLocation.setText(playerCircleNewsBean.getProvince() + " " + playerCircleNewsBean.getCity());
            }
        }

        // isThumb "2" means liked and "1" not liked, matching the values addThumb and downThumb
        // store.
        if (TextUtils.equals(playerCircleNewsBean.getIsThumb(), "2")) {
            binding.likeButton.setLiked(true);
        } else {
            binding.likeButton.setLiked(false);
        }
        binding.likeButton.setFavorText("" + playerCircleNewsBean.getThumNumber());
        binding.tvCommentNum.setText("" + playerCircleNewsBean.getCommentNumber());
        binding.tvContent.setText(playerCircleNewsBean.getContent());
        // Resets the scroll so a new post's text starts at its top.
        binding.tvContent.scrollTo(0, 0);
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // A request is sent only when the stored state disagrees with the toggle, so a
                // toggle that matches the stored state sends nothing.
                if (TextUtils.equals(playerCircleNewsBean.getIsThumb(), "1")) {
                    addThumb();
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (TextUtils.equals(playerCircleNewsBean.getIsThumb(), "2")) {
                    downThumb();
                }
            }
        });
    }

    /**
     * pos is an index inside the current post's attachment list, not a pager index.
     */
    @Override
    public void setTitle(int pos) {
        // For a post that is a single video the title is the time alone and downloadUrl is left
        // unchanged.
        if (playerCircleNewsBean.getAttachList().size() == 1 && playerCircleNewsBean.getAttachList().get(0).getAttachType() == 2) {
            ToolBarUtil.getInstance(mActivity).setTitle(playerCircleNewsBean.getCreateTimeFormat()).build();
        } else {
            downloadUrl = playerCircleNewsBean.getAttachList().get(pos).getAttachUrl();
            // Example: the second of five attachments gives the time, a line break, then "2/5".
            ToolBarUtil.getInstance(mActivity).setTitle(playerCircleNewsBean.getCreateTimeFormat() + "" + "\n" + (pos + 1) + "/" + playerCircleNewsBean.getAttachList().size())
                    .build();
        }

    }

    private void autoBanner() {
        mAdapter = new BannerViewAdapter(this, attachListBeans);
        mAdapter.setOnDownLoadVideoListener(new BannerViewAdapter.OnDownLoadVideoListener() {
            @Override
            public void onDownloadVideoClick(String url) {
                // Video saves take their URL from the adapter instead of from setTitle.
                downloadUrl = url;
                downloadType = 2;
                if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    downloadVideoOrImage();
                } else {
                    EasyPermissions.requestPermissions(mActivity, "请同意读写权限，否则无法保存视频!", PERMISSION_CODE_DOWNLOAD_VIDEO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        binding.viewpager.setAdapter(mAdapter);
        // false jumps straight to the start page without the smooth-scroll animation.
        binding.viewpager.setCurrentItem(currentItem, false);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Looks up the page's owning post, which may be the same bean as before when
                // paging inside one post.
                playerCircleNewsBean = map.get(position);
                setData();
                // With one post the page index is the attachment index. With several, the index
                // inside the post is found by matching URLs; the loop does not break, so with
                // duplicate URLs the last match sets the title.
                if (playerCircleNewsBeans.size() == 1) {
                    setTitle(position);
                } else {
                    String attachUrl = attachListBeans.get(position).getAttachUrl();
                    for (int i = 0; i < playerCircleNewsBean.getAttachList().size(); i++) {
                        if (TextUtils.equals(playerCircleNewsBean.getAttachList().get(i).getAttachUrl(), attachUrl)) {
                            setTitle(i);
                        }
                    }
                }

                if (playerCircleNewsBean.getAttachList().size() == 1 && playerCircleNewsBean.getAttachList().get(0).getAttachType() == 2) {
                    binding.ivDownloadImage.setVisibility(View.GONE);
                } else {
                    binding.ivDownloadImage.setVisibility(View.VISIBLE);
                }
                // Stops any video still playing on the page just left.
                Jzvd.releaseAllVideos();
                // Passes true only while the pager is on the page the screen opened at.
                binding.dragLayout.setDragScale(currentItem == position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Each request code shows its own toast, so the message names what could not be saved.
        if (requestCode == PERMISSION_CODE_DOWNLOAD_VIDEO)
            ToastUtil.show("请同意读写权限，否则无法保存视频!");
        if (requestCode == PERMISSION_CODE_DOWNLOAD_IMAGE)
            ToastUtil.show("请同意读写权限，否则无法保存图片!");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        //执行相应操作去
        if (requestCode == PERMISSION_CODE_DOWNLOAD_VIDEO || requestCode == PERMISSION_CODE_DOWNLOAD_IMAGE) {
            // Both codes resume the same download, using the type and URL stored before permission
            // was asked.
            downloadVideoOrImage();
        }
    }

    /**
     * Uses downloadType and downloadUrl as they are when called; the dialog stays up until the
     * handler gets message 2 or 3.
     */
    private void downloadVideoOrImage() {
        circleProgressDialog.show();
        DownFileUtil downFileUtil = new DownFileUtil();
        downFileUtil.downloadFile(downloadType, downloadUrl, new DownloadFileListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgressChange(long current, long total, int percent) {
                // The Bundle keys must match those read in the handler's case 1.
                Bundle bundle = new Bundle();
                bundle.putLong("currentLength", current);
                bundle.putLong("totalLength", total);
                bundle.putInt("percent", percent);
                Message message = new Message();
                message.what = 1;
                message.setData(bundle);
                downHandler.sendMessage(message);
            }

            @Override
            public void onFinish(String localPath) {
                // Message 2 closes the dialog and shows the toast, then the media scan lets the
                // gallery list the new file.
                downHandler.sendEmptyMessage(2);
                //通知系统相册刷新
                scanFileAsync(localPath);
            }

            @Override
            public void onFailure(Throwable t) {
                downHandler.sendEmptyMessage(3);
            }
        });
    }

    /**
     * 调用系统方法刷新相册
     *
     * @param filePath
     */
    public void scanFileAsync(String filePath) {
        // ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri asks the system media scanner to index
        // that single file.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(filePath)));
        sendBroadcast(scanIntent);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the views can be updated directly. where 2
     * with message 2 syncs counts; where 2 with message 3 closes the screen. The message-1 events
     * this screen posts itself match neither case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getWhere() == 2 && messageEvent.getMessage() == 2) {
            for (int i = 0; i < map.size(); i++) {
                // The local variable shadows the field; the field is assigned explicitly through
                // this.
                PlayerCircleNewsBean playerCircleNewsBean = map.get(i);
                if (TextUtils.equals(playerCircleNewsBean.getId(), messageEvent.getPlayerCircleNewsBean().getId())) {
                    playerCircleNewsBean.setCommentNumber(messageEvent.getPlayerCircleNewsBean().getCommentNumber());
                    playerCircleNewsBean.setIsThumb(messageEvent.getPlayerCircleNewsBean().getIsThumb());
                    playerCircleNewsBean.setThumNumber(messageEvent.getPlayerCircleNewsBean().getThumNumber());
                    // Because pages of one post share a bean, updating the first matching key
                    // updates every page of that post; the loop then breaks.
                    this.playerCircleNewsBean = playerCircleNewsBean;
                    map.put(i, playerCircleNewsBean);
                    setData();
                    break;
                }
            }
        }
        if (messageEvent.getWhere() == 2 && messageEvent.getMessage() == 3) {
            finish();
        }
    }

    private void addThumb() {
        // The id is captured before the request so the response is matched to the post it was sent
        // for.
        final String newsId = playerCircleNewsBean.getId();
        HttpUtil.getDefault(UrlService.class)
                .addThumb(playerCircleNewsBean.getId())
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<ThumbBean>(mActivity) {
                    @Override
                    public void onSuccess(ThumbBean result) {
                        // The response can arrive after the user has paged on, so the bean is
                        // found by the id the request was sent for. Other screens are told through
                        // EventBus with where 2 and message 1.
                        for (int i = 0; i < map.size(); i++) {
                            PlayerCircleNewsBean playerCircleNewsBean = map.get(i);
                            if (TextUtils.equals(playerCircleNewsBean.getId(), newsId)) {
                                playerCircleNewsBean.setThumNumber(result.getAllThumbNum());
                                playerCircleNewsBean.setThumbId(result.getThumbId());
                                playerCircleNewsBean.setIsThumb("2");
                                map.put(i, playerCircleNewsBean);
                                // The views are rebound only if the user is still on that post.
                                if (TextUtils.equals(newsId, LookPhotoOrVideoActivity.this.playerCircleNewsBean.getId())) {
                                    LookPhotoOrVideoActivity.this.playerCircleNewsBean = playerCircleNewsBean;
                                    setData();
                                }
                                MessageEvent messageEvent = new MessageEvent(2, 1);
                                messageEvent.setPlayerCircleNewsBean(playerCircleNewsBean);
                                EventBus.getDefault().post(messageEvent);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // Rebinding from the unchanged bean puts the like button and count back to
                        // the stored state.
                        setData();
                    }
                });
    }

    private void downThumb() {
        // The id is captured before the request, as in addThumb.
        final String newsId = playerCircleNewsBean.getId();
        HttpUtil.getDefault(UrlService.class)
                .downThumb(playerCircleNewsBean.getId())
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        for (int i = 0; i < map.size(); i++) {
                            PlayerCircleNewsBean playerCircleNewsBean = map.get(i);
                            if (TextUtils.equals(playerCircleNewsBean.getId(), newsId)) {
                                // The response string is stored as the new like count and the
                                // thumb id is cleared.
                                playerCircleNewsBean.setThumNumber(result);
                                playerCircleNewsBean.setThumbId("");
                                playerCircleNewsBean.setIsThumb("1");
                                map.put(i, playerCircleNewsBean);
                                // The views are refreshed only when the current post is the one
                                // that was unliked.
                                if (TextUtils.equals(newsId, LookPhotoOrVideoActivity.this.playerCircleNewsBean.getId())) {
                                    LookPhotoOrVideoActivity.this.playerCircleNewsBean = playerCircleNewsBean;
                                    setData();
                                }
                                // Other screens receive where 2 and message 1 with the updated
                                // post; onMessageEvent here ignores that pair.
                                MessageEvent messageEvent = new MessageEvent(2, 1);
                                messageEvent.setPlayerCircleNewsBean(playerCircleNewsBean);
                                EventBus.getDefault().post(messageEvent);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // Rebinding from the unchanged bean restores the liked state on the
                        // button.
                        setData();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the video player consumes the press, and then nothing
        // else happens.
        if (!Jzvd.backPress()) {
            // If the user paged away from the opened page, the drag-close animation plays and the
            // screen finishes with a fade. Otherwise finishAfterTransition runs the return
            // transition.
            if (binding.viewpager.getCurrentItem() != currentItem) {
                final View decorView = getWindow().getDecorView();
                DragUtil.closeNotSupportTransition(decorView, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                });
                // setStatusBarColor exists only from Lollipop on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
            } else {
                ActivityCompat.finishAfterTransition(this);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the video players whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }

}
