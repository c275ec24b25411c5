/*
 * Shows a player's match statistics and the games they took part in. initData sends two
 * independent requests keyed by playerId. queryPlayerDataByPlayerId fills the summary counters
 * through initPlayData. myGame refills the shared data list, which GameAdapter renders in the
 * ListView. The list heading says "我" when playerId is the logged-in player's id, and otherwise
 * picks 她 or 他 from sex. Each row shows the score or a VS icon, the date or an ended label, a
 * league or cup icon and both team logos, and opens team or match detail pages on tap.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.PersonGameBean;
import com.valvovik.football.bean.PlayerDataListBean;
import com.valvovik.football.databinding.ActivityPersonDataBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 球员中心---比赛数据
 */
public class PersonDataActivity extends BaseActivity {

    private ActivityPersonDataBinding binding;

    /**
     * Selects whose data both requests fetch; it is also compared with the logged-in player's id
     * to choose the heading.
     */
    private String playerId;

    private GameAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so refilling it in place and calling
     * notifyDataSetChanged updates the rows without a new adapter.
     */
    private List<PersonGameBean> data = new ArrayList<>();
    /**
     * A value of 2 selects 她; any other value, including the default 0 when the extra is missing,
     * selects 他.
     */
    private int sex;

    /**
     * @param playerId 球员id
     */
    public static void startActivity(Context context, String playerId, int sex) {
        Intent intent = new Intent(context, PersonDataActivity.class);
        intent.putExtra("playerId", playerId);
        intent.putExtra("sex", sex);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        playerId = getIntent().getStringExtra("playerId");
        sex = getIntent().getIntExtra("sex", 0);
        // The layout and toolbar are created here, so binding already exists when init builds the
        // adapter.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_person_data);
        ToolBarUtil.getInstance(mActivity).setTitle("比赛数据").build();
    }

    @Override
    protected void init() {
        adapter = new GameAdapter(mActivity, data);
        binding.listView.setAdapter(adapter);

        // The id comparison decides between the first-person heading and the third-person one.
        if (!TextUtils.equals(playerId, UserInfo.player.getId())) {
            //她／他参加的比赛
            if (sex == 2) {
                binding.tvPersonHonor.setText("她参加的比赛");
            } else {
                binding.tvPersonHonor.setText("他参加的比赛");
            }
        } else {
            //我参加的比赛
            binding.tvPersonHonor.setText("我参加的比赛");
        }

    }

    @Override
    protected void initData() {
        // This request and myGame run independently; either may finish first, and each updates
        // only its own views.
        HttpUtil.getDefault(UrlService.class).queryPlayerDataByPlayerId(playerId)
                .compose(Api.<PlayerDataListBean>handlerResult())
                .subscribe(new RequestCallBack<PlayerDataListBean>(mActivity) {
                    @Override
                    public void onSuccess(PlayerDataListBean playerDataListBean) {
                        initPlayData(playerDataListBean);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });

        HttpUtil.getDefault(UrlService.class).myGame(playerId)
                .compose(Api.<List<PersonGameBean>>handlerResult())
                .subscribe(new RequestCallBack<List<PersonGameBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<PersonGameBean> personGameBeans) {
                        // The list is cleared first, so an empty or null response leaves zero rows
                        // and shows the empty text instead of stale games.
                        data.clear();
                        if (!StringUtil.isEmpty(personGameBeans)) {
                            binding.tvEmpty.setVisibility(View.GONE);
                            data.addAll(personGameBeans);
                        } else {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * 初始化基础数据
     */
    private void initPlayData(PlayerDataListBean playerDataListBean) {
        // A null response sets every counter to 0 and every average to 场均0.
        if (playerDataListBean != null) {
            binding.tvTabGoal.setText(playerDataListBean.getGoal() + "");
            // Totals become text by appending an empty string, while averages go through
            // getNullTextToNum and get the 场均 prefix.
            binding.tvTabGoalAvg.setText("场均" + StringUtil.getNullTextToNum(playerDataListBean.getAvgGoal()));
            binding.tvTabAssist.setText(playerDataListBean.getAssists() + "");
            binding.tvTabAssistAvg.setText("场均" + StringUtil.getNullTextToNum(playerDataListBean.getAvgAssists()));
            binding.tvTabYellow.setText(playerDataListBean.getYellowCard() + "");
            binding.tvTabYellowAvg.setText("场均" + StringUtil.getNullTextToNum(playerDataListBean.getAvgYellowCard()));
            binding.tvTabRed.setText(playerDataListBean.getRedCard() + "");
            binding.tvTabRedAvg.setText("场均" + StringUtil.getNullTextToNum(playerDataListBean.getAvgRedCard()));
            binding.tvAllTime.setText(playerDataListBean.getTotalFieldNums() + "");
            binding.tvFirstCount.setText(playerDataListBean.getFirstStartNums() + "");
            binding.tvBenchCount.setText(playerDataListBean.getSubstitutesNums() + "");
        } else {
            binding.tvTabGoal.setText("0");
            binding.tvTabGoalAvg.setText("场均0");
            binding.tvTabAssist.setText("0");
            binding.tvTabAssistAvg.setText("场均0");
            binding.tvTabYellow.setText("0");
            binding.tvTabYellowAvg.setText("场均0");
            binding.tvTabRed.setText("0");
            binding.tvTabRedAvg.setText("场均0");
            binding.tvAllTime.setText("0");
            binding.tvFirstCount.setText("0");
            binding.tvBenchCount.setText("0");
        }
    }


    /**
     * Renders rows from the list it is given; it inflates with its own context but uses the outer
     * mActivity for Glide and for opening detail pages.
     */
    private class GameAdapter extends BaseAdapter {

        private Context context;
        private List<PersonGameBean> data;

        public GameAdapter(Context context, List<PersonGameBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return data != null ? data.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions, so they do not stay stable when the list is refilled.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Views are looked up once per inflated row and cached in its tag; recycled rows reuse
            // the holder from the tag.
            PersonGameViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_person_game_layout, parent, false);
                holder = new PersonGameViewHolder();
                holder.itemView = convertView.findViewById(R.id.item_view);
                holder.tvGame = convertView.findViewById(R.id.tv_game);
                holder.tvMainTeam = convertView.findViewById(R.id.tv_main_team);
                holder.ivMainTeam = convertView.findViewById(R.id.iv_main_team);
                holder.tvGuestTeam = convertView.findViewById(R.id.tv_guest_team);
                holder.ivGuestTeam = convertView.findViewById(R.id.iv_guest_team);
                holder.tvTime = convertView.findViewById(R.id.tv_time);
                holder.ivVs = convertView.findViewById(R.id.iv_vs);
                holder.tvScore = convertView.findViewById(R.id.tv_score);
                holder.tvGamePlace = convertView.findViewById(R.id.tv_game_place);
                convertView.setTag(holder);
            } else {
                holder = (PersonGameViewHolder) convertView.getTag();
            }

            // Every bind sets both visibilities, the compound drawable and all texts, so a
            // recycled row keeps nothing from the game it showed before.
            final PersonGameBean personGameBean = data.get(position);
            holder.tvGame.setText("" + personGameBean.getMyTitle());
            // The score shows only when both goals are non-empty; for example, goals 2 and 1 give
            // "2:1" and hide the VS icon.
            if (!StringUtil.isEmpty(personGameBean.getMastergoal())
                    && !StringUtil.isEmpty(personGameBean.getGuestgoal())) {
                //显示比分
                holder.tvScore.setVisibility(View.VISIBLE);
                holder.ivVs.setVisibility(View.GONE);
                holder.tvScore.setText(personGameBean.getMastergoal() + ":"
                        + personGameBean.getGuestgoal());
            } else {
                holder.tvScore.setVisibility(View.GONE);
                holder.ivVs.setVisibility(View.VISIBLE);
            }

            // Status 3 shows 已结束; any other status shows startTime cut at its first space, keeping
            // only the part before it.
            if (personGameBean.getGameStatus() == 3) {
                holder.tvTime.setText("已结束");
            } else {
                String startTime = personGameBean.getStartTime();
                String substring = startTime.substring(0, startTime.indexOf(" "));
                holder.tvTime.setText(substring);
            }

            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size first; other match types clear the icon.
            if (TextUtils.equals(personGameBean.getMatchType(), "联赛")) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_liansai);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.tvGame.setCompoundDrawables(drawable, null, null, null);
            } else if (TextUtils.equals(personGameBean.getMatchType(), "杯赛")) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_beisai);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.tvGame.setCompoundDrawables(drawable, null, null, null);
            } else {
                holder.tvGame.setCompoundDrawables(null, null, null, null);
            }

            holder.tvMainTeam.setText(personGameBean.getMasterteamName());
            holder.tvGuestTeam.setText(personGameBean.getGuestteamName());
            // Both logos fall back to ic_team_logo while loading or on error and are cropped to
            // circles.
            Glide.with(mActivity).load(personGameBean.getMasterphoto())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_team_logo)
                            .error(R.drawable.ic_team_logo)
                            .transform(new CircleCrop()))
                    .into(holder.ivMainTeam);
            Glide.with(mActivity).load(personGameBean.getGuestphoto())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_team_logo)
                            .error(R.drawable.ic_team_logo)
                            .transform(new CircleCrop()))
                    .into(holder.ivGuestTeam);

            holder.tvGamePlace.setText(personGameBean.getPlace());

            // Listeners are set again on every bind so they capture this row's game rather than
            // the one a recycled view held before.
            holder.ivMainTeam.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    TeamDetailActivity.startActivity(mActivity, personGameBean.getMasterTeamId());
                }
            });

            holder.ivGuestTeam.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    TeamDetailActivity.startActivity(mActivity, personGameBean.getGuestTeamId());
                }
            });

            holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Tapping the row opens the match detail page by the game's processId.
                    CompetitionDetailActivity.startActivity(mActivity, personGameBean.getProcessId());
                }
            });

            return convertView;
        }

        /**
         * Holds the row's child views so getView avoids repeated findViewById calls.
         */
        public class PersonGameViewHolder {
            View itemView;
            TextView tvGame;
            TextView tvMainTeam;
            ImageView ivMainTeam;
            TextView tvGuestTeam;
            ImageView ivGuestTeam;
            TextView tvTime;
            ImageView ivVs;
            TextView tvScore;
            TextView tvGamePlace;
        }
    }
}
