/*
 * Shows the roster of one team for a given fixture and lets the user enter one integer statistic
 * per player, between 0 and 200, then returns the whole list to the caller as JSON. Which
 * statistic is set by the requestCode extra. Which roster endpoint is used is set by the type
 * extra. initVar reads the extras and creates the binding, which init needs before it wires the
 * confirm button, the empty-state click and the adapter. initData loads players into the shared
 * list `data`, initHistoryData copies earlier values from the static maps into each player's edit
 * score, and the adapter writes every edit back into the same PlayerInfoBean objects that are
 * serialized on confirm.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.EnteringMatchScoreBean;
import com.valvovik.football.bean.EnteringWarScoreBean;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.bean.TeamPlayerInfoBean;
import com.valvovik.football.databinding.ActivityPlayerDataSetBinding;
import com.valvovik.football.databinding.ItemSetPlayerScoreLayoutBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerDataSetActivity extends BaseActivity {
    private ActivityPlayerDataSetBinding binding;

    private String dataId;
    private String processId;
    private String teamId;
    private int type;
    private int requestCode;

    /**
     * Caches of earlier entries, read by initHistoryData with a key made from player id followed
     * by team id; dataMap serves type 1 and data1Map serves every other type.
     */
    public static Map<String, EnteringWarScoreBean> dataMap;
    public static Map<String, EnteringMatchScoreBean> data1Map;

    /**
     * Backing list shared by reference with the adapter, so clear/addAll here followed by
     * notifyDataSetChanged is how the rows are refreshed.
     */
    private List<PlayerInfoBean> data = new ArrayList<>();
    private SetPlayerScoreDataAdapter adapter;

    /**
     * @param title       标题
     * @param dataId      戳ID或比赛ID
     * @param type        1：戳；其他：比赛
     * @param teamId      球队ID
     * @param requestCode 标识 31~35为进球、助攻、犯规、黄牌、红牌
     */
    public static void startActivityForResult(BaseActivity activity, String title,
                                              String dataId, int type,
                                              String teamId, int requestCode) {
        // Delegates with a null processId, which the lineup request for non-type-1 data would then
        // send as is.
        startActivityForResult(activity, title, dataId, null, type, teamId, requestCode);
    }

    public static void startActivityForResult(BaseActivity activity,
                                              String title, String dataId,
                                              String processId, int type, String teamId,
                                              int requestCode) {
        Intent intent = new Intent(activity, PlayerDataSetActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("dataId", dataId);
        intent.putExtra("processId", processId);
        intent.putExtra("teamId", teamId);
        intent.putExtra("type", type);
        intent.putExtra("requestCode", requestCode);
        // The same requestCode is used as the activity request code and as the statistic selector
        // read back in initVar.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空缓存
        dataMap = null;
    }

    @Override
    public void onBackPressed() {
        // Back still reports RESULT_OK, but with isSure false and no playerData, so the caller can
        // tell a cancel from a confirm while still learning whether a roster existed.
        Intent intent = new Intent();
        intent.putExtra("isHasData", adapter.getData().size() > 0);
        intent.putExtra("isSure", false);
        setResult(RESULT_OK, intent);

        super.onBackPressed();
    }

    @Override
    protected void initVar() {
        dataId = getIntent().getStringExtra("dataId");
        processId = getIntent().getStringExtra("processId");
        teamId = getIntent().getStringExtra("teamId");
        // Defaults to 1, the type-1 branch, when the extra is absent.
        type = getIntent().getIntExtra("type", 1);
        // Defaults to 0, which matches none of 31–35, so initHistoryData would then prefill
        // nothing.
        requestCode = getIntent().getIntExtra("requestCode", 0);
        String title = getIntent().getStringExtra("title");

        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_player_data_set);
        ToolBarUtil.getInstance(mActivity).setTitle(title).build();
    }

    @Override
    protected void init() {
        //确认
        binding.tvRight.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                // The whole list is serialized, including players whose score was never changed;
                // those carry whatever edit score binding or history set, typically "0".
                intent.putExtra("playerData", JsonUtil.toJson(adapter.getData()));
                intent.putExtra("isHasData", adapter.getData().size() > 0);
                intent.putExtra("isSure", true);
                setResult(RESULT_OK, intent);

                //使输入法隐藏
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive() && PlayerDataSetActivity.this.getCurrentFocus() != null && PlayerDataSetActivity.this.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(PlayerDataSetActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                finish();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SetPlayerScoreDataAdapter(mActivity, data);
        binding.recyclerView.setAdapter(adapter);

        binding.emptyClick.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (type == 1) {
                    // Type 1 opens the competition list with request code 10 and no processId; any
                    // other type uses 11 and passes processId, and both codes trigger a reload in
                    // onActivityResult.
                    CompetitionListActivity.startActivityForResult(mActivity, dataId, teamId, CompetitionListActivity.FROM_COMMIT_UPDATE_WAR_LIST, 10);
                } else {
                    CompetitionListActivity.startActivityForResult(mActivity, dataId, processId, teamId, CompetitionListActivity.FROM_UPDATE_MATCH_LIST, 11);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // The requestCode parameter shadows the field, so this tests the code returned from
            // CompetitionListActivity (10 or 11), not the statistic code 31–35.
            if (requestCode == 10 || requestCode == 11) {
                //重新加载数据
                initData();
            }
        }
    }

    @Override
    protected void initData() {
        //1：戳；其他：比赛
        if (type == 1) {
            Map<String, Object> map = new HashMap<>();
            // The type-1 roster request sends dataId as scheduleId together with teamId and
            // rosterFlag 1.
            map.put("scheduleId", dataId);
            map.put("teamId", teamId);
            map.put("rosterFlag", 1);
            HttpUtil.getDefault(UrlService.class)
                    .queryWarRosterList(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<List<PlayerInfoBean>>(mActivity) {
                        @Override
                        public void onSuccess(List<PlayerInfoBean> playerInfoBeans) {
                            // Clearing before adding replaces any previous load, so a reload after
                            // onActivityResult does not duplicate players.
                            data.clear();
                            if (playerInfoBeans != null && playerInfoBeans.size() > 0) {
                                data.addAll(playerInfoBeans);

                                binding.emptyView.setVisibility(View.GONE);
                                // The confirm button is shown only when there is at least one
                                // player, so an empty roster can never be confirmed.
                                binding.tvRight.setVisibility(View.VISIBLE);

                                //初始化已经输入过的数据到列表
                                initHistoryData();
                            } else {
                                binding.emptyView.setVisibility(View.VISIBLE);
                                // The message is replaced only when the requested team differs
                                // from the signed-in user's team; it then says the opposing
                                // captain has not submitted the roster, otherwise the layout's
                                // default text stays.
                                if (!TextUtils.equals(teamId, UserInfo.teamId)) {
                                    binding.tvEmpty.setText("对方球队队长未提交比赛名单");
                                }
                                binding.tvRight.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            // On failure the list is emptied but the empty view and confirm button
                            // keep their previous visibility.
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }

                    });
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("teamId", teamId);
            // The lineup request sends dataId as matchId plus processId, and type 1 as a separate
            // parameter unrelated to the activity's type field.
            params.put("matchId", dataId);
            params.put("processId", processId);
            params.put("type", 1);
            HttpUtil.getDefault(UrlService.class)
                    .getLineUp(params)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<TeamPlayerInfoBean>(mActivity) {
                        @Override
                        public void onSuccess(TeamPlayerInfoBean playerInfoBean) {
                            data.clear();
                            if (playerInfoBean != null && !StringUtil.isEmpty(playerInfoBean.getPlayerInfoBeans())) {
                                data.addAll(playerInfoBean.getPlayerInfoBeans());

                                binding.emptyView.setVisibility(View.GONE);
                                binding.tvRight.setVisibility(View.VISIBLE);

                                //初始化已经输入过的数据到列表
                                initHistoryData();
                            } else {
                                binding.emptyView.setVisibility(View.VISIBLE);
                                binding.tvEmpty.setText("还未提交比赛名单");
                                // Only in this branch is the empty-state click target made
                                // visible, letting the user jump to the competition list and come
                                // back to a reload.
                                binding.emptyClick.setVisibility(View.VISIBLE);
                                binding.tvRight.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }

                    });
        }
    }

    /**
     * Prefills each loaded player's edit score from the cache that matches type; players without a
     * cache entry, and any requestCode outside 31–35, are left unchanged.
     */
    private void initHistoryData() {
        //1：戳；其他：比赛
        if (type == 1) {
            if (dataMap != null && dataMap.size() > 0) {
                for (PlayerInfoBean playerData : data) {
                    if (dataMap.containsKey(playerData.getId() + playerData.getTeamId())) {
                        EnteringWarScoreBean enteringWarScoreBean = dataMap.get(playerData.getId() + playerData.getTeamId());
                        // Per the codes documented on startActivityForResult, 31 selects goals, 32
                        // assists, 33 fouls, 34 yellow cards and 35 red cards.
                        if (requestCode == 31) {
                            playerData.setEditScore(String.valueOf(enteringWarScoreBean.getGoal()));
                        } else if (requestCode == 32) {
                            playerData.setEditScore(String.valueOf(enteringWarScoreBean.getAssists()));
                        } else if (requestCode == 33) {
                            playerData.setEditScore(String.valueOf(enteringWarScoreBean.getFoul()));
                        } else if (requestCode == 34) {
                            playerData.setEditScore(String.valueOf(enteringWarScoreBean.getYellowCard()));
                        } else if (requestCode == 35) {
                            playerData.setEditScore(String.valueOf(enteringWarScoreBean.getRedCard()));
                        }
                    }
                }
            }
        } else {
            if (data1Map != null && data1Map.size() > 0) {
                for (PlayerInfoBean playerData : data) {
                    if (data1Map.containsKey(playerData.getId() + playerData.getTeamId())) {
                        EnteringMatchScoreBean enteringWarScoreBean = data1Map.get(playerData.getId() + playerData.getTeamId());
                        if (requestCode == 31) {
                            playerData.setEditScore(String.valueOf(enteringWarScoreBean.getGoal()));
                        } else if (requestCode == 32) {
                            playerData.setEditScore(String.valueOf(enteringWarScoreBean.getAssists()));
                        } else if (requestCode == 33) {
                            playerData.setEditScore(String.valueOf(enteringWarScoreBean.getFoul()));
                        } else if (requestCode == 34) {
                            playerData.setEditScore(String.valueOf(enteringWarScoreBean.getYellowCard()));
                        } else if (requestCode == 35) {
                            playerData.setEditScore(String.valueOf(enteringWarScoreBean.getRedCard()));
                        }
                    }
                }
            }
        }
    }

    private class SetPlayerScoreDataAdapter extends RecyclerView.Adapter<SetPlayerScoreDataAdapter.ScoreViewHolder> {
        private Context context;
        /**
         * Shadows the activity's list field but refers to the same object passed in at
         * construction.
         */
        private List<PlayerInfoBean> data;

        public SetPlayerScoreDataAdapter(Context context, List<PlayerInfoBean> data) {
            this.context = context;
            this.data = data;
        }

        public List<PlayerInfoBean> getData() {
            return data;
        }

        @Override
        public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemSetPlayerScoreLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_set_player_score_layout, parent, false);
            return new ScoreViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(final ScoreViewHolder holder, int position) {
            final PlayerInfoBean playerData = data.get(position);
            // 判断是否为队长
            holder.binding.setIsLeader(TextUtils.equals(playerData.getIsCaptain(), "1"));

            // The default head image is both the placeholder and the error image, and the photo is
            // circle-cropped.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_default_head)
                    .error(R.drawable.ic_default_head)
                    .transform(new CircleCrop());
            Glide.with(context)
                    .load(playerData.getPhoto())
                    .apply(requestOptions)
                    .into(holder.binding.ivHead);
            holder.binding.tvPlayerName.setText(playerData.getName());
            holder.binding.ivPlayerPosition.setImageResource(ConstantUtil.getPlayerSiteBackground(playerData.getSite()));

            //点击头像跳转到球员信息查看
            holder.binding.ivHead.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    PlayerInfoActivity.startActivity(context, playerData.getId());
                }
            });

            //减少
            holder.binding.ivMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the current text instead of playerData, so decrements build on
                    // whatever the user typed; an empty field counts as 0.
                    String s = holder.binding.etPlayerScore.getText().toString();
                    int num = 0;
                    if (!StringUtil.isEmpty(s)) {
                        num = Integer.parseInt(s);
                    }

                    // Stops at 0, so the value never goes negative; the new text passes through
                    // the TextWatcher, which stores it in playerData.
                    if (num > 0) {
                        --num;
                        holder.binding.etPlayerScore.setText(String.valueOf(num));
                    }
                }
            });

            //增加
            holder.binding.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String s = holder.binding.etPlayerScore.getText().toString();
                    int num = 0;
                    if (!StringUtil.isEmpty(s)) {
                        num = Integer.parseInt(s);
                    }

                    // Caps at 200 to match the limit the TextWatcher enforces on typed input, e.g.
                    // 199 becomes 200 and a further tap does nothing.
                    if (num < 200) {
                        ++num;
                        holder.binding.etPlayerScore.setText(String.valueOf(num));
                    }
                }
            });

            //输入处理
            if (holder.binding.etPlayerScore.getTag() instanceof TextWatcher) {
                holder.binding.etPlayerScore.removeTextChangedListener((TextWatcher) holder.binding.etPlayerScore.getTag());
            }
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Calling setText inside this method fires the watcher again, so each
                    // correction finishes in a nested call before this outer call reaches
                    // setEditScore.
                    String s = holder.binding.etPlayerScore.getText().toString();
                    int num = 0;
                    if (!StringUtil.isEmpty(s)) {
                        //修改值
                        num = Integer.parseInt(s);

                        // Typed values above 200 are replaced with "200" and the cursor is moved
                        // to the end.
                        if (num > 200) {
                            holder.binding.etPlayerScore.setText("200");
                            holder.binding.etPlayerScore.setSelection("200".length());
                        } else if (s.length() > 1 && s.startsWith("0")) {
                            holder.binding.etPlayerScore.setText(String.valueOf(num));
                            holder.binding.etPlayerScore.setSelection(String.valueOf(num).length());
                        }
                    }
                    // Every change is written straight into the bean, so confirm needs no separate
                    // collection step; empty text is stored as "0".
                    playerData.setEditScore(String.valueOf(num));
                }
            };
            holder.binding.etPlayerScore.addTextChangedListener(textWatcher);
            //打标，用于removeTextChangedListener
            holder.binding.etPlayerScore.setTag(textWatcher);

            //比分
            if (StringUtil.isEmpty(playerData.getEditScore())) {
                holder.binding.etPlayerScore.setText("0");
            } else {
                holder.binding.etPlayerScore.setText(playerData.getEditScore());
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ScoreViewHolder extends RecyclerView.ViewHolder {
            /**
             * Keeps the item binding so onBindViewHolder can reach the row's views without looking
             * them up.
             */
            private ItemSetPlayerScoreLayoutBinding binding;

            public ScoreViewHolder(ItemSetPlayerScoreLayoutBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
