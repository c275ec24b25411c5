package com.valvovik.football.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.bean.TeamBean;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

/**
 * Grid of the user's teams to pick one to invite a player into. The picked team is highlighted;
 * a tap picks the team and hands it to the OnItemClickListener.
 */
public class InviteJoinTeamAdapter extends BaseAdapter {

    private Context mContext;
    private List<TeamBean> data;
    /**
     * -1 means no team is picked.
     */
    private int selectPos = -1;

    public InviteJoinTeamAdapter(Context context, List<TeamBean> data) {
        this.mContext = context;
        this.data = data;
    }

    /**
     * Highlights the team at pos, without telling the listener.
     */
    public void setSelectPos(int pos) {
        this.selectPos = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The team list stays null until it has loaded.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_invite_join_team, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final TeamBean teamBean = data.get(position);
        viewHolder.tvTeamName.setText(teamBean.getName());
        if (position == selectPos) {
            viewHolder.tvTeamName.setBackgroundColor(Color.parseColor("#3BEBFF"));
            viewHolder.tvTeamName.setTextColor(Color.parseColor("#091829"));
        } else {
            viewHolder.tvTeamName.setBackgroundColor(Color.parseColor("#1F334C"));
            viewHolder.tvTeamName.setTextColor(Color.WHITE);
        }
        // Set on every call, because a recycled view may have shown another team.
        convertView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                selectPos = position;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(teamBean);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tvTeamName;

        public ViewHolder(View view) {
            this.tvTeamName = view.findViewById(R.id.tv_invite_team_name);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(TeamBean teamBean);
    }
}
