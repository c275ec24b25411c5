/*
 * Runs the chat screen for one conversation named in the launching intent. Stored messages are
 * read from LocalRepository into msgList, which the adapter displays. New messages arrive as
 * EventBus MessageBean events and are appended only when their common phone matches this
 * conversation. send saves the typed message locally and posts it on EventBus, so it reaches the
 * list through that same handler. It also delivers the message over XMPP on a worker thread unless
 * the chat is a group or isShield is non-zero, and it creates or updates the stored Conversation
 * row. The activity registers with EventBus in init and unregisters in onDestroy.
 */
package com.valvovik.football.im;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.NetworkUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.valvovik.football.Application;
import com.valvovik.football.R;
import com.valvovik.football.adapter.IMChatAdapter;
import com.valvovik.football.bean.ChatUserInfoBean;
import com.valvovik.football.cache.ChatMessageEvent;
import com.valvovik.football.cache.Conversation;
import com.valvovik.football.cache.MessageBean;
import com.valvovik.football.cache.XMPPMessage;
import com.valvovik.football.databinding.ActivityImChatBinding;
import com.valvovik.football.im.model.repository.LocalRepository;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.util.XMPPUtil;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class IMChatActivity extends BaseActivity {
    private ActivityImChatBinding binding;
    /**
     * This one key ties everything together: it filters incoming MessageBean events, selects
     * stored messages and the Conversation row, and is the XMPP recipient in send.
     */
    private String conversationName;//会话name 用户手机号或者群手机号
    /**
     * When true, send still saves the message locally but skips XMPP delivery.
     */
    private boolean isGroupConversation;
    private String playerName;
    private String playerPhoto;
    private String userId;
    private String inputString;//输入框信息
    private List<MessageBean> msgList = new ArrayList<>();
    private IMChatAdapter imChatAdapter;
    /**
     * Starts at 0. It is overwritten by the chat-user request in initData and by type-1
     * ChatMessageEvents for this phone. Any non-zero value stops XMPP delivery in send, and the
     * current value is copied into each saved message.
     */
    private int isShield;//是否屏蔽

    /**
     * 启动会话参数为会话名
     */
    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, IMChatActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        conversationName = getIntent().getStringExtra("name");
        playerName = getIntent().getStringExtra("playerName");
        isGroupConversation = getIntent().getBooleanExtra("isGroupConversation", false);
        playerPhoto = getIntent().getStringExtra("playerPhoto");
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_im_chat);
        // Registration must happen before message events can reach this activity; onDestroy holds
        // the matching unregister.
        EventBus.getDefault().register(this);

        binding.tvTitle.setText(playerName);
        imChatAdapter = new IMChatAdapter(mActivity, msgList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        binding.rvChat.setLayoutManager(linearLayoutManager);
        binding.rvChat.setAdapter(imChatAdapter);

        // The multi-line input type together with setSingleLine(false) lets long text wrap in the
        // box.
        binding.etChat.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        binding.etChat.setSingleLine(false);
        binding.etChat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action triggers send. Returning false leaves the
                // editor's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                }
                return false;
            }
        });
        binding.ivBack.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        binding.ivChatMore.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                IMPlayerInfoActivity.startActivity(mActivity, userId, conversationName);
            }
        });
        binding.etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text greys out and disables the send button, so the button path cannot
                // fire on empty input. The keyboard path relies on the empty check inside send
                // instead.
                if (StringUtil.isEmpty(s.toString())) {
                    binding.tvSendMsg.setTextColor(getResources().getColor(R.color.color_cccccc));
                    binding.tvSendMsg.setEnabled(false);
                } else {
                    binding.tvSendMsg.setTextColor(getResources().getColor(R.color.color_3BEBFF));
                    binding.tvSendMsg.setEnabled(true);
                }
            }
        });
        binding.tvSendMsg.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                send();
            }
        });
    }

    /**
     * 接收处理消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMessageEvent(MessageBean message) {
        // Messages for other conversations are ignored. Because send posts each saved message on
        // EventBus, messages typed here also appear through this path.
        if (message.getCommonPhone().equals(conversationName)) {
            msgList.add(message);
            imChatAdapter.notifyDataSetChanged();
            // size() - 1 is at least 0 here, because an element was just added.
            binding.rvChat.smoothScrollToPosition(msgList.size() - 1);
            Observable<Conversation> conversationObservable = LocalRepository.getInstance().getConversation(conversationName);
            conversationObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Conversation>() {
                @Override
                public void call(Conversation conversation) {
                    if (conversation != null) {
                        // This conversation is open, so its unread count is reset to 0. The
                        // updated row is then posted so other subscribers can refresh.
                        conversation.setNewMessageCount(0);
                        Observable<Conversation> conversationObservable = LocalRepository.getInstance().updateConversation(conversation);
                        conversationObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Conversation>() {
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

    /**
     * 接收处理消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatMessageEvent message) {
        // Type 0 reloads both the block state and the whole message list. Type 1 changes only
        // isShield, and only when the phone matches this conversation. Any other type is ignored.
        if (message.getType() == 0) {
            initData();
        } else if (message.getType() == 1) {
            if (TextUtils.equals(message.getPhone(), conversationName)) {
                isShield = message.getIsShield();
            }
        }
    }

    @Override
    protected void initData() {
        // The failure callback is empty, so on error isShield keeps its previous value, which is 0
        // if nothing has set it yet.
        HttpUtil.getDefault(UrlService.class).getChatUserInfo(userId).compose(Api.<ChatUserInfoBean>handlerResult()).subscribe(new RequestCallBack<ChatUserInfoBean>(mActivity) {
            @Override
            public void onSuccess(ChatUserInfoBean userInfoBean) {
                isShield = userInfoBean.getIsBlocked();
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });

        Observable<List<MessageBean>> messageListObservable = LocalRepository.getInstance().getMessageList(conversationName);
        messageListObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<MessageBean>>() {
            @Override
            public void call(List<MessageBean> messageBeans) {
                // The list is cleared and refilled in place because the adapter holds this same
                // object. A null or empty result leaves the chat empty.
                msgList.clear();
                if (!StringUtil.isEmpty(messageBeans)) {
                    msgList.addAll(messageBeans);
                }
                imChatAdapter.notifyDataSetChanged();
                // This guard is needed because an empty list would give position -1.
                if (!StringUtil.isEmpty(msgList)) {
                    binding.rvChat.smoothScrollToPosition(msgList.size() - 1);
                }
            }
        });
    }

    private void send() {
        // Without a network nothing is saved or sent, and the typed text stays in the box.
        if (!NetworkUtil.isAvailable()) {
            ToastUtil.show("无网络连接");
        } else {
            inputString = binding.etChat.getText().toString();
            // Blank input returns before anything is built. Otherwise the box is cleared at once,
            // and the text is kept in inputString for the steps below.
            if (!StringUtil.isEmpty(inputString)) {
                binding.etChat.setText("");
            } else {
                return;
            }
            MessageBean newMessage = new MessageBean();
            newMessage.setMsgType("1");
            newMessage.setMsgTime(getTime());
            newMessage.setPhone(UserInfo.phone);
            // A missing photo is stored as an empty string.
            newMessage.setPlayerPhoto(StringUtil.isEmpty(UserInfo.player.getPhoto()) ? "":UserInfo.player.getPhoto());
            newMessage.setNickName(UserInfo.player.getName());
            newMessage.setMsgText(inputString);
            newMessage.setPlayerId(UserInfo.player.getId());
            newMessage.setUserId(UserInfo.player.getUserId());
            newMessage.setCommonPhone(conversationName);
            newMessage.setIsShield(isShield);

            // After saving, the message is posted on EventBus, and onChatMessageEvent in this
            // activity appends it to the list.
            Observable<MessageBean> messageBeanObservable = LocalRepository.getInstance().saveMessage(newMessage);
            messageBeanObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MessageBean>() {
                @Override
                public void call(MessageBean messageBean) {
                    EventBus.getDefault().post(messageBean);
                }
            });
            // XMPP delivery happens only for one-to-one chats with isShield 0. In every case the
            // message is still saved and the conversation row is written.
            if (!isGroupConversation && isShield == 0) {
                // The text is copied to a final local so the worker thread sends this call's text
                // even if a later send overwrites inputString.
                final String sendText = inputString;
                // A new thread keeps the network send off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String utfString = "";
                        try {
                            // The text is URL-encoded as UTF-8 before it goes into the JSON
                            // payload. If encoding throws, utfString stays an empty string and
                            // that is what gets sent.
                            utfString = URLEncoder.encode(sendText, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        XMPPMessage xmppMessage = new XMPPMessage();
                        xmppMessage.setImage(UserInfo.player.getPhoto());
                        xmppMessage.setMsg(utfString);
                        xmppMessage.setPhone(UserInfo.phone);
                        xmppMessage.setTime(getTime());
                        xmppMessage.setType("1");
                        xmppMessage.setUserId(UserInfo.player.getUserId());
                        xmppMessage.setPlayerId(UserInfo.player.getId());
                        xmppMessage.setUserName(UserInfo.player.getName());
                        // This is hard-coded to 0, which matches the isShield == 0 check guarding
                        // this branch.
                        xmppMessage.setIsBlocked(0);
                        // The message is serialized to JSON with fastjson and addressed to
                        // conversationName.
                        XMPPUtil.sendMessage(Application.xmppConnection, JSONObject.toJSONString(xmppMessage), conversationName);
                    }
                }).start();
            }
            Observable<Conversation> conversationObservable = LocalRepository.getInstance().getConversation(conversationName);
            conversationObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Conversation>() {
                @Override
                public void call(Conversation conversation) {
                    // With no stored row, a new Conversation is created for this chat; otherwise
                    // the existing row gets the same fields. Either way the unread count is set to
                    // 0 and the saved row is posted on EventBus.
                    if (conversation == null) {
                        Conversation newConversation = new Conversation();
                        newConversation.setMsgType("1");
                        newConversation.setMsgTime(getTime());
                        newConversation.setLastMsgText(inputString);
                        newConversation.setNewMessageCount(0);
                        newConversation.setNickName(playerName);
                        newConversation.setImage(playerPhoto);
                        newConversation.setPhone(conversationName);
                        newConversation.setUserId(userId);
                        Observable<Conversation> conversationObservable = LocalRepository.getInstance().saveConversation(newConversation);
                        conversationObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Conversation>() {
                            @Override
                            public void call(Conversation conversation) {
                                EventBus.getDefault().post(conversation);
                            }
                        });
                    } else {
                        conversation.setMsgType("1");
                        conversation.setMsgTime(getTime());
                        conversation.setLastMsgText(inputString);
                        conversation.setNewMessageCount(0);
                        conversation.setNickName(playerName);
                        conversation.setImage(playerPhoto);
                        conversation.setPhone(conversationName);
                        conversation.setUserId(userId);
                        Observable<Conversation> conversationObservable = LocalRepository.getInstance().updateConversation(conversation);
                        conversationObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Conversation>() {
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

    /**
     * 获取系统时间
     */
    @SuppressLint("SimpleDateFormat")
    private String getTime() {
        // The format has minute precision, so messages sent in the same minute get the same time
        // string. A new formatter is created on each call.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register call in init, so no events reach the activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
