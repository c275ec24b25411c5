package com.valvovik.football.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valvovik.football.R;
import com.valvovik.football.activity.EditPlayerInfoActivity;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.activity.MyMovementActivity;
import com.valvovik.football.activity.MyTopicActivity;
import com.valvovik.football.activity.PersonDataActivity;
import com.valvovik.football.activity.SetPersonAbilityActivity;
import com.valvovik.football.activity.SettingActivity;
import com.valvovik.football.activity.center.AttentionActivity;
import com.valvovik.football.activity.center.DynamicMessageActivity;
import com.valvovik.football.activity.center.FansActivity;
import com.valvovik.football.activity.center.MyHonourActivity;
import com.valvovik.football.activity.center.MyJoinedTeamActivity;
import com.valvovik.football.activity.center.PlayerHomeActivity;
import com.valvovik.football.bean.MyCenterBean;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.ble.ui.BleManageActivity;
import com.valvovik.football.cache.Conversation;
import com.valvovik.football.databinding.FragmentMyCenterBinding;
import com.valvovik.football.im.IMListActivity;
import com.valvovik.football.im.model.repository.LocalRepository;
import com.valvovik.football.util.AppBarStateChangeListener;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.UmengShareListener;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MyCenterFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    private FragmentMyCenterBinding binding;
    private int unreadDynamicMsgNum;

    public static MyCenterFragment getInstance() {
        return new MyCenterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_center, container, false);
        init();
        return binding.getRoot();
    }

    private void init() {
        binding.setOnSettingClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserInfo.isLogin()) {
                    SettingActivity.startActivity(mActivity);
                } else {
                    LoginActivity.startActivityForResult(MyCenterFragment.this, 23, true);
                }
            }
        });
        binding.tvGoLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                LoginActivity.startActivityForResult(MyCenterFragment.this, 90, true);
            }
        });
        binding.setOnLlPlayerHomeClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserInfo.isLogin()) {
                    PlayerHomeActivity.startActivity(mActivity);
                } else {
                    LoginActivity.startActivityForResult(MyCenterFragment.this, 23, true);
                }
            }
        });
        binding.setOnLlSmartDeviceClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserInfo.isLogin()) {
                    BleManageActivity.startActivity(mActivity);
                } else {
                    LoginActivity.startActivityForResult(MyCenterFragment.this, 23, true);
                }
            }
        });
        binding.setOnLlJoinedTeamClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserInfo.isLogin()) {
                    MyJoinedTeamActivity.startActivity(mActivity, "我加入的球队");
                } else {
                    LoginActivity.startActivityForResult(MyCenterFragment.this, 23, true);
                }
            }
        });
        binding.setOnLlMatchDataClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserInfo.isLogin()) {
                    PersonDataActivity.startActivity(mActivity, UserInfo.player.getId(), UserInfo.player.getSex());
                } else {
                    LoginActivity.startActivityForResult(MyCenterFragment.this, 23, true);
                }
            }
        });
        binding.setOnLlMyHonourClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserInfo.isLogin()) {
                    MyHonourActivity.startActivity(mActivity, UserInfo.player.getId());
                } else {
                    LoginActivity.startActivityForResult(MyCenterFragment.this, 23, true);
                }
            }
        });
        binding.setOnMyAbilityModelClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserInfo.isLogin()) {
                    SetPersonAbilityActivity.startActivity(mActivity);
                } else {
                    LoginActivity.startActivityForResult(MyCenterFragment.this, 23, true);
                }
            }
        });
        binding.setOnRlDynamicMessageClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserInfo.isLogin()) {
                    DynamicMessageActivity.startActivity(mActivity, 0, unreadDynamicMsgNum);
                    binding.tvDynamicMessage.setVisibility(View.GONE);
                } else {
                    LoginActivity.startActivityForResult(MyCenterFragment.this, 23, true);
                }
            }
        });
        binding.setOnRlChatMessageClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                IMListActivity.startActivity(mActivity);
            }
        });
        binding.setOnLlAttentionClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserInfo.isLogin()) {
                    AttentionActivity.startActivity(mActivity);
                } else {
                    LoginActivity.startActivityForResult(MyCenterFragment.this, 23, true);
                }
            }
        });
        binding.setOnLlFansNumClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserInfo.isLogin()) {
                    FansActivity.startActivity(mActivity);
                } else {
                    LoginActivity.startActivityForResult(MyCenterFragment.this, 23, true);
                }
            }
        });
        binding.setOnLlDynamicNumClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserInfo.isLogin()) {
                    MyMovementActivity.startActivity(mActivity, UserInfo.player.getId(), "我的动态");
                } else {
                    LoginActivity.startActivityForResult(MyCenterFragment.this, 23, true);
                }
            }
        });
        binding.setOnLlTopicNumClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MyTopicActivity.startActivity(mActivity);
            }
        });
        binding.setOnRlShareClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                share();
            }
        });

        binding.collapsingToolbarLayout.setTitleEnabled(false);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    binding.tvTitle.setVisibility(View.VISIBLE);
                } else if (state == State.EXPANDED) {
                    binding.tvTitle.setVisibility(View.GONE);
                } else {
                    binding.tvTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getUnreadMessageCount();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUnreadMessageCount();
            initData();
        }
    }

    private void initData() {
        if (!UserInfo.isLogin()) {//未登录
            binding.llNoLogin.setVisibility(View.VISIBLE);
            binding.llUser.setVisibility(View.GONE);
            binding.llUserInfo.setVisibility(View.INVISIBLE);
        } else {//登录状态
            binding.llNoLogin.setVisibility(View.GONE);
            binding.llUser.setVisibility(View.VISIBLE);
            binding.llUserInfo.setVisibility(View.VISIBLE);
            HttpUtil.getDefault(UrlService.class).myCenter()
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<MyCenterBean>(mActivity) {
                        @Override
                        public void onSuccess(MyCenterBean myCenterBean) {
                            setCenterData(myCenterBean);
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            setCenterData(null);
                        }
                    });
        }
    }

    private void setCenterData(MyCenterBean myCenterBean) {
        if (myCenterBean == null) {
            myCenterBean = new MyCenterBean();
        }
        binding.tvAttentionNum.setText(String.valueOf(myCenterBean.getFollowNums()));
        binding.tvFansNum.setText(String.valueOf(myCenterBean.getFansNums()));
        binding.tvDynamicNum.setText(String.valueOf(myCenterBean.getMyDynamicNums()));
        binding.tvTopicNum.setText(String.valueOf(myCenterBean.getMyTopicNums()));

        unreadDynamicMsgNum = myCenterBean.getDynamicMessageNums();
        if (unreadDynamicMsgNum > 0) {
            binding.tvDynamicMessage.setVisibility(View.VISIBLE);
            binding.tvDynamicMessage.setText(unreadDynamicMsgNum + "条新消息");
            binding.tvDynamicMessage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_recording), null, null, null);
        } else {
            binding.tvDynamicMessage.setVisibility(View.GONE);
        }
        PlayerInfoBean playerInfoBean = myCenterBean.getPlayer();
        if (playerInfoBean != null) {
            Glide.with(binding.ivHead)
                    .load(playerInfoBean.getPhoto())
                    .apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head))
                    .into(binding.ivHead);
            binding.ivHead.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (playerInfoBean != null) {
                        EditPlayerInfoActivity.startActivity(mActivity);
                    }
                }
            });
            //名字
            binding.tvTitle.setText(StringUtil.getNullText(playerInfoBean.getName()));
            binding.tvUser.setText(StringUtil.getNullText(playerInfoBean.getName()));
            //性别
            Drawable drawable = getResources().getDrawable(playerInfoBean.getSex() == 2 ? R.drawable.pc_icon_woman : R.drawable.pc_icon_man);
            binding.ivSex.setImageDrawable(drawable);
        } else {
            Glide.with(binding.ivHead)
                    .load("")
                    .apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head))
                    .into(binding.ivHead);
            //名字
            binding.tvTitle.setText("球友");
            binding.tvUser.setText("球友");
            //性别
            Drawable drawable = getResources().getDrawable(R.drawable.ic_girl_checked);
            binding.ivSex.setImageDrawable(drawable);
        }
    }

    private void getUnreadMessageCount() {
        LocalRepository.getInstance().getConversationList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Conversation>>() {
                    @Override
                    public void call(List<Conversation> conversationList) {
                        if (StringUtil.isEmpty(conversationList)) {
                            binding.tvChatMessage.setVisibility(View.GONE);
                        } else {
                            int count = 0;
                            for (Conversation conversation : conversationList) {
                                count += conversation.getNewMessageCount();
                            }
                            if (count > 0) {
                                binding.tvChatMessage.setVisibility(View.VISIBLE);
                                binding.tvChatMessage.setText(count + "条新消息");
                            } else {
                                binding.tvChatMessage.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void share() {
        if (EasyPermissions.hasPermissions(getActivity(), ConstantUtil.mUMSharePermissionList)) {
            UMWeb web = new UMWeb(UrlService.ShareAppUrl);
            web.setTitle("推荐绿茵圈");
            UMImage umImage = new UMImage(mActivity, R.drawable.ic_launcher);
            umImage.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(umImage);
            web.setDescription("我正在使用绿茵圈app，我想，这个app你也会喜欢的，所以将她推荐给你。");
            UmengShareListener.showShareDialog(mActivity, web, null);
        } else {
            EasyPermissions.requestPermissions(this, "需要先同意相关权限，才可以分享成功哦！", 10,
                    ConstantUtil.mUMSharePermissionList);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 10) {
            share();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 10) {
            ToastUtil.show("请同意分享所需要的权限!");
        }
    }
}
