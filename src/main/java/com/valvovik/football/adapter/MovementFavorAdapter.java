/*
 * Shows who liked a post: each CommentBean in the list becomes a row with a circular avatar loaded
 * by Glide and the player's name. It reads only the player photo and player name of each bean and
 * sets no click handling. A null list yields no rows.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.bean.CommentBean;
import com.valvovik.football.databinding.ItemMovementFavorBinding;

import java.util.List;

//动态详情点赞adapter
public class MovementFavorAdapter extends RecyclerView.Adapter<MovementFavorAdapter.MovementFavorViewHolder> {

    private Context mContext;
    /**
     * Held by reference; changes to it only appear once the owner notifies the adapter.
     */
    private List<CommentBean> data;

    public MovementFavorAdapter(Context context, List<CommentBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MovementFavorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated through data binding, not attached, so RecyclerView can add it to
        // the parent.
        ItemMovementFavorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_movement_favor, parent, false);
        return new MovementFavorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MovementFavorViewHolder holder, int position) {
        // The position comes from RecyclerView and must be in range of data, which getItemCount
        // guarantees while the list is unchanged.
        CommentBean commentBean = data.get(position);

        //头像
        RequestOptions options = new RequestOptions();
        // The same default head image covers both the loading and the failed state, and CircleCrop
        // makes the avatar round.
        options = options.placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head)
                .transform(new CircleCrop());

        Glide.with(mContext)
                .load(commentBean.getPlayerPhoto())
                .apply(options)
                .into(holder.binding.ivPlayerHead);

        //姓名
        holder.binding.tvPlayerName.setText(commentBean.getPlayerName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the generated binding so bind code reaches the avatar and name views without lookups.
     */
    public class MovementFavorViewHolder extends RecyclerView.ViewHolder {

        private ItemMovementFavorBinding binding;

        public MovementFavorViewHolder(@NonNull ItemMovementFavorBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
