/*
 * Composes and posts a player-circle dynamic: plain text, images, a video, or a repost of another
 * post. Launch extras are read into fields, and the layout is built according to releaseType.
 * Pickers for city, team, match, topic and media report back through onActivityResult, which
 * updates the shared selection fields. On publish, checkPublish validates the input.
 * uploadImageOrVideo then uploads the local files one at a time, chaining through callbacks; for a
 * video it also extracts and uploads a thumbnail. Only then does publish build the request map and
 * post it. A one-shot AMap location fix fills in the city when the location permissions are
 * granted.
 */
package com.valvovik.football.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.dialog.DialogUtil;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.DialogListItemAdapter;
import com.valvovik.football.adapter.ImageGridAdapter;
import com.valvovik.football.bean.FileAttachBean;
import com.valvovik.football.bean.InsertTopicBean;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.bean.PlayerCircleNewsBean;
import com.valvovik.football.bean.UnionMatchBean;
import com.valvovik.football.databinding.ActivityPublishTextBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.ImageUpLoadUtil;
import com.valvovik.football.util.PhotoUtils;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * init reads releaseType, srcType, imgUrls and playerCircleNewsBean, so initVar must already have
 * filled them from the launch extras.
 */
public class PublishMovementActivity extends BaseActivity {
    /**
     * Each of these codes selects one branch in onActivityResult. The permission requests use
     * their own codes, 10 and 100, which come back through onPermissionsGranted and
     * onPermissionsDenied rather than onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_CITY = 100;
    private static final int REQUEST_CODE_SELECT_TEAM = 101;
    private static final int REQUEST_CODE_SELECT_MATCH = 102;
    private static final int REQUEST_CODE_SELECT_IMAGE = 103;
    private static final int REQUEST_CODE_ADD_IMAGE_OR_VIDEO = 104;
    private static final int REQUEST_CODE_SELECT_TOPIC = 105;

    /**
     * The location fix is started only when every one of these is granted; otherwise all of them
     * are requested together under code 10.
     */
    protected final String[] neededPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
    };
    private ActivityPublishTextBinding binding;
    /**
     * A draft (3) is switched to 1 inside checkPublish before uploading, so the server never
     * receives 3 from this screen.
     */
    private int releaseType;//发布类型，2 转发   3草稿箱编辑     1正常
    /**
     * Set to 1 whenever a city is shown and 2 when it is cleared; the value is handed to the city
     * picker on each open.
     */
    private int showCityFlag = 2;//是否显示选择的城市
    /**
     * Changed later by the camera result and by deleting a grid item. publish maps 0, 1 and
     * anything else to newsType 1, 2 and 3.
     */
    private int srcType;//类型 1图片2视频 0文字

    private PlayerCircleNewsBean playerCircleNewsBean;
    private String teamId;
    private String matchId;
    private UnionMatchBean unionMatchBean;

    private String url;
    private InsertTopicBean topicBean;

    /**
     * Local file paths waiting to be uploaded, in grid order; the launch extras, the camera and
     * the gallery picker all append here.
     */
    private List<String> imgUrls = new ArrayList<>();
    /**
     * Upload results, appended in the same order as imgUrls. The list is cleared before each
     * upload run, so a retry never mixes in entries from a failed attempt.
     */
    private List<FileAttachBean> aliyunPaths = new ArrayList<>();
    private ImageGridAdapter imageGridAdapter;
    /**
     * Index of the next imgUrls entry to upload; it equals imgUrls.size() once every file is done.
     */
    private int upfileIndex = 0;
    private String city;
    private String province;
    private AMapLocationClient mLocationClient;//定位


    /**
     * Holds the uploader currently running, replaced for each file and for the video thumbnail.
     */
    private ImageUpLoadUtil imageUpLoadUtil;

    /**
     * Launches with one preloaded file path, which initVar adds to imgUrls.
     */
    public static void startActivity(Context mActivity, String url, int type, int releaseType) {
        Intent intent = new Intent(mActivity, PublishMovementActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("releaseType", releaseType);
        mActivity.startActivity(intent);
    }

    /**
     * Launches with several preloaded file paths, all appended to imgUrls.
     */
    public static void startActivity(Context mActivity, ArrayList<String> urls, int type, int releaseType) {
        Intent intent = new Intent(mActivity, PublishMovementActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("type", type);
        intent.putExtra("releaseType", releaseType);
        mActivity.startActivity(intent);
    }

    /**
     * Launches with the post being reposted; init expects it when releaseType is 2.
     */
    public static void startActivity(Context mActivity, PlayerCircleNewsBean newsBean, int type, int releaseType) {
        Intent intent = new Intent(mActivity, PublishMovementActivity.class);
        intent.putExtra("playerCircleNewsBean", newsBean);
        intent.putExtra("type", type);
        intent.putExtra("releaseType", releaseType);
        mActivity.startActivity(intent);
    }

    /**
     * Launches with a topic that init inserts into the text box at once.
     */
    public static void startActivity(Context mActivity, InsertTopicBean bean, int type, int releaseType) {
        Intent intent = new Intent(mActivity, PublishMovementActivity.class);
        intent.putExtra("topicBean", bean);
        intent.putExtra("type", type);
        intent.putExtra("releaseType", releaseType);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // Assumes the intent carries extras. getInt returns 0 for a missing key, so a missing
        // "type" means text and a missing "releaseType" matches none of the layout branches in
        // init.
        srcType = getIntent().getExtras().getInt("type");
        releaseType = getIntent().getExtras().getInt("releaseType");
        // "url" and "urls" are not exclusive; if both are present, the single url comes first in
        // imgUrls.
        if (getIntent().getExtras().getString("url") != null) {
            url = getIntent().getExtras().getString("url");
            imgUrls.add(url);
        }
        if (getIntent().getExtras().getStringArrayList("urls") != null) {
            ArrayList<String> urls = getIntent().getExtras().getStringArrayList("urls");
            imgUrls.addAll(urls);
        }
        // Required when releaseType is 2, because init and publish dereference it without a null
        // check.
        if (getIntent().getExtras().getSerializable("playerCircleNewsBean") != null) {
            playerCircleNewsBean = (PlayerCircleNewsBean) getIntent().getExtras().getSerializable("playerCircleNewsBean");
        }
        if (getIntent().getExtras().getSerializable("topicBean") != null) {
            topicBean = (InsertTopicBean) getIntent().getExtras().getSerializable("topicBean");
        }
    }

    @Override
    protected void init() {
        // The binding must exist before any listener below, or the location callback, touches a
        // view.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_publish_text);
        ToolBarUtil.getInstance(mActivity)
                .setTitle(releaseType == 2 ? "转发" : "发布动态")
                .build()
                .setNavigationIcon(getResources().getDrawable(R.drawable.ic_movement_close));
        // Must run before either startLocation call, here or in onPermissionsGranted, because it
        // creates mLocationClient.
        initLocation();//初始化

        // Request code 10 routes the result to the location branches of the permission callbacks.
        if (EasyPermissions.hasPermissions(this, neededPermissions)) {
            mLocationClient.startLocation();
        } else {
            EasyPermissions.requestPermissions(this, "请同意定位相关权限，否则无法定位成功", 10, neededPermissions);
        }

        // Keeps a scrollable text box from losing its drag to a scrolling parent.
        binding.etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the text can scroll, the parent is told not to intercept. On ACTION_UP
                // that block is lifted again, so the parent scrolls normally on the next gesture.
                if (canVerticalScroll(binding.etContent)) {
                    //拦截所有的touch事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false lets the EditText still handle the touch itself (cursor,
                // selection, scrolling).
                return false;
            }
        });
        binding.llTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes the current teamId so the picker receives the existing choice.
                SelectMovementTeamActivity.startActivityForResult(mActivity, REQUEST_CODE_SELECT_TEAM, teamId);
            }
        });
        binding.llCity.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes showCityFlag so the picker knows whether a city is currently shown.
                SelectMovementCityActivity.startActivityForResult(mActivity, showCityFlag, REQUEST_CODE_SELECT_CITY);
            }
        });
        binding.llGuanlian.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes both the current match and the team, since a match choice depends on the
                // chosen team.
                UnionMatchActivity.startActivityForResult(mActivity, matchId, teamId, REQUEST_CODE_SELECT_MATCH);
            }
        });
        binding.tvPublish.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                checkPublish();
            }
        });

        // Normal posts and drafts get the media grid, while a repost (2) hides it and shows the
        // quoted post instead. A text post (srcType 0) keeps the grid hidden, so media cannot be
        // added to it.
        if (releaseType == 1 || releaseType == 3) {
            if (srcType == 0) {//文字
                binding.gridView.setVisibility(View.GONE);
            } else {
                binding.gridView.setVisibility(View.VISIBLE);
                // The adapter receives imgUrls itself and srcType, which it uses to decide what
                // the grid offers.
                imageGridAdapter = new ImageGridAdapter(mActivity, imgUrls, srcType);
                binding.gridView.setAdapter(imageGridAdapter);
                imageGridAdapter.setOnItemClickListener(new ImageGridAdapter.OnItemClickListener() {
                    @Override
                    public void onAddImageClick() {
                        // Camera and storage must both be granted before the chooser is shown; a
                        // request under code 100 reopens it from onPermissionsGranted.
                        if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA, Manifest.permission
                                .WRITE_EXTERNAL_STORAGE)) {
                            showSingleChoice("选择", new String[]{"拍照", "相册", "取消"});
                        } else {
                            EasyPermissions.requestPermissions(mActivity, "请同意拍照和存储权限，否则无法添加视频或图片", 100, new String[]{Manifest.permission
                                    .CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        }
                    }

                    @Override
                    public void onDelImageClick(int position) {
                        // Removes the path at the tapped index, then resets the media type to
                        // image and pushes it to the adapter.
                        imgUrls.remove(position);
                        srcType = 1;
                        imageGridAdapter.setType(srcType);
                    }
                });
            }

        } else if (releaseType == 2) {
            binding.gridView.setVisibility(View.GONE);
            binding.viewLine1.setVisibility(View.GONE);
            binding.llForward.setVisibility(View.VISIBLE);
            // With no attachments the thumbnail is hidden. Otherwise the first attachment is
            // shown, using its attachUrl or, when that is empty, its firstFrameUrl (for example a
            // video cover).
            if (StringUtil.isEmpty(playerCircleNewsBean.getAttachList())) {
                binding.ivImage.setVisibility(View.GONE);
            } else {
                binding.ivImage.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions();
                options = options.placeholder(R.drawable.ic_default_image)
                        .error(R.drawable.ic_default_image);
                String attachUrl = TextUtils.isEmpty(playerCircleNewsBean.getAttachList().get(0).getAttachUrl()) ?
                        playerCircleNewsBean.getAttachList().get(0).getFirstFrameUrl() : playerCircleNewsBean.getAttachList().get(0).getAttachUrl();
                Glide.with(mActivity).load(attachUrl).apply(options).into(binding.ivImage);
            }
            // The quoted author and text come straight from the reposted item.
            binding.tvForwardName.setText("@" + playerCircleNewsBean.getPlayerName());
            binding.tvForwardContent.setText(playerCircleNewsBean.getContent());
        }

        // A topic passed in at launch is inserted before the user types anything.
        if (topicBean != null) {
            binding.etContent.setObject(topicBean, false);
        }
        binding.tvAddTopic.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TopicSearchActivity.startActivityForResult(mActivity, REQUEST_CODE_SELECT_TOPIC);
            }
        });
    }

    /**
     * Each row index matches the position in items, so the switch below must stay aligned with the
     * array passed in ("拍照", "相册", "取消").
     */
    private void showSingleChoice(String title, final String[] items) {
        new AlertDialog.Builder(mActivity, R.style.AlertDialog)
                .setTitle(title)
                .setAdapter(new DialogListItemAdapter(mActivity, items), new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // TYPE_PHOTO_OR_VIDEO is requested only while nothing is
                                // attached yet; otherwise TYPE_PHOTO is used.
                                if (imgUrls.size() == 0) {//拍照或者录制视频
                                    //相机和录像界面
                                    TakePhotoOrVideoActivity.startActivityForResult(mActivity, TakePhotoOrVideoActivity.TYPE_PHOTO_OR_VIDEO, REQUEST_CODE_ADD_IMAGE_OR_VIDEO);
                                } else {
                                    TakePhotoOrVideoActivity.startActivityForResult(mActivity, TakePhotoOrVideoActivity.TYPE_PHOTO, REQUEST_CODE_ADD_IMAGE_OR_VIDEO);
                                }
                                break;
                            case 1:
                                //一次最多可以选择3张图片
                                MediaProvideActivity.startImageMultiChoose(mActivity, REQUEST_CODE_SELECT_IMAGE, true, 3 - imgUrls.size());
                                break;
                            case 2:
                                // Only the cancel row dismisses explicitly.
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();

    }

    /**
     * Tells whether the text box has content to scroll. For example, with a layout height of 800
     * and a visible height of 500, the difference is 300, and scrollY 0 gives 0 < 299, which is
     * true. With a layout height of 400, the difference is -100, and scrollY 0 gives false because
     * 0 is neither > 0 nor < -101.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content that exactly fills the visible area never scrolls.
        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Sets up a one-shot, high-accuracy fix. Nothing starts here; startLocation is called only
     * once permissions are confirmed.
     */
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 is the success case; any other code leaves the city fields and the
                // label unchanged.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        showCityFlag = 1;
                        city = aMapLocation.getCity();
                        province = aMapLocation.getProvince();
                        // When province and city carry the same name, it is shown once instead of
                        // twice.
                        if (TextUtils.equals(aMapLocation.getProvince(), aMapLocation.getCity())) {
                            binding.tvCity.setText(city);
                        } else {
                            binding.tvCity.setText(province + " " + city);
                        }
                        binding.tvCity.setSelected(true);

                        // Saves the fix for later reads through SpUtil. Latitude and longitude are
                        // narrowed to float before storing.
                        SpUtil.setData("city", aMapLocation.getCity());
                        SpUtil.setData("province", aMapLocation.getProvince());
                        SpUtil.setData("address", aMapLocation.getAddress());
                        SpUtil.setData("latitude", (float) aMapLocation.getLatitude());
                        SpUtil.setData("longitude", (float) aMapLocation.getLongitude());
                    }
                }
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 10 is the location request made in init and 100 is the camera and storage request made
        // from the add-image handler.
        if (requestCode == 10) {
            mLocationClient.startLocation();
        } else if (requestCode == 100) {
            showSingleChoice("选择", new String[]{"拍照", "相册", "取消"});
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // This runs for a denial of either request, including the camera one. Only a location
        // denial clears the city selection.
        if (requestCode == 10) {
            // Clears the city so publish sends neither province nor city.
            showCityFlag = 2;
            city = null;
            province = null;
            binding.tvCity.setText("");
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 检查发布内容
     */
    private void checkPublish() {
        // getInputText comes from the custom text box and is read again in publish, so both see
        // the same content.
        String content = binding.etContent.getInputText();
        // A draft is accepted if it has either text or media, and is sent as a normal post (1).
        if (releaseType == 3) {//草稿箱
            if (StringUtil.isEmpty(content) && StringUtil.isEmpty(imgUrls)) {
                ToastUtil.show("您一个字都没写呢~");
            } else {
                releaseType = 1;
                // With media, the upload chain starts from index 0 with a cleared result list;
                // otherwise the post is sent as text.
                if (!StringUtil.isEmpty(imgUrls)) {//有图片视频
                    upfileIndex = 0;
                    aliyunPaths.clear();
                    DialogUtil.showLoading(mActivity);
                    uploadImageOrVideo();
                } else {
                    // Forces a text newsType, whatever type the draft had.
                    srcType = 0;
                    publish("");
                }
            }
        } else if (srcType == 0) {
            //发布文字
            if (StringUtil.isEmpty(content)) {
                ToastUtil.show("您一个字都没写呢~");
            } else {
                // A text post has no attachment, so publish gets an empty attachment string.
                publish("");
            }
        } else {
            //有图属性
            if (imgUrls.size() == 0) {
                ToastUtil.show("照片还没上传呢~");
            } else {
                //有图片跳转
                upfileIndex = 0;
                aliyunPaths.clear();
                DialogUtil.showLoading(mActivity);
                uploadImageOrVideo();
            }
        }
    }

    /**
     * 发布
     */
    private void publish(String attachUrl) {
        // attachUrl is the JSON list of uploaded attachments, or an empty string for text and
        // reposts.
        String content = binding.etContent.getInputText();
        Map<String, Object> map = new HashMap<>();
        // srcType 0 sends newsType 1, srcType 1 sends 2, and any other value (video) sends 3.
        if (srcType == 0) {//文字
            map.put("newsType", 1);
        } else if (srcType == 1) {//图片
            map.put("newsType", 2);
        } else {
            map.put("newsType", 3);
        }
        map.put("releaseType", releaseType);
        map.put("content", content);
        // The topics embedded in the text are sent as a comma-joined id list, for example ids 12
        // and 34 become "12,34"; with no topics the key is omitted.
        List<InsertTopicBean> topicBeans = binding.etContent.getObjects();
        if (!StringUtil.isEmpty(topicBeans)) {
            StringBuilder topicIds = new StringBuilder();
            for (int i = 0; i < topicBeans.size(); i++) {
                if (i == topicBeans.size() - 1) {
                    topicIds.append(topicBeans.get(i).getTopicId());
                } else {
                    topicIds.append(topicBeans.get(i).getTopicId()).append(",");
                }
            }
            map.put("topicArray", topicIds.toString());
        }

        if (releaseType == 2) {
            // The checkbox maps to "2" when checked and "1" when not; the reposted item's id
            // identifies what is being forwarded.
            map.put("isComment", binding.cbPinglun.isChecked() ? "2" : "1"); //1是不可以，2是可以
            map.put("dynamicId", playerCircleNewsBean.getId());
        }
        // Drafts qualify here because checkPublish already set releaseType to 1 before uploading.
        if (releaseType == 1 && (srcType == 1 || srcType == 2)) {//传视频或图片地址
            map.put("attachList", attachUrl);
        }
        // Province and city are sent only when set, from either the location fix or the city
        // picker.
        if (!StringUtil.isEmpty(province)) {
            map.put("province", province);
        }
        if (!StringUtil.isEmpty(city)) {
            map.put("city", city);
        }
        // Assumes a logged-in player is available through UserInfo.player.
        map.put("playerId", UserInfo.player.getId());
        if (!StringUtil.isEmpty(teamId)) {
            map.put("teamId", teamId);
        }
        //添加关联球赛信息
        if (unionMatchBean != null) {
            map.put("unionMatchType", unionMatchBean.getUnionMatchType());
            map.put("matchProcessId", unionMatchBean.getMatchProcessId());
        }
        HttpUtil.getDefault(UrlService.class)
                .createDynamic(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object obj) {
                        // On success an event is posted before the screen closes.
                        EventBus.getDefault().post(new MessageEvent(1, 1));
                        finish();
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                    }

                });
    }

    /**
     * 上传图片或视频
     */
    private void uploadImageOrVideo() {
        // Recursion ends when the cursor reaches the list size. For example, with three images it
        // runs for indexes 0, 1 and 2, and the fourth call publishes.
        if (upfileIndex == imgUrls.size()) {
            // Images publish immediately. Any other type goes on to build and upload a video
            // thumbnail first.
            if (srcType == 1) {
                publish(JsonUtil.toJson(aliyunPaths));
            } else {
                //上传完成后，获取文件截图并保存图片
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the first entry only, since the video is the single attachment
                        // here.
                        Bitmap bitmap = PhotoUtils.getUrlVideoThumbnail(aliyunPaths.get(0).getAttachUrl());
                        final String path = PhotoUtils.saveBitmap(mActivity, bitmap);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                putVideoFirstScreeImage(path);
                            }
                        });
                    }
                }).start();
            }
        } else {
            // Each file is uploaded with the current srcType, and the next upload starts only from
            // this callback, so the files go up strictly in order.
            imageUpLoadUtil = new ImageUpLoadUtil(imgUrls.get(upfileIndex), srcType, new ImageUpLoadUtil
                    .OnUploadResult() {
                @Override
                public void result(String attachUrl, int type) {
                    // The type reported by the uploader is stored together with the remote URL,
                    // keeping aliyunPaths aligned with imgUrls.
                    FileAttachBean data = new FileAttachBean();
                    data.setAttachType(type);
                    data.setAttachUrl(attachUrl);
                    aliyunPaths.add(data);
                    upfileIndex++;
                    uploadImageOrVideo();
                }

                @Override
                public void failure() {
                    // A failure stops the chain and drops partial results. Pressing publish again
                    // restarts from index 0, because checkPublish resets the cursor.
                    DialogUtil.cancel();
                    if (srcType == 1) {
                        ToastUtil.show("图片上传失败");
                    } else {
                        ToastUtil.show("视频上传失败");
                    }
                    if (aliyunPaths.size() > 0) {
                        aliyunPaths.clear();
                    }
                }
            });
            imageUpLoadUtil.uploadFile(mActivity);
        }
    }

    /**
     * 存储视频截图
     *
     * @param firstScreeImage 视频的截图
     */
    private void putVideoFirstScreeImage(String firstScreeImage) {
        // Uploads the saved thumbnail file and then publishes. Runs on the UI thread after the
        // background extraction finishes.
        imageUpLoadUtil = new ImageUpLoadUtil(firstScreeImage, srcType, new ImageUpLoadUtil
                .OnUploadResult() {
            @Override
            public void result(String attachUrl, int type) {
                // The thumbnail URL is attached to the video entry before the list is serialized
                // for publish.
                aliyunPaths.get(0).setFirstFrameUrl(attachUrl);
                publish(JsonUtil.toJson(aliyunPaths));
            }

            @Override
            public void failure() {
                // A thumbnail failure is reported as a video upload failure, and nothing is
                // published.
                DialogUtil.cancel();
                ToastUtil.show("视频上传失败");
            }
        });
        imageUpLoadUtil.uploadFile(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing; every branch below reads extras from data without a
        // null check, except the match branch.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_CITY) {// 选择城市
                // An empty city from the picker means "no city", which resets the label and the
                // flag.
                city = data.getExtras().getString("city");
                province = data.getExtras().getString("province");
                if (StringUtil.isEmpty(city)) {
                    showCityFlag = 2;
                    binding.tvCity.setSelected(false);
                    binding.tvCity.setText("所在城市");
                } else {
                    showCityFlag = 1;
                    binding.tvCity.setSelected(true);
                    if (TextUtils.equals(city, province)) {
                        binding.tvCity.setText(city);
                    } else {
                        binding.tvCity.setText(province + " " + city);
                    }
                }
            }
            if (requestCode == REQUEST_CODE_SELECT_TEAM) {//选择队伍
                // Choosing the same team again returns early, so the linked match is kept.
                String teamIdTemp = data.getExtras().getString("teamId");
                if (TextUtils.equals(teamId, teamIdTemp)) {
                    return;
                }
                // A new team clears any linked match, since the match was chosen for the previous
                // team.
                teamId = teamIdTemp;
                String teamName = data.getExtras().getString("teamName");
                binding.tvTeam.setText(teamName);
                if (TextUtils.isEmpty(teamName)) {
                    binding.tvTeam.setSelected(false);
                    binding.tvTeam.setText("所在球队");
                } else {
                    binding.tvTeam.setSelected(true);
                }
                //切换了球队
                matchId = "";
                unionMatchBean = null;
                binding.tvGuanlian.setText("关联球赛");
                binding.tvGuanlian.setSelected(false);
            }
            if (requestCode == REQUEST_CODE_SELECT_MATCH) {
                // A missing bean is treated as removing the link, and the placeholder label is
                // restored.
                if (data == null || data.getExtras().getSerializable("unionmatchbean") == null) {
                    matchId = "";
                    unionMatchBean = null;
                    binding.tvGuanlian.setSelected(false);
                    binding.tvGuanlian.setText("关联球赛");
                } else {//关联球赛
                    binding.tvGuanlian.setSelected(true);
                    unionMatchBean = (UnionMatchBean) data.getExtras().getSerializable("unionmatchbean");
                    matchId = unionMatchBean.getMatchProcessId();
                    // Builds a label such as "Home 2:1 Away", or "Home VS Away" when either score
                    // is empty, with the middle part colored white.
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    sb.append(unionMatchBean.getHomeTeamName() + " ");
                    SpannableString spannableString;
                    if (StringUtil.isEmpty(unionMatchBean.getHomeTeamScore()) || StringUtil.isEmpty(unionMatchBean.getVisitTeamScore())) {
                        spannableString = new SpannableString("VS");
                    } else {
                        spannableString = new SpannableString(unionMatchBean.getHomeTeamScore() + ":" + unionMatchBean.getVisitTeamScore());
                    }
                    spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sb.append(spannableString).append(" " + unionMatchBean.getVisitTeamName());
                    binding.tvGuanlian.setText(sb);
                }
            }
            if (requestCode == REQUEST_CODE_SELECT_IMAGE) {//图片选择
                // New gallery paths are appended after any existing ones, and the grid is
                // refreshed.
                ArrayList<String> paths = data.getStringArrayListExtra("paths");
                imgUrls.addAll(paths);
                imageGridAdapter.notifyDataSetChanged();
            }
            if (requestCode == REQUEST_CODE_ADD_IMAGE_OR_VIDEO) {//拍照或视频添加
                // The camera screen reports the file path and whether it is a photo or a video;
                // the returned type replaces srcType for the whole post.
                String imgOrVideoUrl = data.getExtras().getString("url");
                srcType = data.getExtras().getInt("type");
                imgUrls.add(imgOrVideoUrl);
                imageGridAdapter.setType(srcType);
                imageGridAdapter.notifyDataSetChanged();
            }
            if (requestCode == REQUEST_CODE_SELECT_TOPIC) {//话题
                String topicName = data.getExtras().getString("name");
                String topicId = data.getExtras().getString("topicId");

                // A topic whose id is already in the text is not inserted again.
                boolean isTopicExist = false;
                List<InsertTopicBean> topicBeans = binding.etContent.getObjects();
                for (InsertTopicBean bean : topicBeans) {
                    if (TextUtils.equals(bean.getTopicId(), topicId)) {
                        isTopicExist = true;
                    }
                }
                if (!isTopicExist) {
                    binding.etContent.setObject(new InsertTopicBean(topicName, topicId), false);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Adds nothing to the default back behavior.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The client exists only after init; it is stopped and released before the activity is
        // torn down.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
