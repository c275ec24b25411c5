/*
 * Lists players with one score statistic each in a RecyclerView, binding every row through
 * ItemEnterScorePlayerBinding. Items may be EnteringWarScoreBean or EnteringMatchScoreBean, and
 * both show the player name, a circular head image and the count that type selects. While
 * isShowOne is true only the first player is listed; calling isShowOne(false) shows all of them.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.bean.EnteringMatchScoreBean;
import com.valvovik.football.bean.EnteringWarScoreBean;
import com.valvovik.football.databinding.ItemEnterScorePlayerBinding;

import java.util.List;

public class EnterScoreItemAdapter extends RecyclerView.Adapter<EnterScoreItemAdapter.EnterScoreItemViewHolder> {
    private Context context;
    /**
     * Raw list that may mix the two bean types; an item of any other type is bound without
     * touching the row's views.
     */
    private List list;
    /**
     * Picks which statistic fills tvNum, using codes 1 to 5; any other value leaves the number
     * text as it was.
     */
    private int type;
    private boolean isShowOne = true;//只显示一个数据，true为显示一个数据，false为显示所有数据

    public EnterScoreItemAdapter(Context context, List list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    /**
     * notifyDataSetChanged makes the RecyclerView read getItemCount again, so the list grows or
     * shrinks right away.
     */
    public void isShowOne(boolean isShowOne) {
        this.isShowOne = isShowOne;
        notifyDataSetChanged();
    }

    public boolean isShowOne() {
        return isShowOne;
    }

    @Override
    public EnterScoreItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEnterScorePlayerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_enter_score_player, parent, false);

        return new EnterScoreItemViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(EnterScoreItemViewHolder holder, final int position) {
        // Both bean branches map type to a statistic in the same way; only the class check decides
        // which getters are read.
        if (list.get(position) instanceof EnteringWarScoreBean) {//进球（1）,助攻（2）`犯规（3）,黄牌（4）,红牌（5）
            EnteringWarScoreBean bean = (EnteringWarScoreBean) list.get(position);
            holder.binding.tvName.setText(bean.getPlayerName());
            // The default head image is shown while loading and on error, and the photo is cropped
            // to a circle.
            Glide.with(holder.binding.iv).load(bean.getPlayerIcon()).apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head)).into(holder.binding.iv);
            if (type == 1) {//进球（1）,
                holder.binding.tvNum.setText(String.valueOf(bean.getGoal()));
            } else if (type == 2) {//助攻（2）
                holder.binding.tvNum.setText(String.valueOf(bean.getAssists()));
            }
            if (type == 3) {//犯规（3）
                holder.binding.tvNum.setText(String.valueOf(bean.getFoul()));
            }
            if (type == 4) {//黄牌（4）
                holder.binding.tvNum.setText(String.valueOf(bean.getYellowCard()));
            }
            if (type == 5) {//红牌（5）
                holder.binding.tvNum.setText(String.valueOf(bean.getRedCard()));
            }

        } else if (list.get(position) instanceof EnteringMatchScoreBean) {//进球（1）,助攻（2）`犯规（3）,黄牌（4）,红牌（5）
            EnteringMatchScoreBean bean = (EnteringMatchScoreBean) list.get(position);
            holder.binding.tvName.setText(bean.getPlayerName());
            Glide.with(holder.binding.iv).load(bean.getPlayerIcon()).apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head)).into(holder.binding.iv);
            if (type == 1) {//进球（1）,
                holder.binding.tvNum.setText(String.valueOf(bean.getGoal()));
            } else if (type == 2) {//助攻（2）
                holder.binding.tvNum.setText(String.valueOf(bean.getAssists()));
            } else if (type == 3) {//犯规（3）
                holder.binding.tvNum.setText(String.valueOf(bean.getFoul()));
            } else if (type == 4) {//黄牌（4）
                holder.binding.tvNum.setText(String.valueOf(bean.getYellowCard()));
            } else if (type == 5) {//红牌（5）
                holder.binding.tvNum.setText(String.valueOf(bean.getRedCard()));
            }
        }


    }

    @Override
    public int getItemCount() {
        // A null list gives no rows. In show-one mode the count is capped at 1, so an empty list
        // still gives 0 and a list of 7 gives 1; in show-all mode it gives 7.
        return list != null ? (isShowOne ? Math.min(1, list.size()) : list.size()) : 0;
    }

    /**
     * Holds the generated binding so that rows reach their views without findViewById.
     */
    class EnterScoreItemViewHolder extends RecyclerView.ViewHolder {
        private ItemEnterScorePlayerBinding binding;

        public EnterScoreItemViewHolder(ItemEnterScorePlayerBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }


}
