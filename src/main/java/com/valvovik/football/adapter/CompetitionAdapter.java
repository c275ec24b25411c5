/*
 * Binds matches into list rows showing a league or cup icon before the title, a round season logo,
 * the player count, the date span, the location and a status badge. The review message appears
 * only for one status. Tapping a row opens the event detail screen with that match's id. Rows are
 * inflated from item_competition, and the list is held by reference.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.EventDetailActivity;
import com.valvovik.football.bean.MatchBean;
import com.valvovik.football.databinding.ItemCompetitionBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

/**
 * 赛事列表
 */

public class CompetitionAdapter extends RecyclerView.Adapter<CompetitionAdapter.CompetitionViewHolder> {

    private Context context;

    private List<MatchBean> data;

    public CompetitionAdapter(Context context, List<MatchBean> data) {
        this.context = context;
        this.data = data;
    }

    class CompetitionViewHolder extends RecyclerView.ViewHolder {

        private ItemCompetitionBinding binding;

        public CompetitionViewHolder(ItemCompetitionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public CompetitionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCompetitionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_competition, parent, false);
        return new CompetitionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CompetitionViewHolder holder, int position) {
        final MatchBean matchBean = data.get(position);

        Drawable drawable;
        // Only the exact type string 联赛 gets the league icon; every other value, null included,
        // gets the cup icon.
        if (TextUtils.equals("联赛", matchBean.getMatchType())) {
            drawable = context.getResources().getDrawable(R.drawable.icon_liansai);
            // setCompoundDrawables draws with the bounds already set on the drawable, so each
            // branch sets them to its intrinsic size before it is used below.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else {
            drawable = context.getResources().getDrawable(R.drawable.icon_beisai);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        holder.binding.tvCompetitionName.setText(matchBean.getMatchTitle());

        // Glide is scoped to the image view itself, so the request follows that view's lifecycle.
        Glide.with(holder.binding.ivImg)
                .load(matchBean.getSeasonLogo())
                .apply(new RequestOptions().transform(new CircleCrop()).placeholder(R.drawable.ic_event_list_default).error(R.drawable.ic_event_list_default))
                .into(holder.binding.ivImg);
        holder.binding.tvCompetitionSystem.setText(matchBean.getPeopleSystem() + "人制");
        // Shown as sign-up start, a dash, then match end, using the strings as given.
        holder.binding.tvTime.setText(matchBean.getSignBeginTime() + "-" + matchBean.getMatchEndTime());
        // When city and province are equal, the name is shown only once.
        if (TextUtils.equals(matchBean.getCityName(), matchBean.getProvince())) {
            holder.binding.tvCompetitionArea.setText(matchBean.getCityName());
        } else {
            // The length counts the two spaces, so a 3-character province and a 3-character city
            // give 8 and stay on one line, while 4 and 3 give 9 and split onto two lines.
            if ((matchBean.getProvince() + "  " + matchBean.getCityName()).length() > 8) {
                holder.binding.tvCompetitionArea.setText(matchBean.getProvince() + "\n" + matchBean.getCityName());
            } else {
                holder.binding.tvCompetitionArea.setText(matchBean.getProvince() + "  " + matchBean.getCityName());
            }
        }

        // Hidden first on every bind so a recycled row never keeps a reason from another match;
        // only status 2 can show it again.
        holder.binding.tvRefuseMsg.setVisibility(View.GONE);
        // Status codes 1 to 7 each have a badge; any other code falls back to the same badge as 3.
        if (matchBean.getMatchStatus() == 4) {
            holder.binding.ivCompetitionStatus.setImageResource(R.drawable.ic_event_match_status_baomingzhong);
        } else if (matchBean.getMatchStatus() == 5) {
            holder.binding.ivCompetitionStatus.setImageResource(R.drawable.ic_event_match_status_baomingjieshu);
        } else if (matchBean.getMatchStatus() == 6) {
            holder.binding.ivCompetitionStatus.setImageResource(R.drawable.ic_event_match_status_jinxingzhong);
        } else if (matchBean.getMatchStatus() == 7) {
            holder.binding.ivCompetitionStatus.setImageResource(R.drawable.ic_event_match_status_yijieshu);
        } else if (matchBean.getMatchStatus() == 3) {
            holder.binding.ivCompetitionStatus.setImageResource(R.drawable.ic_event_match_status_weikaishi);
        } else if (matchBean.getMatchStatus() == 1) {
            holder.binding.ivCompetitionStatus.setImageResource(R.drawable.ic_event_match_status_shenhezhong);
        } else if (matchBean.getMatchStatus() == 2) {
            holder.binding.ivCompetitionStatus.setImageResource(R.drawable.ic_event_match_status_bansaibeiju);
            if (!StringUtil.isEmpty(matchBean.getReviewDetail())) {
                // Newlines are removed so the reason shows as one run of text.
                holder.binding.tvRefuseMsg.setText(matchBean.getReviewDetail().replace("\n", ""));
                holder.binding.tvRefuseMsg.setVisibility(View.VISIBLE);
            }
        } else {
            holder.binding.ivCompetitionStatus.setImageResource(R.drawable.ic_event_match_status_weikaishi);
        }

        // Places the icon chosen above on the title's left, with nothing on the other three sides.
        holder.binding.tvCompetitionName.setCompoundDrawables(drawable, null, null, null);
        // The click captures this bind's match, so the detail screen opens for the match the row
        // was bound to.
        holder.binding.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                EventDetailActivity.startActivity(context, matchBean.getMatchId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return data != null ? data.size() : 0;
    }
}
