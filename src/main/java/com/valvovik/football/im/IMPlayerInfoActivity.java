/*
 * Shows the profile of the other party in a one-to-one chat and offers follow/unfollow, a
 * message-shield switch, clearing the local chat history, and opening the player's full profile.
 * The profile comes from the server by userId; until that request succeeds `chatUserInfoBean` is
 * null and every handler that needs it returns early or undoes the user's change. The
 * settingSwitch flag is raised around each change the code makes to the switch, so that only user
 * toggles send a shield request. A successful shield change is also sent over XMPP to the other
 * party's phone, and clearing history resets that phone's conversation and posts it so the
 * conversation list reloads.
 */
package com.valvovik.football.im;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.Application;
import com.valvovik.football.R;
import com.valvovik.football.activity.PlayerInfoActivity;
import com.valvovik.football.bean.ChatUserInfoBean;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.cache.ChatMessageEvent;
import com.valvovik.football.cache.Conversation;
import com.valvovik.football.cache.MessageBean;
import com.valvovik.football.cache.XMPPMessage;
import com.valvovik.football.databinding.ActivityImPlayerInfoBinding;
import com.valvovik.football.im.model.repository.LocalRepository;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.DynamicDealDialog;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.util.XMPPUtil;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class IMPlayerInfoActivity extends BaseActivity {
    private ActivityImPlayerInfoBinding binding;
    private String userId;
    private String phone;
    /**
     * Null until getChatUserInfo succeeds; on failure it stays null, leaving the follow, shield
     * and head-image handlers inert.
     */
    private ChatUserInfoBean chatUserInfoBean;
    /**
     * True only while code itself changes swMsg, telling the switch listener not to treat the
     * change as a user toggle.
     */
    private boolean settingSwitch;

    /**
     * Both extras are read back in initVar: userId drives the server requests, and phone keys the
     * local messages and conversation and addresses the XMPP message.
     */
    public static void startActivity(Activity context, String userId, String phone) {
        Intent intent = new Intent(context, IMPlayerInfoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        userId = getIntent().getExtras().getString("userId");
        phone = getIntent().getExtras().getString("phone");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_im_player_info);
        ToolBarUtil.getInstance(mActivity).setTitle("聊天信息").build();
        binding.tvCare.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (chatUserInfoBean == null) {
                    return;
                }
                // The selected state of tvCare mirrors the follow status, so a selected button
                // means the user is already followed and a tap cancels the follow.
                if (binding.tvCare.isSelected()) {
                    cancleFocus();
                } else {
                    addFocus();
                }

            }
        });
        // Also fires when the checked state changes in code; such changes made while settingSwitch
        // is set are ignored.
        binding.swMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (settingSwitch) {
                    return;
                }
                // Before the profile has loaded there is no receiver id to send, so the toggle is
                // undone.
                if (chatUserInfoBean == null) {
                    settingSwitch = true;
                    buttonView.setChecked(!isChecked);
                    settingSwitch = false;
                    return;
                }
                // Sends the switch's new checked state to the server; on failure the switch is
                // reverted.
                updateShieldState();
            }
        });
        binding.tvClearRecord.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The clearing work runs in the listener passed to the confirmation dialog.
                DialogHelper.showSureOrCancelDialog(mActivity, "清除聊天记录", "您确定清除聊天记录吗？", "确定", "取消", new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Loads the stored messages for this phone; when none exist, nothing is
                        // deleted and the conversation is left unchanged.
                        Observable<List<MessageBean>> messageList = LocalRepository.getInstance().getMessageList(phone);
                        messageList.observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<List<MessageBean>>() {
                                    @Override
                                    public void call(List<MessageBean> messageBeanList) {
                                        if (!StringUtil.isEmpty(messageBeanList)) {
                                            // After the deletion completes, a toast is shown and a
                                            // ChatMessageEvent of type 0 is posted on EventBus.
                                            Observable<Void> voidObservable = LocalRepository.getInstance().deleteMessageByPhone(messageBeanList);
                                            voidObservable.observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Action1<Void>() {
                                                        @Override
                                                        public void call(Void v) {
                                                            ToastUtil.show("删除成功");
                                                            ChatMessageEvent chatMessageEvent = new ChatMessageEvent();
                                                            chatMessageEvent.setType(0);
                                                            EventBus.getDefault().post(chatMessageEvent);
                                                        }
                                                    });
                                            // This lookup is subscribed at the same time as the
                                            // deletion above, not after it. It resets the unread
                                            // count and last-message text, saves the conversation,
                                            // and posts it, which makes IMListActivity reload its
                                            // rows.
                                            Observable<Conversation> conversationObservable = LocalRepository.getInstance().getConversation(phone);
                                            conversationObservable.observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Action1<Conversation>() {
                                                        @Override
                                                        public void call(Conversation conversation) {
                                                            conversation.setNewMessageCount(0);
                                                            conversation.setLastMsgText("");
                                                            Observable<Conversation> conversationObservable = LocalRepository.getInstance()
                                                                    .updateConversation(conversation);
                                                            conversationObservable.observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribe(new Action1<Conversation>() {
                                                                        @Override
                                                                        public void call(Conversation conversation) {
                                                                            EventBus.getDefault().post(conversation);
                                                                        }
                                                                    });
                                                        }
                                                    });
                                        }
                                    }
                                });
                    }
                });
            }
        });
        binding.ivPlayerHead.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (chatUserInfoBean == null) {
                    return;
                }
                // Opens the full player profile by the player id from the loaded profile.
                PlayerInfoActivity.startActivity(mActivity, chatUserInfoBean.getPlayer().getId());
            }
        });
    }

    /**
     * Follows the receiver user; on success the button is marked selected and a MessageEvent(5, 2)
     * carrying that user id is posted. A failure is ignored, so the button stays unselected.
     */
    private void addFocus() {
        HttpUtil.getDefault(UrlService.class).addFollow(chatUserInfoBean.getReceiverUserId()).compose(Api.<Object>handlerResult()).subscribe(new RequestCallBack<Object>(mActivity) {
            @Override
            public void onSuccess(Object result) {
                binding.tvCare.setSelected(true);
                MessageEvent event = new MessageEvent(5, 2);
                event.setUserId(chatUserInfoBean.getReceiverUserId());
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailure(String code, String errorMsg) {

            }
        });
    }

    /**
     * The cancel flow, including any confirmation, is handled by DynamicDealDialog; only its
     * success callback clears the selected state.
     */
    private void cancleFocus() {
        DynamicDealDialog.cancelFocus(mActivity, chatUserInfoBean.getReceiverUserId(), new DynamicDealDialog.OnCancelFocusListener() {
            @Override
            public void onSuccess() {
                binding.tvCare.setSelected(false);
            }
        });
    }

    private void updateShieldState() {
        // The new state is captured before the request so a failure can restore its opposite; the
        // server receives 1 when the switch is checked and 0 otherwise.
        final boolean checked = binding.swMsg.isChecked();
        HttpUtil.getDefault(UrlService.class).shieldUser(chatUserInfoBean.getReceiverUserId(), checked ? 1 : 0)
                .compose(Api.handlerResult()).subscribe(new RequestCallBack<Object>(mActivity) {
            @Override
            public void onSuccess(Object result) {
                // After the server accepts the change, an XMPP message of type "10" carrying
                // userId, the switch state and the user's own phone is sent to the other party's
                // phone.
                XMPPMessage xmppMessage = new XMPPMessage();
                xmppMessage.setUserId(userId);
                xmppMessage.setIsShield(binding.swMsg.isChecked() ? 1 : 0);
                xmppMessage.setPhone(UserInfo.phone);
                xmppMessage.setType("10");
                XMPPUtil.sendMessage(Application.xmppConnection, JSONObject.toJSONString(xmppMessage), phone);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // Restores the pre-toggle state with the flag raised, so the revert does not send
                // a second request.
                settingSwitch = true;
                binding.swMsg.setChecked(!checked);
                settingSwitch = false;
            }
        });
    }

    @Override
    protected void initData() {
        // Fetches the chat profile by userId; only on success is chatUserInfoBean set and the
        // screen filled, and a failure leaves both untouched.
        HttpUtil.getDefault(UrlService.class).getChatUserInfo(userId).compose(Api.<ChatUserInfoBean>handlerResult())
                .subscribe(new RequestCallBack<ChatUserInfoBean>(mActivity) {
                    @Override
                    public void onSuccess(ChatUserInfoBean userInfoBean) {
                        chatUserInfoBean = userInfoBean;
                        setUserInfo();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    private void setUserInfo() {
        // The default head image is used as both placeholder and error image, and the photo is
        // cropped to a circle.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).transform(new CircleCrop());
        Glide.with(mActivity).load(chatUserInfoBean.getPlayer().getPhoto()).apply(options).into(binding.ivPlayerHead);
        binding.tvName.setText(chatUserInfoBean.getPlayer().getName());
        // Units are appended to the raw values, so a height of 180 shows as "180cm" and a weight
        // of 75 as "75kg".
        binding.tvHeight.setText(chatUserInfoBean.getPlayer().getHeight() + "cm");
        binding.tvWeight.setText(chatUserInfoBean.getPlayer().getWeight() + "kg");
        binding.tvSite.setText(chatUserInfoBean.getPlayer().getSite());
        // A missing province or city becomes an empty string and a space is always kept between
        // them, so with only a city "X" the text is " X".
        binding.tvArea.setText((StringUtil.isEmpty(chatUserInfoBean.getPlayer().getProvinceName()) ? "": chatUserInfoBean.getPlayer().getProvinceName()) + " " +
                (StringUtil.isEmpty(chatUserInfoBean.getPlayer().getCityName()) ? "" : chatUserInfoBean.getPlayer().getCityName()));
        binding.tvAttention.setText(chatUserInfoBean.getAttentionNum());
        binding.tvFans.setText(chatUserInfoBean.getFanNum());
        // Only an isFollow value of 1 marks the follow button selected; any other value leaves it
        // unselected.
        if (chatUserInfoBean.getIsFollow() == 1) {
            binding.tvCare.setSelected(true);
        } else {
            binding.tvCare.setSelected(false);
        }
        // Only the value 1 checks the switch; settingSwitch keeps the listener from sending a
        // request for this change.
        settingSwitch = true;
        if (chatUserInfoBean.getIsShield() == 1) {
            binding.swMsg.setChecked(true);
        } else {
            binding.swMsg.setChecked(false);
        }
        settingSwitch = false;

    }
}
