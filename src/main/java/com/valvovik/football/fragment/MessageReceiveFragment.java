/*
 * Lists, for one message or activity, the players returned by the receive-status endpoint, using a
 * single request for page 1 with page size 9999. The message or activity id, team id, queryType
 * and messageSort come from the fragment arguments. queryType decides whether the id is sent as
 * messageId or activityId. After a successful non-empty load, the row count is reported to the
 * host MessageReceiveActivity together with messageSort.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.MessageReceiveActivity;
import com.valvovik.football.adapter.MessageReceiveAdapter;
import com.valvovik.football.bean.MessageReceivePlayerBean;
import com.valvovik.football.databinding.FragmentMessageReceiveBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageReceiveFragment extends BaseFragment {

    private FragmentMessageReceiveBinding binding;
    private String messageId;
    private String teamId;
    private int queryType;
    private int messageSort;
    private List<MessageReceivePlayerBean> data;
    private MessageReceiveAdapter messageReceiveAdapter;

    /**
     * When queryType is not 1, the messageId argument is used as an activity id.
     */
    public static MessageReceiveFragment getInstance(String messageId, String teamId,int queryType,int messageSort) {
        MessageReceiveFragment messageReceiveFragment = new MessageReceiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("messageId", messageId);
        bundle.putString("teamId", teamId);
        bundle.putInt("queryType", queryType);
        bundle.putInt("messageSort", messageSort);
        messageReceiveFragment.setArguments(bundle);
        return messageReceiveFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_receive, container, false);
        messageId = getArguments().getString("messageId");
        teamId = getArguments().getString("teamId");
        // Both ints default to 1 when the arguments lack them.
        queryType = getArguments().getInt("queryType", 1);
        messageSort = getArguments().getInt("messageSort", 1);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The retry click goes through autoRefresh, so it takes the same clear-and-reload path as
        // a pull gesture.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        // The listener is attached before data exists, which works because onRefresh fires only
        // later. It is the only place the list is emptied, since onSuccess appends.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                data.clear();
                messageReceiveAdapter.notifyDataSetChanged();
                getData();
            }
        });
        // Must exist before getData runs, because the callbacks add to it and notify this adapter.
        data = new ArrayList<>();
        messageReceiveAdapter = new MessageReceiveAdapter(mActivity, data);
        binding.rvMarket.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvMarket.setAdapter(messageReceiveAdapter);
        getData();
    }

    /**
     * 获取消息接收状态
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("queryType", queryType);
        // messageSort is sent to the server as "kind".
        map.put("kind", messageSort);
        // For example, queryType 2 with id "x" sends activityId=x and no messageId.
        if (queryType == 1) {
            map.put("messageId", messageId);
        } else {
            map.put("activityId", messageId);
        }
        // One page of 9999 rows is meant to fetch the whole list in a single call, and no further
        // pages are requested.
        map.put("pageNo", 1);
        map.put("pageSize", 9999);
        map.put("teamId", teamId);
        HttpUtil.getDefault(UrlService.class).messageReceiveStatus(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<MessageReceivePlayerBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<MessageReceivePlayerBean> playerBeans) {
                        if (!StringUtil.isEmpty(playerBeans)) {
                            // Appends without clearing and relies on onRefresh having emptied the
                            // list first. The host cast assumes this fragment lives in
                            // MessageReceiveActivity.
                            data.addAll(playerBeans);
                            ((MessageReceiveActivity) mActivity).setReadMsgNum(messageSort, playerBeans.size());
                        }
                        binding.refresh.finishRefresh();
                        messageReceiveAdapter.notifyDataSetChanged();
                        updateEmptyOrNetErrorView(data.size() > 0, true);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // The list keeps whatever it holds, which is empty after a refresh. The
                        // second flag is false only for Api.NET_ERROR_CODE, so network errors are
                        // reported apart from other failures.
                        binding.refresh.finishRefresh();
                        messageReceiveAdapter.notifyDataSetChanged();
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }
}
