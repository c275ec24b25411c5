/*
 * Shows a paged, pull-to-refresh feed of player posts, picking the server list by the dynamicType
 * argument, and lets the user like, unlike, follow and share each post. initView wires the refresh
 * layout and the adapter. Both refresh callbacks go through getData, which adds each page from the
 * server to the data list that the adapter draws. Like, unlike and follow results are written back
 * into the matching entries of data. EventBus events received while the view exists update entries
 * in place or reload the list. Sharing keeps the chosen post in shareNewBean so the permission
 * callback can resume it.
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
import com.valvovik.football.adapter.DynamicAdapter;
import com.valvovik.football.bean.AttachListBean;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.bean.PlayerCircleNewsBean;
import com.valvovik.football.bean.ThumbBean;
import com.valvovik.football.databinding.FragmentPlayerDynamicBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.DynamicDealDialog;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;
import com.valvovik.football.view.UmengShareListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class PlayerDynamicFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    private FragmentPlayerDynamicBinding binding;
    /**
     * Chooses the request: 0, 1 and 2 map to dynamicListType 5, 6 and 1, and 3 maps to 2 and also
     * sends cityName.
     */
    private int dynamicType;
    /**
     * One-based page index. A refresh resets it to 1, a load-more raises it before the request,
     * and a failed load-more lowers it again.
     */
    private int pageNum = 1;
    private DynamicAdapter dynamicAdapter;
    private String city;
    /**
     * Items asked for per page; getData also uses it to decide whether another page can exist.
     */
    private int pageSize = 5;
    private int REFRESH = 0;
    private int LOAD = 1;
    /**
     * The list handed to DynamicAdapter. This fragment changes it in place and then notifies the
     * adapter, so the two must stay in step.
     */
    private List<PlayerCircleNewsBean> data = new ArrayList<>();
    /**
     * Kept so that shareMovement can run again from onPermissionsGranted after the permission
     * dialog.
     */
    private PlayerCircleNewsBean shareNewBean;

    /**
     * The type and city go into the arguments Bundle, which Android restores when it recreates the
     * fragment; onCreateView reads them back from there.
     */
    public static PlayerDynamicFragment getInstance(int dynamicType, String city) {
        PlayerDynamicFragment rankingFragment = new PlayerDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dynamicType", dynamicType);
        bundle.putString("city", city);
        rankingFragment.setArguments(bundle);
        return rankingFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_player_dynamic, container, false);
        // A missing type falls back to 0, the first feed mapping in getData.
        dynamicType = getArguments().getInt("dynamicType", 0);
        city = getArguments().getString("city");
        // Registered here and unregistered in onDestroyView, so onMessageEvent only changes the
        // list while the binding and adapter exist.
        EventBus.getDefault().register(this);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The retry on the empty or error view calls autoRefresh, which reaches onRefresh and so
        // getData(REFRESH).
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ///加载更多
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ///刷新
                getData(REFRESH);
            }
        });
        dynamicAdapter = new DynamicAdapter(mActivity, data);
        binding.rvDynamic.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvDynamic.addItemDecoration(new RecycleViewDivider(getContext(),
                LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.color_000000)));
        ((DefaultItemAnimator) binding.rvDynamic.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvDynamic.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemClickListener(new DynamicAdapter.OnItemClickListener() {
            @Override
            public void onLikeClick(PlayerCircleNewsBean playerCircleNewsBean) {
                addThumb(playerCircleNewsBean.getId());
            }

            @Override
            public void onUnLikeClick(PlayerCircleNewsBean playerCircleNewsBean) {
                downThumb(playerCircleNewsBean);
            }

            @Override
            public void onFocusClick(PlayerCircleNewsBean playerCircleNewsBean) {
                // An isFollow of "1" sends a follow request. Any other value opens
                // DynamicDealDialog with its cancel-follow, report and block actions.
                if (TextUtils.equals(playerCircleNewsBean.getIsFollow(), "1")) {
                    addFocus(playerCircleNewsBean);
                } else {
                    DynamicDealDialog.showShareDialog(mActivity, playerCircleNewsBean.getId(),
                            playerCircleNewsBean.getUserId(), new DynamicDealDialog.OnCancelFocusListener() {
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
                                    // After a block succeeds the whole list is reloaded.
                                    binding.refresh.autoRefresh();
                                }
                            });
                }
            }

            @Override
            public void onShareClick(PlayerCircleNewsBean playerCircleNewsBean) {
                // The post is stored before shareMovement, because a permission prompt ends this
                // call and the share resumes later from the stored value.
                shareNewBean = playerCircleNewsBean;
                shareMovement();
            }

            @Override
            public void onThumbPictureClick(int position, List<String> urlList) {
                ImageViewActivity.startActivity(mActivity, urlList, position);
            }
        });

        // The city feed loads at start only when a city is known; otherwise nothing loads until
        // notityCity supplies one.
        if (dynamicType == 3) {
            if (!StringUtil.isEmpty(city)) {
                binding.refresh.autoRefresh();
            }
        } else {
            //刷新
            binding.refresh.autoRefresh();
        }
    }


    private void shareMovement() {
        // Does nothing until a post has been chosen by onShareClick.
        if (shareNewBean != null) {
            if (EasyPermissions.hasPermissions(mActivity, ConstantUtil.mUMSharePermissionList)) {
                // The share link joins the post id with the current player's user id.
                final UMWeb umWeb = new UMWeb(UrlService.ShareDynamicUrl + shareNewBean.getId() + "&userId=" + UserInfo.player.getUserId());
                // Posts with empty text use a fixed title instead.
                umWeb.setTitle(StringUtil.isEmpty(shareNewBean.getContent()) ?
                        "我发布了图片动态..." : shareNewBean.getContent());
                UMImage umImage;
                // The thumbnail is the first attachment's URL when that attachment's type is 1;
                // otherwise it is the poster's image.
                if (!StringUtil.isEmpty(shareNewBean.getAttachList()) && shareNewBean.getAttachList().get(0).getAttachType() == 1) {
                    umImage = new UMImage(mActivity, shareNewBean.getAttachList().get(0).getAttachUrl());
                } else {
                    umImage = new UMImage(mActivity, shareNewBean.getPlayerImg());
                }
                umImage.compressStyle = UMImage.CompressStyle.SCALE;
                umWeb.setThumb(umImage);  //缩略图
                umWeb.setDescription("点击查看");
                UmengShareListener.showShareDialog(mActivity, umWeb,
                        new UmengShareListener.OnWeixinAppletListener() {
                            @Override
                            public void onWeixinApplet() {
                                // The mini-program share opens a page path that carries the same
                                // post id as the web link.
                                UmengShareListener.shareWeixinMiniProgram(mActivity, umWeb,
                                        "/pages/update/updateDetail/main?dynamicId=" + shareNewBean.getId(), false);
                            }
                        });
            } else {
                // Request code 10 is what onPermissionsGranted and onPermissionsDenied check to
                // recognise this share request.
                EasyPermissions.requestPermissions(this, "需要先同意相关权限，才可以分享成功哦！",
                        10, ConstantUtil.mUMSharePermissionList);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Calls shareMovement again; its permission check now passes and it shares the stored
        // shareNewBean.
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
        // Message 5 is a follow change. Every post by event.getUserId() gets isFollow set to
        // event.getWhere() as a string, for example where 2 becomes "2". All rows are then
        // redrawn.
        if (event.getMessage() == 5) {
            for (int i = 0; i < data.size(); i++) {
                PlayerCircleNewsBean playerCircleNewsBean = data.get(i);
                if (TextUtils.equals(playerCircleNewsBean.getUserId(), event.getUserId())) {
                    data.get(i).setIsFollow(event.getWhere() + "");
                }
            }
            dynamicAdapter.notifyDataSetChanged();
        } else {
            // Other messages are acted on only when where is 1. Messages 1 and 3 reload the list.
            if (event.getWhere() == 1) {
                if (event.getMessage() == 1) {
                    binding.refresh.autoRefresh();
                } else if (event.getMessage() == 2) {
                    // Message 2 copies the thumb count, thumb state, thumb id and comment count
                    // into the first post with the same id, then stops. If no post matches,
                    // nothing is redrawn.
                    for (int i = 0; i < data.size(); i++) {
                        if (TextUtils.equals(data.get(i).getId(), event.getPlayerCircleNewsBean().getId())) {
                            data.get(i).setThumNumber(event.getPlayerCircleNewsBean().getThumNumber());
                            data.get(i).setIsThumb(event.getPlayerCircleNewsBean().getIsThumb());
                            data.get(i).setThumbId(event.getPlayerCircleNewsBean().getThumbId());
                            data.get(i).setCommentNumber(event.getPlayerCircleNewsBean().getCommentNumber());
                            dynamicAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                } else if (event.getMessage() == 3) {
                    binding.refresh.autoRefresh();
                }
            }
        }
    }

    /**
     * 点赞
     *
     * @param newsId
     */
    private void addThumb(final String newsId) {
        // On success the first post with newsId is marked isThumb "2" and given the server's total
        // count and thumb id. Only that row is redrawn.
        HttpUtil.getDefault(UrlService.class).addThumb(newsId)
                .compose(Api.<ThumbBean>handlerResult())
                .subscribe(new RequestCallBack<ThumbBean>(mActivity) {
                    @Override
                    public void onSuccess(ThumbBean result) {
                        for (int i = 0; i < data.size(); i++) {
                            PlayerCircleNewsBean playerCircleNewsBean = data.get(i);
                            if (TextUtils.equals(playerCircleNewsBean.getId(), newsId)) {
                                data.get(i).setIsThumb("2");
                                data.get(i).setThumNumber(result.getAllThumbNum());
                                data.get(i).setThumbId(result.getThumbId());
                                dynamicAdapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // On failure the data is left as it was and every row is redrawn from it.
                        dynamicAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 取消点赞
     *
     * @param newsBean
     */
    private void downThumb(final PlayerCircleNewsBean newsBean) {
        // On success the post is marked isThumb "1", its count becomes the server's returned
        // string, and its thumb id is cleared.
        HttpUtil.getDefault(UrlService.class).downThumb(newsBean.getId())
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        for (int i = 0; i < data.size(); i++) {
                            PlayerCircleNewsBean playerCircleNewsBean = data.get(i);
                            if (TextUtils.equals(playerCircleNewsBean.getId(), newsBean.getId())) {
                                data.get(i).setIsThumb("1");
                                data.get(i).setThumNumber(result);
                                data.get(i).setThumbId("");
                                dynamicAdapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        dynamicAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 关注
     *
     * @param newsBean
     */
    private void addFocus(final PlayerCircleNewsBean newsBean) {
        // The list is not changed here. Success posts a MessageEvent carrying the followed user
        // id, and registered subscribers, this fragment included, update isFollow in
        // onMessageEvent.
        HttpUtil.getDefault(UrlService.class).addFollow(newsBean.getUserId())
                .compose(Api.<Object>handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity) {
                    @Override
                    public void onSuccess(Object result) {
                        MessageEvent event = new MessageEvent(5, 2);
                        event.setUserId(newsBean.getUserId());
                        EventBus.getDefault().post(event);
                        ToastUtil.show("已关注");
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                    }
                });
    }

    /**
     * A refresh clears data and redraws before the request is sent, so the list stays empty until
     * the response arrives.
     */
    private void getData(final int refreshType) {
        if (refreshType == REFRESH) {
            pageNum = 1;
            data.clear();
            dynamicAdapter.notifyDataSetChanged();
        } else {
            pageNum++;
        }
        Map<String, Object> map = new HashMap<>();
        // A dynamicType outside 0 to 3 sends no dynamicListType, only pn and count.
        if (dynamicType == 0) {
            map.put("dynamicListType", 5);
        } else if (dynamicType == 1) {
            map.put("dynamicListType", 6);
        } else if (dynamicType == 2) {
            map.put("dynamicListType", 1);
        } else if (dynamicType == 3) {
            map.put("dynamicListType", 2);
            map.put("cityName", city);
        }
        map.put("pn", pageNum);
        map.put("count", pageSize);
        HttpUtil.getDefault(UrlService.class).findDynamicList(map)
                .compose(Api.<List<PlayerCircleNewsBean>>handlerResult())
                .subscribe(new RequestCallBack<List<PlayerCircleNewsBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<PlayerCircleNewsBean> playerCircleNewsBeans) {
                        // A null or empty page leaves data unchanged, though the refresh or load
                        // state is still finished below.
                        if (!StringUtil.isEmpty(playerCircleNewsBeans)) {
                            data.addAll(playerCircleNewsBeans);
                        }
                        if (refreshType == REFRESH) {
                            binding.refresh.finishRefresh();
                        }
                        if (refreshType == LOAD) {
                            binding.refresh.finishLoadMore();
                        }
                        dynamicAdapter.notifyDataSetChanged();
                        // Type 0 always allows load more. Other types allow it only while every
                        // page so far came back full. For example, with pageSize 5 and pageNum 2
                        // at least 10 items are needed, so 8 items turn load more off.
                        if (dynamicType == 0) {
                            binding.refresh.setEnableLoadMore(true);
                        } else {
                            binding.refresh.setEnableLoadMore(data.size() >= pageSize * pageNum);
                        }
                        // The first argument is whether any rows exist. Success always passes true
                        // as the second argument.
                        updateEmptyOrNetErrorView(data.size() > 0, true);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failed refresh empties the list; a failed load-more keeps the loaded
                        // pages and steps back to the previous page. The second flag is false only
                        // for code "-1".
                        if (refreshType == REFRESH) {
                            data.clear();
                            binding.refresh.finishRefresh();
                        }
                        if (refreshType == LOAD) {
                            pageNum--;
                            binding.refresh.finishLoadMore();
                        }
                        dynamicAdapter.notifyDataSetChanged();
                        updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the new city and reloads. getData(REFRESH) clears the list and asks for page 1 with
     * the new cityName, without the autoRefresh animation.
     */
    public void notityCity(String city) {
        pageNum = 1;
        this.city = city;
        getData(REFRESH);
    }
}
