/*
 * Shows one topic's posts as a paged list, sorted by comment heat or by time, with pull-to-refresh
 * and load-more, and lets the user like, unlike, follow, stick and share a post. The refresh
 * layout's listeners reset or advance pageNum and call getData, which appends each page to the
 * data list handed to TopicDynamicAdapter. The adapter's item listener routes each row action to a
 * network call. Like and unlike results are posted on the EventBus rather than drawn directly, and
 * onMessageEvent patches, removes or reloads rows for this and other pages. The bus registration
 * made in onCreateView is undone in onDestroyView, and sharing resumes in onPermissionsGranted
 * after a permission request.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valvovik.football.R;
import com.valvovik.football.activity.ImageViewActivity;
import com.valvovik.football.activity.TopicDetailActivity;
import com.valvovik.football.adapter.TopicDynamicAdapter;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.bean.PlayerCircleNewsBean;
import com.valvovik.football.bean.ThumbBean;
import com.valvovik.football.databinding.FragmentTopicPlayerDynamicBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.DynamicDealDialog;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.UmengShareListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class TopicDynamicFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    private FragmentTopicPlayerDynamicBinding binding;

    /**
     * Only 0 and 1 are mapped in getData; any other value sends the list request without a
     * dynamicListType.
     */
    private int dynamicType; //列表排序类型：0 按评论热度，1 按时间排序
    private String topicId;  //话题ID
    /**
     * Compared with the logged-in user's id when the adapter is built, so the adapter knows
     * whether the viewer created this topic.
     */
    private String topicCreateId;  //话题创建人ID

    private TopicDynamicAdapter dynamicAdapter;
    /**
     * One-based page index sent as pn. Refresh resets it to 1, load-more raises it before the
     * request, and a failed load-more lowers it again so the same page is asked for next time.
     */
    private int pageNum = 1;
    private int pageSize = 5;
    /**
     * REFRESH and LOAD tag a getData call so its callback knows whether to finish the refresh or
     * the load-more animation.
     */
    private int REFRESH = 0;
    private int LOAD = 1;

    /**
     * Handed to the adapter at construction. It is only changed here and each change is followed
     * by a notify or setData call on the adapter.
     */
    private List<PlayerCircleNewsBean> data = new ArrayList<>();

    /**
     * Kept in a field because sharing may have to wait for a permission request, and
     * onPermissionsGranted calls shareMovement again with no argument.
     */
    private PlayerCircleNewsBean shareNewBean;

    public static TopicDynamicFragment getInstance(int dynamicType, String topicId, String topicCreateId) {
        TopicDynamicFragment fragment = new TopicDynamicFragment();
        Bundle args = new Bundle();
        args.putInt("dynamicType", dynamicType);
        args.putString("topicId", topicId);
        args.putString("topicCreateId", topicCreateId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_topic_player_dynamic, container, false);
        // The defaults and arguments come from getInstance; without them getArguments() would be
        // null and these reads would throw.
        dynamicType = getArguments().getInt("dynamicType", 0);
        topicId = getArguments().getString("topicId");
        topicCreateId = getArguments().getString("topicCreateId");
        // Registered once per created view; onDestroyView unregisters. EventBus rejects a second
        // registration of the same object, so the pair must stay balanced.
        EventBus.getDefault().register(this);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        //初始化错误/空布局
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Retry from the empty or error view goes through autoRefresh, which triggers
                // onRefresh below and so resets the page and data.
                binding.refresh.autoRefresh();
            }
        });

        //设置刷新控件的刷新和更多事件
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum = pageNum + 1;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                // Clearing and notifying before the request empties the list at once, so stale
                // rows never mix with page 1 of the new result.
                data.clear();
                dynamicAdapter.notifyDataSetChanged();
                getData(REFRESH);
            }
        });


        //初始化动态列表视图
        dynamicAdapter = new TopicDynamicAdapter(mActivity, data, TextUtils.equals(topicCreateId, UserInfo.player.getUserId()));
        binding.rvDynamic.setLayoutManager(new LinearLayoutManager(mActivity));
        ((DefaultItemAnimator) binding.rvDynamic.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvDynamic.setAdapter(dynamicAdapter);


        dynamicAdapter.setOnItemClickListener(new TopicDynamicAdapter.OnItemClickListener() {
            @Override
            public void onLikeClick(PlayerCircleNewsBean playerCircleNewsBean) {
                //点赞
                addThumb(playerCircleNewsBean.getId());
            }

            @Override
            public void onUnLikeClick(PlayerCircleNewsBean playerCircleNewsBean) {
                //取消点赞
                downThumb(playerCircleNewsBean);
            }

            @Override
            public void onFocusClick(PlayerCircleNewsBean playerCircleNewsBean) {
                //0 已关注 ，1  未关注
                if (TextUtils.equals(playerCircleNewsBean.getIsFollow(), "1")) {
                    addFocus(playerCircleNewsBean);
                } else {
                    DynamicDealDialog.showShareDialog(mActivity, playerCircleNewsBean.getId(), playerCircleNewsBean.getUserId(), new DynamicDealDialog.OnCancelFocusListener() {
                        @Override
                        public void onSuccess() {

                        }
                    }, new DynamicDealDialog.OnReportListener() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.show("举报成功，将在24小时内处理");
                        }
                    }, new DynamicDealDialog.OnBlockListener() {
                        @Override
                        public void onSuccess() {
                            //屏蔽成功后刷新列表
                            binding.refresh.autoRefresh();
                        }
                    });
                }

            }

            @Override
            public void onStickClick(PlayerCircleNewsBean playerCircleNewsBean) {
                addStick(playerCircleNewsBean);
            }

            @Override
            public void onShareClick(PlayerCircleNewsBean playerCircleNewsBean) {
                shareNewBean = playerCircleNewsBean;
                shareMovement();
            }

            @Override
            public void onThumbPictureClick(int position, List<String> urlList) {
                //查看图片
                ImageViewActivity.startActivity(mActivity, urlList, position);
            }
        });
        // Loads page 1 directly instead of through autoRefresh. The callback still calls
        // finishRefresh because it is tagged REFRESH.
        getData(REFRESH);
    }

    private void shareMovement() {
        if (shareNewBean != null) {
            // Without the share permissions, the request below uses code 10. onPermissionsGranted
            // and onPermissionsDenied act only on that code, so a granted request reruns this
            // method with the stored shareNewBean.
            if (EasyPermissions.hasPermissions(mActivity, ConstantUtil.mUMSharePermissionList)) {
                // Builds the share link from the post id and the viewer's user id. The title falls
                // back to fixed text when the post has no written content.
                UMWeb web = new UMWeb(UrlService.ShareDynamicUrl + shareNewBean.getId() + "&userId=" + UserInfo.player.getUserId());
                web.setTitle(StringUtil.isEmpty(shareNewBean.getContent()) ? "我发布了图片动态..." : shareNewBean.getContent());
                UMImage umImage;
                // The first attachment becomes the thumbnail only when it has attachType 1;
                // otherwise the author's picture is used. Only the first element is examined.
                if (!StringUtil.isEmpty(shareNewBean.getAttachList()) && shareNewBean.getAttachList().get(0).getAttachType() == 1) {
                    umImage = new UMImage(mActivity, shareNewBean.getAttachList().get(0).getAttachUrl());
                } else {
                    umImage = new UMImage(mActivity, shareNewBean.getPlayerImg());
                }
                umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                web.setThumb(umImage);  //缩略图
                web.setDescription("点击查看");//描述
                UmengShareListener.showShareDialog(mActivity, web, new UmengShareListener.OnWeixinAppletListener() {
                    @Override
                    public void onWeixinApplet() {
                        // The mini-program path carries the same post id as the web link, and the
                        // web object is passed along too.
                        UmengShareListener.shareWeixinMiniProgram(mActivity, web, "/pages/update/updateDetail/main?dynamicId=" + shareNewBean.getId(), false);
                    }
                });
            } else {
                EasyPermissions.requestPermissions(this, "需要先同意相关权限，才可以分享成功哦！", 10, ConstantUtil.mUMSharePermissionList);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 10) {
            shareMovement();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 10) {
            ToastUtil.show("请同意分享所需要的权限!");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Message 5 is handled whatever its where value, so a follow made on any page updates
        // every row by that author. The follow value copied in is the event's where number as a
        // string.
        if (event.getMessage() == 5) {
            for (int i = 0; i < data.size(); i++) { //当其它页面关注某人后，设置本页面的所有 该球员 的关注状态更改
                PlayerCircleNewsBean playerCircleNewsBean = data.get(i);
                if (TextUtils.equals(playerCircleNewsBean.getUserId(), event.getUserId())) {
                    //更改关注状态
                    data.get(i).setIsFollow(event.getWhere() + "");//0 已关注 ，1  未关注
                }
            }
            dynamicAdapter.notifyDataSetChanged();
        } else if (event.getWhere() == 1) {   //本页面消息接受处理
            if (event.getMessage() == 1) {   //刷新列表
                binding.refresh.autoRefresh();
            } else if (event.getMessage() == 2) {   //更新当前条目数据
                // Only the first row with the event's post id is patched: like count, like state,
                // like id and comment count. The method then returns, so no further rows are
                // checked. If no row matches, nothing is redrawn.
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(data.get(i).getId(), event.getPlayerCircleNewsBean().getId())) {
                        data.get(i).setThumNumber(event.getPlayerCircleNewsBean().getThumNumber());  //更改点赞数量
                        data.get(i).setIsThumb(event.getPlayerCircleNewsBean().getIsThumb());  //更改点赞状态
                        data.get(i).setThumbId(event.getPlayerCircleNewsBean().getThumbId());  //更改点赞ID
                        data.get(i).setCommentNumber(event.getPlayerCircleNewsBean().getCommentNumber());  //更改评论数量
                        dynamicAdapter.notifyDataSetChanged();
                        return;
                    }
                }

            } else if (event.getMessage() == 3) {  //删除列表数据
                // position stays -1 when the post is not in the list. The list is still redrawn
                // but nothing is removed.
                int position = -1;
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(data.get(i).getId(), event.getPlayerCircleNewsBean().getId())) {
                        position = i;
                        break;
                    }
                }
                if (position >= 0) {
                    data.remove(position);
                }
                dynamicAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 点赞
     */
    private void addThumb(String newsId) {
        HttpUtil.getDefault(UrlService.class).addThumb(newsId)
                .compose(Api.handlerResult()).subscribe(new RequestCallBack<ThumbBean>(mActivity) {
            @Override
            public void onSuccess(ThumbBean result) {
                // The server's total like count and new like id replace the row's values. The
                // updated bean is then posted on the bus instead of redrawing here, so this
                // fragment and any other registered page update the same post through their event
                // handlers.
                for (int i = 0; i < data.size(); i++) {
                    PlayerCircleNewsBean playerCircleNewsBean = data.get(i);
                    if (TextUtils.equals(playerCircleNewsBean.getId(), newsId)) {
                        // Marks the row with the like-state value this code uses after a
                        // successful like. downThumb uses 1 after an unlike.
                        data.get(i).setIsThumb(2 + "");
                        data.get(i).setThumNumber(result.getAllThumbNum());  //返回总点赞数
                        data.get(i).setThumbId(result.getThumbId());
                        //发送本页面刷新列表
                        MessageEvent messageEvent = new MessageEvent(2, 1);
                        messageEvent.setPlayerCircleNewsBean(data.get(i));
                        EventBus.getDefault().post(messageEvent);
                        break;
                    }
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // On failure the data is unchanged, and redrawing makes the row show the state
                // still held in data.
                dynamicAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 取消点赞
     */
    private void downThumb(PlayerCircleNewsBean newsBean) {
        HttpUtil.getDefault(UrlService.class).downThumb(newsBean.getId())
                .compose(Api.handlerResult()).subscribe(new RequestCallBack<String>(mActivity) {
            @Override
            public void onSuccess(String result) {
                for (int i = 0; i < data.size(); i++) {
                    PlayerCircleNewsBean playerCircleNewsBean = data.get(i);
                    if (TextUtils.equals(playerCircleNewsBean.getId(), newsBean.getId())) {
                        data.get(i).setIsThumb(1 + "");
                        data.get(i).setThumNumber(result);  //返回总点赞数
                        // Clears the like id because the like no longer exists. The result string
                        // from the server is the new total count.
                        data.get(i).setThumbId("");
                        //发送本页面刷新列表
                        MessageEvent messageEvent = new MessageEvent(2, 1);
                        messageEvent.setPlayerCircleNewsBean(data.get(i));
                        EventBus.getDefault().post(messageEvent);
                        break;
                    }
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                dynamicAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加粉
     */
    private void addFocus(PlayerCircleNewsBean newsBean) {
        HttpUtil.getDefault(UrlService.class).addFollow(newsBean.getUserId())
                .compose(Api.handlerResult()).subscribe(new RequestCallBack<Object>(mActivity) {
            @Override
            public void onSuccess(Object result) {
                //发送本页面关注球员刷新列表
                MessageEvent event = new MessageEvent(5, 2);    //更改关注为已关注状态
                event.setUserId(newsBean.getUserId());    //动态发布者id
                EventBus.getDefault().post(event);

                ToastUtil.show("已关注");
            }

            @Override
            public void onFailure(String code, String errorMsg) {

            }
        });
    }

    /**
     * 添加置顶
     */
    private void addStick(PlayerCircleNewsBean newsBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("topicId", topicId);
        map.put("newsId", newsBean.getId());
        HttpUtil.getDefault(UrlService.class).stickNews(map).compose(Api.handlerResult()).subscribe(new RequestCallBack<Object>(mActivity) {
            @Override
            public void onSuccess(Object result) {
                //重新获取置顶条目
                ((TopicDetailActivity) getActivity()).getData();
                EventBus.getDefault().post(new MessageEvent(1, 1));
            }

            @Override
            public void onFailure(String code, String errorMsg) {

            }
        });
    }

    /**
     * 获取数据
     */
    private void getData(int refreshType) {
        Map<String, Object> map = new HashMap<>();
        if (dynamicType == 0) {
            map.put("dynamicListType", 7);  //7：评论热度，8：时间排序
        } else if (dynamicType == 1) {
            map.put("dynamicListType", 8);
        }
        map.put("topicId", topicId);
        map.put("pn", pageNum);
        map.put("count", pageSize);
        HttpUtil.getDefault(UrlService.class).findDynamicList(map)
                .compose(Api.handlerResult()).subscribe(new RequestCallBack<List<PlayerCircleNewsBean>>(mActivity) {
            @Override
            public void onSuccess(List<PlayerCircleNewsBean> playerCircleNewsBeans) {
                // An empty or null page adds nothing but still finishes the animation and updates
                // the empty view.
                if (!StringUtil.isEmpty(playerCircleNewsBeans)) {
                    data.addAll(playerCircleNewsBeans);
                }
                if (refreshType == REFRESH) {
                    binding.refresh.finishRefresh();
                }
                if (refreshType == LOAD) {
                    binding.refresh.finishLoadMore();
                }
                dynamicAdapter.setData();
                // Load-more stays on only while every page so far came back full. For example,
                // with pageSize 5 and pageNum 2, 10 rows keep it on, but 8 rows turn it off as the
                // last page was short.
                binding.refresh.setEnableLoadMore(data.size() >= pageSize * pageNum);
                // When the adapter reports a top entry, one row is not counted. A list holding
                // only that entry therefore still shows the empty view with the invitation text.
                updateEmptyOrNetErrorView(dynamicAdapter.getIsExistTop() ? data.size() - 1 > 0 : data.size() > 0, true, "暂无人讨论，快来抢占第一楼!", R.drawable.ic_topic_empty);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // A refresh failure empties the list, so the empty or error view replaces the old
                // rows; a load-more failure keeps the rows and steps the page number back.
                if (refreshType == REFRESH) {
                    data.clear();
                    binding.refresh.finishRefresh();
                }
                if (refreshType == LOAD) {
                    pageNum = pageNum - 1;
                    binding.refresh.finishLoadMore();
                }
                dynamicAdapter.setData();
                // The second flag is false only for the framework's network error code, and true
                // for any other failure code.
                updateEmptyOrNetErrorView(data.size() > 0, TextUtils.equals(code, Api.NET_ERROR_CODE) ? false : true);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone after this, so the bus must stop delivering events that touch binding
        // and the adapter.
        EventBus.getDefault().unregister(this);
    }

}
