/*
 * Hosts the app's main screen: a bottom radio bar switches four fragments by hiding the current
 * one and showing the chosen one, and a quick-publish overlay launches text, camera, photo or
 * schedule publishing after checking permissions. At startup it checks the chat account,
 * registering it over XMPP if needed, then restarts XMPPService, and a broadcast receiver turns
 * incoming chat JSON into stored messages and conversations posted on EventBus. It also asks for
 * notification and install permissions, runs the app update check, takes a single location fix
 * into SpUtil and loads whether the user captains a team. Back presses close the overlay first,
 * then need a second press within two seconds to stop the service and end the app.
 */
package com.valvovik.football.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.update.UpdateHelper;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.valvovik.football.R;
import com.valvovik.football.bean.XMPPUserInfoBean;
import com.valvovik.football.cache.ChatMessageEvent;
import com.valvovik.football.cache.Conversation;
import com.valvovik.football.cache.MessageBean;
import com.valvovik.football.cache.XMPPMessage;
import com.valvovik.football.fragment.EventSqueraFragment;
import com.valvovik.football.fragment.HomeTeamFragment;
import com.valvovik.football.fragment.MyCenterFragment;
import com.valvovik.football.fragment.PlayerCircleFragment;
import com.valvovik.football.im.model.repository.LocalRepository;
import com.valvovik.football.service.XMPPService;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.NotificationUtil;
import com.valvovik.football.util.ServiceUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.util.XMPPConnectionManager;
import com.valvovik.football.util.XMPPUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Lifecycle setup is split across initVar, init and initData; init reads the fragments that
 * initVar creates, so initVar must run first.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Permission request codes for the camera and album flows; onPermissionsGranted matches on
     * them to resume the action the user tapped.
     */
    private static final int REQUEST_CODE_PERMISSION_PUBLISH_VIDEO = 100;
    private static final int REQUEST_CODE_PERMISSION_SELECT_PHOTO = 101;
    /**
     * Result code for the multi-image picker; onActivityResult handles it only when the result is
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_SELECT_PHOTO = 102;
    private static final int REQUEST_CODE_ADD_IMAGE_OR_VIDEO = 103;

    private HomeTeamFragment myTeamFragment;
    private EventSqueraFragment eventSqueraFragment;
    /**
     * The fragment now shown; every tab switch hides it before showing the new one, so it must be
     * non-null before the first radio check fires.
     */
    private BaseFragment currentFragment;
    private MyCenterFragment myCenterFragment;
    private RadioGroup rgMain;
    private PlayerCircleFragment playerCircleFragment;
    private RelativeLayout rlAddContent;
    private RelativeLayout rlAddContain;
    private ImageView tvSchedule;
    /**
     * Set by the first back press and cleared by MyHandler two seconds later; a back press while
     * it is true ends the app.
     */
    private boolean isExit;
    private MyHandler myHandler;
    /**
     * Built in initLocation; startLocation is called on it from initData or after location
     * permission (request code 10) is granted.
     */
    private AMapLocationClient mLocationClient;

    /**
     * Passing index 1 selects the second tab when an existing MainActivity receives this intent
     * through onNewIntent; other values leave the tab as it is.
     */
    public static void startActivity(Activity activity,int index){
        Intent intent = new Intent(activity,MainActivity.class);
        intent.putExtra("index",index);
        activity.startActivity(intent);
    }


    /**
     * Indexes are RadioGroup child positions; values outside 0..3 are ignored instead of throwing,
     * and checking a button triggers onCheckedChanged, which does the fragment switch.
     */
    public void showFragmentByPostion(int pos){
        if(pos >= 0 && pos <= 3){
            ((RadioButton) rgMain.getChildAt(pos)).setChecked(true);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Content transitions must be requested before any content is set on the window, so this
        // runs ahead of super.onCreate.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Explode());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initVar() {
        myHandler = new MyHandler();
        // All four tab fragments come from getInstance calls here and are added to the container
        // lazily on their first selection.
        myTeamFragment = HomeTeamFragment.getInstance();
        eventSqueraFragment = EventSqueraFragment.getInstance();
        myCenterFragment = MyCenterFragment.getInstance();
        playerCircleFragment = PlayerCircleFragment.getInstance();
    }

    @Override
    protected void init() {
        setContentView(R.layout.activity_main);
        rgMain = (RadioGroup) findViewById(R.id.rg_main);
        rgMain.setOnCheckedChangeListener(this);
        // Setting currentFragment before checking the first button matters: the check fires
        // onCheckedChanged, which hides currentFragment, and with a null field that transaction
        // could not be built; here it hides and shows the same fragment.
        currentFragment=myTeamFragment;
        ((RadioButton) rgMain.getChildAt(0)).setChecked(true);
        rlAddContain = (RelativeLayout) findViewById(R.id.rl_add_contain);
        rlAddContent = (RelativeLayout) findViewById(R.id.rl_add_content);
        // The plus button opens the quick-publish overlay; the schedule entry shows only for
        // captains, using the flag that loadCaptainState fills asynchronously, so before its reply
        // arrives the flag keeps whatever value UserInfo already held.
        ImageView ivAddView = (ImageView) findViewById(R.id.iv_add_view);
        ivAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserInfo.isCaptainOfAnyTeam){
                    tvSchedule.setVisibility(View.VISIBLE);
                }else{
                    tvSchedule.setVisibility(View.GONE);
                }
                rlAddContent.setVisibility(View.VISIBLE);
            }
        });
        ImageView ivCloseQuick = (ImageView) findViewById(R.id.iv_close_quick);
        ImageView tvText = (ImageView) findViewById(R.id.tv_text);
        ImageView tvCamera = (ImageView) findViewById(R.id.tv_camera);
        ImageView tvThumb = (ImageView) findViewById(R.id.tv_thumb);
        tvSchedule = (ImageView) findViewById(R.id.tv_schedule);
        ivCloseQuick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlAddContent.setVisibility(View.GONE);
            }
        });
        // Each overlay entry hides the overlay first, so coming back from the launched screen
        // never finds it still open.
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlAddContent.setVisibility(View.GONE);
                PublishMovementActivity.startActivity(mActivity,"",0,1);
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlAddContent.setVisibility(View.GONE);
                // Video recording needs camera, storage and microphone together; when any is
                // missing all three are requested under REQUEST_CODE_PERMISSION_PUBLISH_VIDEO and
                // onPermissionsGranted resumes the launch.
                if(EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)){
                    TakePhotoOrVideoActivity.startActivity(mActivity);
                }else{
                    EasyPermissions.requestPermissions(mActivity, "请您授予拍摄和录音的权限 否则无法录制视频",
                            REQUEST_CODE_PERMISSION_PUBLISH_VIDEO, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO});
                }

            }
        });
        tvThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlAddContent.setVisibility(View.GONE);
                // With storage access the picker opens for up to 3 images and returns through
                // onActivityResult under REQUEST_CODE_SELECT_PHOTO; otherwise permission is
                // requested and onPermissionsGranted opens it.
                if(EasyPermissions.hasPermissions(mActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    MediaProvideActivity.startImageMultiChoose(mActivity, REQUEST_CODE_SELECT_PHOTO, true, 3);
                }else{
                    EasyPermissions.requestPermissions(mActivity, "请授权相册访问权限", REQUEST_CODE_PERMISSION_SELECT_PHOTO, new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        });
                }
            }
        });
        tvSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlAddContent.setVisibility(View.GONE);
                PublishScheduleActivity.startActivity(mActivity,"","",1,true);
            }
        });

        // The prompt appears only while notifications are off and the user has never tapped the
        // confirm button; tapping it stores the flag first, so the prompt stays away on later
        // launches even if notifications remain off.
        if(!SpUtil.getBooleanData("gotoNotificationSetting") && !NotificationUtil.isNotificationEnabled(mActivity)){
            DialogHelper.showSureOrCancelDialog(mActivity, "开启消息通知，活动、约战、赛事一个不落！", "去开启", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SpUtil.setData("gotoNotificationSetting",true);
                    NotificationUtil.gotoNotificationSetting(mActivity);
                }
            });
        }
        // The chat receiver is registered here and unregistered in onDestroy, so the two calls
        // stay paired for the activity's lifetime.
        checkXmppUserInfo();
        IntentFilter myFilter = new IntentFilter();
        myFilter.addAction(ConstantUtil.ACTION_NEW_MESSAGE);
        if (Build.VERSION.SDK_INT >= 33) {
            // 0x4 == Context.RECEIVER_NOT_EXPORTED: only broadcasts sent by this app are delivered
            registerReceiver(receiver, myFilter, 0x4);
        } else {
            registerReceiver(receiver,myFilter);
        }


    }

    /**
     * Looks up the chat server account for the user's phone: an empty username means no account
     * exists, so registerXmpp creates one; otherwise the service restarts on a new thread. A
     * failed lookup does nothing, so no chat service starts in that case.
     */
    private void checkXmppUserInfo() {
        HttpUtil.getDefault(UrlService.class).getOpenfireUserInfo(UserInfo.phone)
                .compose(Api.<XMPPUserInfoBean>handlerResult())
                .subscribe(new RequestCallBack<XMPPUserInfoBean>(mActivity) {
                    @Override
                    public void onSuccess(XMPPUserInfoBean xmppUserInfoBean) {
                        if(StringUtil.isEmpty(xmppUserInfoBean.getUsername())){
                            registerXmpp();
                        }else {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    initXMPPService();
                                }
                            }).start();

                        }

                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Connecting and registering are blocking network calls, so they run on a new thread;
     * registration uses the phone as both user name and password, and only results 1 or 2 go on to
     * start the service. Any XMPPException is printed and the service is not started.
     */
    private void registerXmpp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                XMPPConnection xmppConnection = XMPPConnectionManager.init();
                try {
                    xmppConnection.connect();
                    int result = XMPPUtil.register(xmppConnection,UserInfo.phone, UserInfo.phone);
                    if (result == 1 || result ==2){
                        initXMPPService();
                    }
                } catch (XMPPException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Stops a running XMPPService before starting it again, so repeated calls leave a single fresh
     * service instead of reusing the old instance.
     */
    private void initXMPPService() {
        if (ServiceUtil.isServiceRunning(mActivity, XMPPService.class.getName())) {
            Intent stopIntent = new Intent(mActivity, XMPPService.class);
            stopService(stopIntent);
        }
        Intent intent = new Intent(mActivity, XMPPService.class);
        startService(intent);
    }

    /**
     * Handles ACTION_NEW_MESSAGE broadcasts whose "message" extra holds XMPPMessage JSON; text
     * that cannot be parsed is dropped by returning early.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(ConstantUtil.ACTION_NEW_MESSAGE)){
                String message = intent.getStringExtra("message");

                XMPPMessage xmppMessage;
                try {
                    xmppMessage = JSONObject.parseObject(message, XMPPMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                String type = xmppMessage.getType();
                int isShield = xmppMessage.getIsShield();
                String phone = xmppMessage.getPhone();
                // Type "10" is not stored: it becomes a ChatMessageEvent of type 1 carrying the
                // shield flag and phone, posted on EventBus for listeners to handle.
                if(TextUtils.equals(type,"10")){
                    ChatMessageEvent chatMessageEvent = new ChatMessageEvent();
                    chatMessageEvent.setType(1);
                    chatMessageEvent.setIsShield(isShield);
                    chatMessageEvent.setPhone(phone);
                    EventBus.getDefault().post(chatMessageEvent);
                }else{
                    if(!StringUtil.isEmpty(message)){
                        dealWithMessage(message);
                    }


                }

            }

        }


    };

    /**
     * Shared by dealWithMessage calls; each call overwrites it, which is why that method copies
     * the value into a final local for its asynchronous callbacks.
     */
    String receiveMsg = "";

    /**
     * Only private messages of type "1" from senders not marked blocked (isBlocked other than 1)
     * are stored; every other type falls through and is ignored.
     */
    private void dealWithMessage(String message){
        XMPPMessage xmppMessage = JSONObject.parseObject(message, XMPPMessage.class);
        final String image = xmppMessage.getImage();
        // The raw text is assigned first so that, if URL decoding throws, the undecoded text is
        // kept instead of a stale value from an earlier message. For example "%E4%BD%A0" decodes
        // to a single Chinese character, while a lone "%" throws IllegalArgumentException and
        // leaves the raw text.
        receiveMsg = xmppMessage.getMsg();
        try {
            receiveMsg = URLDecoder.decode(xmppMessage.getMsg(),"utf-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Freezes this message's text for the conversation callbacks, which run later on the main
        // thread, after another message may already have replaced receiveMsg.
        final String lastMsgText = receiveMsg;
        final String phone = xmppMessage.getPhone();
        final String time = xmppMessage.getTime();
        final String type = xmppMessage.getType();
        final String userId = xmppMessage.getUserId();
        String playerId = xmppMessage.getPlayerId();
        final String userName = xmppMessage.getUserName();
        int isBlocked = xmppMessage.getIsBlocked();
        final int isShield = xmppMessage.getIsShield();
        if(TextUtils.equals(type,"1") && isBlocked != 1){
            MessageBean messageItem = new MessageBean();
            messageItem.setMsgType(type);
            messageItem.setMsgTime(time);
            messageItem.setPhone(phone);
            messageItem.setPlayerPhoto(image);
            messageItem.setNickName(userName);
            messageItem.setMsgText(receiveMsg);
            messageItem.setPlayerId(playerId);
            messageItem.setUserId(userId);
            messageItem.setCommonPhone(phone);
            messageItem.setIsShield(isShield);


            // The message is saved first and the stored bean is then posted on the main thread so
            // chat screens can append it.
            LocalRepository.getInstance().saveMessage(messageItem)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<MessageBean>() {
                        @Override
                        public void call(MessageBean messageBean) {
                            EventBus.getDefault().post(messageBean);
                        }
                    });

            // The conversation is looked up by the sender's phone: with none found a new one
            // starts with an unread count of 1, otherwise the existing count grows by one, so 3
            // unread become 4, and its last text, time, name and avatar are refreshed.
            Observable<Conversation> conversationObservable = LocalRepository.getInstance().getConversation(phone);
            conversationObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Conversation>() {
                        @Override
                        public void call(Conversation conversation) {
                            if(conversation == null){
                                Conversation newConversation = new Conversation();
                                newConversation.setMsgType("1");
                                newConversation.setMsgTime(time);
                                newConversation.setLastMsgText(lastMsgText);
                                newConversation.setNewMessageCount(1);
                                newConversation.setNickName(userName);
                                // A missing avatar is stored as an empty string rather than null,
                                // in both the new and the updated conversation.
                                newConversation.setImage(StringUtil.isEmpty(image) ? "":image);
                                newConversation.setPhone(phone);
                                newConversation.setUserId(userId);
                                LocalRepository.getInstance().saveConversation(newConversation)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Action1<Conversation>() {
                                            @Override
                                            public void call(Conversation conversation) {
                                                EventBus.getDefault().post(conversation);
                                            }
                                        });

                            }else{
                                conversation.setMsgType("1");
                                conversation.setMsgTime(time);
                                conversation.setLastMsgText(lastMsgText);
                                conversation.setNewMessageCount(conversation.getNewMessageCount()+1);
                                conversation.setNickName(userName);
                                conversation.setImage(StringUtil.isEmpty(image) ? "":image);
                                LocalRepository.getInstance().updateConversation(conversation)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Action1<Conversation>() {
                                            @Override
                                            public void call(Conversation conversation) {
                                                EventBus.getDefault().post(conversation);
                                            }
                                        });
                            }

                        }
                    });

        }
    }

    @Override
    protected void initData() {

        // From Android 8 installing a downloaded update needs the unknown-sources permission;
        // without it the user is sent to that settings page with request code 10086, and
        // onActivityResult runs the update check on return whatever the result. Tapping cancel
        // skips the update check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            if (!getPackageManager().canRequestPackageInstalls()) {
                DialogHelper.showSureOrCancelDialog(mActivity, "安装应用需要打开未知来源权限，请去设置中开启权限",
                        "去设置", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                startActivityForResult(intent, 10086);
                            }
                        });
            } else {
                UpdateHelper.update(mActivity, UrlService.VERSION_URL);
            }
        }else {
            UpdateHelper.update(mActivity, UrlService.VERSION_URL);
        }


        // The client must exist before startLocation, so initLocation runs before either branch
        // below; request code 10 ties the permission result back to onPermissionsGranted.
        initLocation();
        if (EasyPermissions.hasPermissions(this, neededPermissions)) {
            //已经打开权限
            mLocationClient.startLocation();
        } else {
            //没有打开相关权限、申请权限
            EasyPermissions.requestPermissions(this, "请同意定位相关权限，否则无法定位成功", 10, neededPermissions);
        }
        loadCaptainState();
    }

    /**
     * Sets the captain flag only on success: a reply of exactly "1" means true, any other reply
     * false, and a failure leaves the flag unchanged.
     */
    private void loadCaptainState() {
        HttpUtil.getDefault(UrlService.class).isCaptainOfAnyTeam()
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        UserInfo.isCaptainOfAnyTeam = TextUtils.equals(result,"1");
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }


    private void initLocation() {
        // Configured for one high-accuracy fix, so the listener normally fires once per
        // startLocation call.
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        //设置定位回调，监听定位结果
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                //可在其中解析amapLocation获取相应内容。
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    SpUtil.setData("city", aMapLocation.getCity());
                    SpUtil.setData("address", aMapLocation.getAddress());
                    SpUtil.setData("latitude", (float) aMapLocation.getLatitude());
                    SpUtil.setData("longitude", (float) aMapLocation.getLongitude());
                    if(playerCircleFragment != null){
                        playerCircleFragment.notifyLocation(aMapLocation.getCity());
                    }

                }
            }
        });
    }


    /**
     * Initialized with the instance, so it is already filled when initData checks and requests it.
     */
    protected final String[] neededPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK first so its login and share callbacks complete
        // whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_PHOTO && resultCode == RESULT_OK) {

            // The picker returns the chosen file paths in the "paths" extra; they are handed to
            // the publish screen as a list.
            final ArrayList<String> paths = data.getStringArrayListExtra("paths");
            PublishMovementActivity.startActivity(mActivity,paths,1,1);

        }else if(requestCode == 10086){
            UpdateHelper.update(mActivity, UrlService.VERSION_URL);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Code 10 is the location request from initData; the client already exists because
        // initLocation ran before the request was made.
        if (requestCode == 10) {
            //已经打开权限
            mLocationClient.startLocation();
        }else if(requestCode == REQUEST_CODE_PERMISSION_PUBLISH_VIDEO
                && EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)){
            // This runs when any of the three is granted; the camera screen needs them all.
            TakePhotoOrVideoActivity.startActivity(mActivity);
        }else if(requestCode == REQUEST_CODE_PERMISSION_SELECT_PHOTO){
            // Reopens the album picker with the same limit of 3 images used by the overlay's album
            // entry.
            MediaProvideActivity.startImageMultiChoose(mActivity, REQUEST_CODE_SELECT_PHOTO, true, 3);
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab adds its fragment to layout_main on first use only, then hides the current
        // fragment and shows the new one in a second transaction, so fragments keep their state
        // between switches.
        if (checkedId == R.id.rb_my_team) {
            if (!myTeamFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().add(R.id.layout_main, myTeamFragment).commit();
            }
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .show(myTeamFragment)
                    .commit();
            currentFragment = myTeamFragment;
        } else if (checkedId == R.id.rb_event_square) {
            if (!eventSqueraFragment.isAdded()) {
                // This tab commits with state loss allowed, so a switch made after the state was
                // saved still goes through; the other tabs use plain commit.
                getSupportFragmentManager().beginTransaction().add(R.id.layout_main, eventSqueraFragment).commitAllowingStateLoss();
            }
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .show(eventSqueraFragment)
                    .commitAllowingStateLoss();
            currentFragment = eventSqueraFragment;
        } else if (checkedId == R.id.rl_add) {

        } else if (checkedId == R.id.rb_player_event) {
            if (!playerCircleFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().add(R.id.layout_main, playerCircleFragment).commit();
            }
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .show(playerCircleFragment)
                    .commit();
            currentFragment = playerCircleFragment;
        } else if (checkedId == R.id.rb_person_center) {

            if (!myCenterFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().add(R.id.layout_main, myCenterFragment).commit();
            }
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .show(myCenterFragment)
                    .commit();
            currentFragment = myCenterFragment;
        }
    }

    /**
     * The radio bar and the plus button container are shown or hidden together so the plus never
     * floats without the bar.
     */
    public void showOrHideRadioLayou(boolean isShow){
        rgMain.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rlAddContain.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here without calling super, so the base class never sees it; other keys
        // go to super unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open quick-publish overlay takes the first back press and is simply closed.
            if(rlAddContent.getVisibility() == View.VISIBLE){
                rlAddContent.setVisibility(View.GONE);
            }else{
                if(currentFragment instanceof HomeTeamFragment){
                    // On the home team tab the fragment is asked first, and a false reply stops
                    // here without starting the exit sequence.
                    if(!((HomeTeamFragment)currentFragment).onBackPress()){
                        return false;
                    }
                    exit();
                }else{
                    exit();
                }
            }
        }else{
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * Two presses are needed: the first sets isExit, shows a toast and posts message 0 delayed by
     * 2000 ms; a second press before that message arrives stops the chat service and ends the app,
     * while a later one starts over.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtil.show("再按一次退出程序");
            myHandler.sendEmptyMessageDelayed(0, 2 * 1000);
        } else {
            if (ServiceUtil.isServiceRunning(mActivity, XMPPService.class.getName())) {
                Intent stopIntent = new Intent(mActivity, XMPPService.class);
                stopService(stopIntent);
            }
            AppUtil.destroyApp();
        }
    }


    /**
     * Message 0 is the only one acted on; it clears isExit once the two-second exit window has
     * passed.
     */
    class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                isExit = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down what init and initData set up: the chat service, the broadcast receiver and
        // the location client, which exists only if initLocation ran.
        if (ServiceUtil.isServiceRunning(mActivity, XMPPService.class.getName())) {
            Intent stopIntent = new Intent(mActivity, XMPPService.class);
            stopService(stopIntent);
        }
        unregisterReceiver(receiver);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return this newer intent; only index 1 moves the
        // selection, and the default 0 leaves the current tab in place.
        setIntent(intent);
        int index = intent.getIntExtra("index", 0);
        if(index == 1){
            ((RadioButton) rgMain.getChildAt(1)).setChecked(true);
        }
        super.onNewIntent(intent);
    }
}
