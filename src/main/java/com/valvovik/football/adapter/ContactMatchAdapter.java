/*
 * Lists matches with an icon for the match kind, the name, latest season, host and a format line
 * built from the bean. The format line depends on the match type: cup matches spell out group and
 * knockout stages from numeric codes, and other types use matchRule as given. A tap passes the row
 * position to an optional OnItemClickListener.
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

import com.valvovik.football.R;
import com.valvovik.football.bean.MatchBean;
import com.valvovik.football.databinding.ItemContactMatchBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class ContactMatchAdapter extends RecyclerView.Adapter<ContactMatchAdapter.ContactMatchViewHolder> {

    private Context context;
    private List<MatchBean> list;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Optional; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public ContactMatchAdapter(Context context, List<MatchBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ContactMatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemContactMatchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_contact_match, parent, false);
        return new ContactMatchViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContactMatchViewHolder holder, final int position) {
        MatchBean bean = list.get(position);
        Drawable drawable;
        // Only the league type "联赛" gets the league icon; every other type, cup included, gets the
        // cup icon.
        if (TextUtils.equals("联赛", bean.getMatchType())) {
            drawable = context.getResources().getDrawable(R.drawable.icon_liansai);
            // Bounds are set because setCompoundDrawables draws nothing without them.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else {
            drawable = context.getResources().getDrawable(R.drawable.icon_beisai);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        holder.binding.tvCompetitionName.setCompoundDrawables(null, null, drawable, null);
        holder.binding.tvCompetitionName.setText(bean.getMatchName());
        holder.binding.tvCompetitionSeason.setText("近期赛季：" + bean.getSeason() + "赛季");
        holder.binding.tvMatchHost.setText("主办方：" + bean.getSponsor());
        // The icon test and this test check different strings, so a type that is neither league
        // nor cup gets the cup icon but the league-style format line.
        if (TextUtils.equals(bean.getMatchType(), "杯赛")) {
            // groupType 1 means a single-match group stage, any other positive value a
            // home-and-away round robin, and 0 or below no group stage; weedOutType 1 means a
            // single-match knockout and any other value home-and-away, so groupType 2, weedOutType
            // 1 and peopleSystem 11 give "赛制：杯赛-小组赛(主客场循环)-淘汰赛(单场)-11人制".
            String smRule = bean.getGroupType() > 0 ? bean.getGroupType() == 1 ? "小组赛(单场)-" : "小组赛(主客场循环)-" : "";
            String rule = smRule + (bean.getWeedOutType() == 1 ? "淘汰赛(单场)" : "淘汰赛(主客场循环)");
            holder.binding.tvCompetitionSystem.setText("赛制：" + bean.getMatchType() + "-" + rule + "-" + bean.getPeopleSystem() + "人制");
        } else {
            holder.binding.tvCompetitionSystem.setText("赛制：" + bean.getMatchType() + "-" + bean.getMatchRule() + "-" + bean.getPeopleSystem() + "人制");
        }

        // The position passed on is the one captured when this row was bound.
        holder.binding.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class ContactMatchViewHolder extends RecyclerView.ViewHolder {
        private ItemContactMatchBinding binding;

        public ContactMatchViewHolder(ItemContactMatchBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

    }

    /**
     * Receives the adapter position; the caller looks it up in its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
