/*
 * Lists the locally stored one-to-one chat conversations and lets the user open one or delete it
 * by swiping. init builds the layout and registers the activity with EventBus; the adapter shares
 * the `data` list, which initData refills from LocalRepository on the main thread. Any
 * Conversation posted on EventBus, including posts made here when unread counts are cleared,
 * triggers a full reload through onChatMessageEvent. Tapping a row resets its unread count, then
 * opens IMChatActivity only if the conversation has both a user id and a phone. Deleting a row
 * removes it from the local store and then reloads the list. The EventBus registration made in
 * init is undone in onDestroy.
 */
package com.valvovik.football.im;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.cache.Conversation;
import com.valvovik.football.databinding.ActivityImListBinding;
import com.valvovik.football.im.model.repository.LocalRepository;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class IMListActivity extends BaseActivity {
    private ActivityImListBinding binding;
    private ImListAdapter imListAdapter;
    /**
     * The adapter holds this same list instance, so it is only ever cleared and refilled in place,
     * never replaced; adapter and swipe-menu positions index directly into it.
     */
    private List<Conversation> data;

    /**
     * Starts the list with no extras; everything shown comes from the local repository.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, IMListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        // The content view must be set before the toolbar and the view stub below are looked up in
        // it.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_im_list);
        ToolBarUtil.getInstance(mActivity).setTitle("聊天消息").build();
        // Registration is paired with the unregister in onDestroy; without that pairing EventBus
        // would keep delivering Conversation events to this activity after it is gone.
        EventBus.getDefault().register(this);
        // Tapping the empty or error placeholder reruns initData to retry the load.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        binding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        binding.recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        data = new ArrayList<Conversation>();
        // The adapter receives the same list reference that initData refills.
        imListAdapter = new ImListAdapter(mActivity, data);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(imListAdapter);
        imListAdapter.setOnItemClicklistener(new ImListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {

                // The position comes from the adapter, so it indexes the shared `data` list.
                Conversation conversation = data.get(position);
                // The count is persisted only when it is above zero; the updated conversation is
                // then posted, and because this activity subscribes to Conversation events, the
                // post reloads the list with the cleared badge.
                if (conversation.getNewMessageCount() > 0) {
                    conversation.setNewMessageCount(0);
                    Observable<Conversation> conversationObservable = LocalRepository.getInstance().updateConversation(conversation);
                    conversationObservable.observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Conversation>() {
                                @Override
                                public void call(Conversation conversation) {
                                    EventBus.getDefault().post(conversation);
                                }
                            });
                }
                // A conversation missing a user id or phone only shows a toast; the unread reset
                // above has already run by this point.
                if (StringUtil.isEmpty(conversation.getUserId()) || StringUtil.isEmpty(conversation.getPhone())) {
                    ToastUtil.show("用户不存在");
                    return;
                }
                // This sets the in-memory count only; it is written to the store only in the
                // branch above.
                conversation.setNewMessageCount(0);
                Bundle bundle = new Bundle();
                // The "name" key carries the phone number; the other keys carry the photo,
                // nickname and user id, and the flag marks this as a one-to-one chat.
                bundle.putString("name", conversation.getPhone());
                bundle.putString("playerPhoto", conversation.getImage());
                bundle.putString("playerName", conversation.getNickName());
                bundle.putString("userId", conversation.getUserId());
                bundle.putBoolean("isGroupConversation", false);
                IMChatActivity.startActivity(mActivity, bundle);
            }
        });

    }

    /**
     * 菜单创建器。在Item要创建菜单的时候调用。
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Each row gets one delete button 200 units wide that fills the row height.
            int width = 200;
            SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width)
                    .setBackgroundColor(getResources().getColor(R.color.color_E34242))
                    .setText("删除")
                    .setTextColor(Color.WHITE);
            // Only the right-side menu receives an item; the left-side menu stays empty.
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
        }
    };


    /**
     * After the store deletion finishes, the whole list is reloaded on the main thread instead of
     * removing the single row from the adapter.
     */
    private void deleteChatInfo(final Conversation conversation) {
        LocalRepository.getInstance().deleteConversation(conversation).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        initData();
                    }
                });
    }

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The open menu is closed first, then the adapter position selects the conversation to
            // delete from `data`.
            menuBridge.closeMenu();
            int adapterPosition = menuBridge.getAdapterPosition();
            deleteChatInfo(data.get(adapterPosition));
        }
    };

    /**
     * Receives every Conversation posted on EventBus, delivered on the main thread; the payload is
     * ignored and the full list is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMessageEvent(Conversation message) {
        initData();
    }

    @Override
    protected void initData() {
        Observable<List<Conversation>> conversationListObservable = LocalRepository.getInstance().getConversationList();
        // The result is observed on the main thread because both `data` and the adapter are
        // updated inside the callback.
        conversationListObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Conversation>>() {
                    @Override
                    public void call(List<Conversation> conversationList) {
                        // The list is cleared before adding, so each reload replaces the rows; a
                        // null or empty result leaves `data` empty.
                        data.clear();
                        if (!StringUtil.isEmpty(conversationList)) {
                            data.addAll(conversationList);
                        }
                        imListAdapter.notifyDataSetChanged();
                        // The first argument is true only when at least one conversation exists,
                        // which decides whether the empty placeholder with its text is shown.
                        updateEmptyOrNetErrorView(data.size() > 0, true, "暂无相关数据", 0);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in init.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
