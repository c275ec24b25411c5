/*
 * Shows players as selectable RecyclerView rows with position badge, name, captain icon and
 * circular photo. Selection lives outside the adapter: on each bind the OnMyItemClickListener's
 * isSelected decides whether a row is selected and tinted, and taps are reported through
 * onMyItemClick with the row view and index. A change in selection appears only once the affected
 * rows are bound again, for example after notifying the adapter.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.databinding.ItemPlayerFormationLayoutBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class FormationPlayerAdapter extends RecyclerView.Adapter<FormationPlayerAdapter.ViewHolder>{
    private Context context;
    private List<PlayerInfoBean> data;
    private OnMyItemClickListener onMyItemClickListener;

    public FormationPlayerAdapter(Context context, List<PlayerInfoBean> data){
        this.context = context;
        this.data = data;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemPlayerFormationLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_player_formation_layout,viewGroup,false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        viewHolder.binding.ivPlayerPosition.setImageResource(ConstantUtil.getPlayerSiteBackground(data.get(i).getSite()));

        viewHolder.binding.tvPlayerName.setText(data.get(i).getName());

        if (TextUtils.equals(data.get(i).getIsCaptain(),"1")){
            // For captains (isCaptain "1") the ic_duizhang icon is placed at the end of the name.
            // setBounds is required because setCompoundDrawables draws with the drawable's own
            // bounds rather than its intrinsic size.
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_duizhang);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            viewHolder.binding.tvPlayerName.setCompoundDrawables(null,null,drawable,null);
        }else{
            // Cleared explicitly, since a recycled holder may still show a previous captain's
            // icon.
            viewHolder.binding.tvPlayerName.setCompoundDrawables(null,null,null,null);
        }

        RequestOptions options = new RequestOptions();
        options.transform(new CircleCrop())
                .placeholder(R.drawable.ic_default_head)
        .error(R.drawable.ic_default_head);

        // Glide is scoped by the image view here rather than by the context; the default head
        // shows while loading and on failure.
        Glide.with(viewHolder.binding.ivHead)
                .load(data.get(i).getPhoto())
                .apply(options)
                .into(viewHolder.binding.ivHead);
        // itemView here is a view inside the row layout, reached through the binding; the click
        // hands that view and the bound index to the listener.
        viewHolder.binding.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onMyItemClickListener != null){
                    onMyItemClickListener.onMyItemClick(viewHolder.binding.itemView,i);
                }
            }
        });
        if (onMyItemClickListener != null){
            // Without a listener no row is selected.
            viewHolder.binding.itemView.setSelected(onMyItemClickListener.isSelected(i));
        }else{
            viewHolder.binding.itemView.setSelected(false);
        }
        if (viewHolder.binding.itemView.isSelected()){
            // Selected rows get #33899cb2, an ARGB colour whose 0x33 alpha is about 20% opacity;
            // the others are set transparent so recycled rows lose the tint.
            viewHolder.binding.itemView.setBackgroundColor(Color.parseColor("#33899cb2"));
        }else{
            viewHolder.binding.itemView.setBackgroundColor(Color.TRANSPARENT);
        }


    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemPlayerFormationLayoutBinding binding;
        public ViewHolder(ItemPlayerFormationLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnMyItemClickListener{
        void onMyItemClick(View view, int position);
        boolean isSelected(int position);
    }


}
