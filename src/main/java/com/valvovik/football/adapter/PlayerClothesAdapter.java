/*
 * AdapterView adapter for shirt numbers, binding each PlayerClothesNumBean into one
 * item_player_clothes_num view. numStatus picks the look: "1" shows a greyed, disabled number, "2"
 * an enabled selectable one, and anything else the selected style, also disabled. Views are
 * recycled through convertView, with the holder stored as its tag. Taps report the position to the
 * optional OnItemClickListener.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valvovik.football.R;
import com.valvovik.football.bean.PlayerClothesNumBean;
import com.valvovik.football.databinding.ItemPlayerClothesNumBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class PlayerClothesAdapter extends BaseAdapter {

    private Context context;
    private List<PlayerClothesNumBean> data;
    private OnItemClickListener onItemClickListener;

    public PlayerClothesAdapter(Context context, List<PlayerClothesNumBean> data) {

        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {

        return data == null ? 0 : data.size();
    }

    @Override
    public PlayerClothesNumBean getItem(int position) {

        return data.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Inflates only when there is no view to recycle; the setTag/getTag pair keeps each
        // binding attached to its reused view.
        if (convertView == null) {
            ItemPlayerClothesNumBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(context), R.layout.item_player_clothes_num, parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PlayerClothesNumBean playerClothesNumBean = getItem(position);
        holder.binding.tvClothesNum.setText(playerClothesNumBean.getClotchesNum());
        // Each branch sets background, text colour and enabled state together, so a recycled view
        // never keeps the previous number's state.
        if (TextUtils.equals(playerClothesNumBean.getNumStatus(), "1")) {
            holder.binding.tvClothesNum.setBackground(context.getResources().getDrawable(R.drawable.ic_player_num_not_select));
            holder.binding.tvClothesNum.setTextColor(context.getResources().getColor(R.color.color_EBEBEB));
            // A disabled view does not perform clicks from touch, so only status "2" numbers reach
            // onItemClick from a tap.
            holder.binding.tvClothesNum.setEnabled(false);
        } else if (TextUtils.equals(playerClothesNumBean.getNumStatus(), "2")) {
            holder.binding.tvClothesNum.setEnabled(true);
            holder.binding.tvClothesNum.setBackground(context.getResources().getDrawable(R.drawable.ic_player_num_can_select));
            holder.binding.tvClothesNum.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
        } else {
            holder.binding.tvClothesNum.setEnabled(false);
            holder.binding.tvClothesNum.setBackground(context.getResources().getDrawable(R.drawable.ic_player_num_select));
            holder.binding.tvClothesNum.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
        }
        holder.binding.tvClothesNum.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    // Reports only the position; the caller can resolve the bean with getItem.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Static, so the holder keeps no adapter reference and stores only the binding.
     */
    static class ViewHolder {

        private ItemPlayerClothesNumBinding binding;

        public ViewHolder(ItemPlayerClothesNumBinding convertView) {

            binding = convertView;
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }
}
