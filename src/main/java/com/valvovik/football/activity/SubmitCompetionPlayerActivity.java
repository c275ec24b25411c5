/*
 * Lets a team pick its match roster from the team's player list and submit it. initData loads
 * players into the shared data list, which the inner adapter renders. The adapter keeps the chosen
 * player ids in a set that the select-all toggle, row clicks and submit all read or change. Each
 * row toggle reports back through OnCheckedChangedListener so the activity can refresh the count
 * label and the select-all state. submit enforces the minimum roster size passed in the intent
 * and, on success, returns RESULT_OK to the caller.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.bean.SubmitMatchPlayerBean;
import com.valvovik.football.databinding.ActivitySubmitCompetionPlayerBinding;
import com.valvovik.football.databinding.ItemSubmitCompetePlayerLayoutBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SubmitCompetionPlayerActivity extends BaseActivity {
    private String matchId;
    private String teamId;
    private CompetePlayerAdapter adapter;
    private List<PlayerInfoBean> data = new ArrayList<>();
    private ActivitySubmitCompetionPlayerBinding binding;
    /**
     * Minimum roster size from the caller. A value of 0, which is also the default when the extra
     * is missing, disables the check in submit.
     */
    private int personNum;

    /**
     * The ids and the minimum travel as extras read back in initVar. The caller receives the
     * result in onActivityResult once submit succeeds.
     */
    public static void startActivityForResult(BaseActivity baseActivity, String matchId, String teamId, int personNum, int requsetCode) {
        Intent intent = new Intent(baseActivity, SubmitCompetionPlayerActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("teamId", teamId);
        intent.putExtra("personNum", personNum);
        baseActivity.startActivityForResult(intent, requsetCode);
    }

    @Override
    protected void initVar() {
        matchId = getIntent().getStringExtra("matchId");
        teamId = getIntent().getStringExtra("teamId");
        personNum = getIntent().getIntExtra("personNum", 0);
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_submit_competion_player);
    }

    @Override
    protected void init() {
        ToolBarUtil.getInstance(mActivity)
                .setTitle("参赛名单")
                .build();
        binding.tvSelectPerson.setText("0");
        // Select-all toggle: when it is already selected it empties the set, otherwise it refills
        // the set with every loaded player id. The selected state is then recomputed by comparing
        // sizes, so with an empty player list it ends up selected either way (0 == 0).
        binding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.tvAll.isSelected()) {
                    adapter.getSelectPlayerList().clear();
                    binding.tvSelectPerson.setText("" + adapter.getSelectPlayerList().size());
                } else {
                    adapter.getSelectPlayerList().clear();
                    for (int i = 0; i < data.size(); i++) {
                        adapter.getSelectPlayerList().add(data.get(i).getId());
                    }
                    binding.tvSelectPerson.setText("" + adapter.getSelectPlayerList().size());
                }

                // Rebinds every row so each checkbox re-reads its state from the set.
                adapter.notifyDataSetChanged();
                binding.tvAll.setSelected(data.size() == adapter.getSelectPlayerList().size());
            }
        });
        binding.rvView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CompetePlayerAdapter(mActivity, data);

        // Row toggles report here. The size argument is not used; the set's size is read directly.
        adapter.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onItemCheckedChange(int size) {
                binding.tvAll.setSelected(data.size() == adapter.getSelectPlayerList().size());
                binding.tvSelectPerson.setText("" + adapter.getSelectPlayerList().size());
            }
        });

        binding.rvView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Query parameters for the team's player list; type is sent as the number 2.
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("matchId", matchId);
        params.put("type", 2);
        HttpUtil.getDefault(UrlService.class).getMatchTeamList(params)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<PlayerInfoBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<PlayerInfoBean> playerInfoBeans) {
                        // data is cleared and refilled in place rather than reassigned, because
                        // the adapter holds this same list instance. A null response just leaves
                        // it empty.
                        data.clear();
                        if (playerInfoBeans != null) {
                            data.addAll(playerInfoBeans);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Binds player rows and owns the selection set. Ids rather than positions are stored, so
     * selections are not tied to row order. The HashSet ignores duplicate ids, so select-all
     * counts each id once.
     */
    class CompetePlayerAdapter extends RecyclerView.Adapter<CompetePlayerAdapter.CompetePlayerViewHolder> {
        private Context context;
        private List<PlayerInfoBean> list;
        private OnCheckedChangedListener onCheckedChangedListener;
        private Set<String> selectPlayerList = new HashSet<>();

        public CompetePlayerAdapter(Context context, List<PlayerInfoBean> list) {
            this.context = context;
            this.list = list;
        }

        public void setOnCheckedChangedListener(OnCheckedChangedListener onCheckedChangedListener) {
            this.onCheckedChangedListener = onCheckedChangedListener;
        }

        public Set<String> getSelectPlayerList() {
            return selectPlayerList;
        }

        @NonNull
        @Override
        public CompetePlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemSubmitCompetePlayerLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_submit_compete_player_layout, parent, false);
            return new CompetePlayerViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull CompetePlayerViewHolder holder, int position) {
            // playerData is captured by the click listeners below. A recycled holder gets fresh
            // listeners on every bind, so each listener acts on the player currently shown.
            PlayerInfoBean playerData = list.get(position);
            // The layout's leader flag is true only when isCaptain equals the string "1".
            holder.binding.setIsLeader(TextUtils.equals(playerData.getIsCaptain(), "1"));
            holder.binding.tvPlayerQiuyi.setText(playerData.getClothesNum());
            RequestOptions options = new RequestOptions();
            options = options.placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head)
                    .transform(new CircleCrop());
            Glide.with(context).load(playerData.getPhoto()).apply(options).into(holder.binding.ivHead);
            holder.binding.tvPlayerName.setText(playerData.getName());
            holder.binding.ivPlayerPosition.setImageResource(ConstantUtil.getPlayerSiteBackground(playerData.getSite()));
            holder.binding.ivHead.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    PlayerInfoActivity.startActivity(context, playerData.getId());
                }
            });

            // Recycled holders keep their old checkbox state, so it is reset from the set on every
            // bind.
            holder.binding.cb.setChecked(selectPlayerList.contains(playerData.getId()));
            // Toggles the id in the set and notifies the activity. It then forces the checkbox to
            // match the set rather than keeping whatever state the click produced.
            holder.binding.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectPlayerList.contains(playerData.getId())) {
                        selectPlayerList.remove(playerData.getId());
                    } else {
                        selectPlayerList.add(playerData.getId());
                    }
                    if (onCheckedChangedListener != null) {
                        onCheckedChangedListener.onItemCheckedChange(selectPlayerList.size());
                    }
                    holder.binding.cb.setChecked(selectPlayerList.contains(playerData.getId()));
                }
            });

            // Tapping anywhere on the row performs the same toggle as the checkbox.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectPlayerList.contains(playerData.getId())) {
                        selectPlayerList.remove(playerData.getId());
                    } else {
                        selectPlayerList.add(playerData.getId());
                    }
                    if (onCheckedChangedListener != null) {
                        onCheckedChangedListener.onItemCheckedChange(selectPlayerList.size());
                    }
                    holder.binding.cb.setChecked(selectPlayerList.contains(playerData.getId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows.
            return list != null ? list.size() : 0;
        }

        class CompetePlayerViewHolder extends RecyclerView.ViewHolder {
            private ItemSubmitCompetePlayerLayoutBinding binding;

            public CompetePlayerViewHolder(@NonNull ItemSubmitCompetePlayerLayoutBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Adapter-to-activity callback fired after each single-row toggle. Select-all changes do not
     * go through it.
     */
    interface OnCheckedChangedListener {
        void onItemCheckedChange(int size);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.submit:
                submit();
                break;
        }
        // super runs for every item, including after submit.
        return super.onOptionsItemSelected(item);
    }

    private void submit() {
        // The minimum applies only when personNum is positive. With personNum 7 and 5 selected,
        // the toast reads 参赛名单至少7人 and nothing is sent.
        if (personNum > 0 && adapter.getSelectPlayerList().size() < personNum) {
            ToastUtil.show("参赛名单至少" + personNum + "人");
        } else {
            // Builds one SubmitMatchPlayerBean per selected id, all with the same team and match,
            // in HashSet iteration order, which is unspecified. The list is sent as a JSON string
            // under tbMatchTeamListDtoJson. With personNum 0, an empty selection still submits an
            // empty list.
            List<SubmitMatchPlayerBean> list = new ArrayList<>();
            for (String item : adapter.getSelectPlayerList()) {
                list.add(new SubmitMatchPlayerBean(item, teamId, matchId));
            }
            Map<String, Object> map = new HashMap<>();
            map.put("tbMatchTeamListDtoJson", JsonUtil.toJson(list));

            HttpUtil.getDefault(UrlService.class).sumbitMatchTeamList(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<List<PlayerInfoBean>>(mActivity, true) {
                        @Override
                        public void onSuccess(List<PlayerInfoBean> playerInfoBeans) {
                            // On success the caller gets RESULT_OK with no data and this screen
                            // closes. The failure handler here does nothing, so the screen stays
                            // open.
                            ToastUtil.show("参赛名单已提交，报名成功");
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {

                        }
                    });
        }

    }
}
