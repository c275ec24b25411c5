/*
 * Lists the people holding match-management permissions, showing each one's round photo, name,
 * formatted phone and a row of tag views for the permissions they hold. Three string flags on each
 * bean decide the tags: a flag equal to "1" adds its tag, and any other value or null adds none.
 * Edit and delete taps on a row are passed, with that row's bean, to the listener set through
 * setOnItemOptionsClickListener; with no listener set, taps do nothing.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.MatchManagePermissionBean;
import com.valvovik.football.databinding.ItemMatchManagePermissionBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class MatchManagePermissionAdapter extends RecyclerView.Adapter<MatchManagePermissionAdapter.MatchManagePermissionViewHolder> {

    private Context context;
    private List<MatchManagePermissionBean> data;

    /**
     * Optional and null until a caller sets it; both tap handlers check for null before using it.
     */
    private OnItemOptionsClickListener onItemOptionsClickListener;

    public void setOnItemOptionsClickListener(OnItemOptionsClickListener onItemOptionsClickListener) {
        this.onItemOptionsClickListener = onItemOptionsClickListener;
    }

    /**
     * Callback for the two row actions; each method receives the bean of the row that was tapped.
     */
    public interface OnItemOptionsClickListener {
        void change(MatchManagePermissionBean data);
        void delete(MatchManagePermissionBean data);
    }

    /**
     * Keeps the caller's list reference; a null list shows zero rows.
     */
    public MatchManagePermissionAdapter(Context context, List<MatchManagePermissionBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MatchManagePermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMatchManagePermissionBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.item_match_manage_permission,
                        parent,
                        false);
        return new MatchManagePermissionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MatchManagePermissionViewHolder holder, int position) {

        final MatchManagePermissionBean bean = data.get(position);

        // Glide loads the photo using the image view's own context, shows the default head
        // drawable while loading and on failure, and crops the result to a circle.
        Glide.with(holder.binding.ivHead.getContext())
                .load(bean.getPhoto())
                .apply(new RequestOptions().placeholder(R.drawable.ic_default_head)
                        .error(R.drawable.ic_default_head)
                        .transform(new CircleCrop()))
                .into(holder.binding.ivHead);

        holder.binding.tvUserName.setText(bean.getName());
        holder.binding.tvUserPhone.setText(StringUtil.formatPhone(bean.getPhone()));

        // Rows are recycled, so tags from a previously bound bean are removed first; without this
        // step, tags would pile up on reused rows.
        holder.binding.permissionFlow.removeAllViews();
        // TextUtils.equals returns false when the flag is null, so a missing flag simply adds no
        // tag.
        if (TextUtils.equals(bean.getSsqxQdsh(), "1")) {
            holder.binding.permissionFlow.addView(getTextView("球队审核"));
        }
        if (TextUtils.equals(bean.getSsqxScgl(), "1")) {
            holder.binding.permissionFlow.addView(getTextView("赛程管理"));
        }
        if (TextUtils.equals(bean.getSsqxJxgl(), "1")) {
            holder.binding.permissionFlow.addView(getTextView("奖项管理"));
        }


        // Listeners are set again on every bind and capture the final bean, so a recycled row
        // reports the bean it currently shows.
        holder.binding.ivChange.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemOptionsClickListener != null) {
                    onItemOptionsClickListener.change(bean);
                }
            }
        });

        holder.binding.ivDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemOptionsClickListener != null) {
                    onItemOptionsClickListener.delete(bean);
                }
            }
        });
    }

    /**
     * Builds one tag view with a fixed ARGB text colour, text size 11 in the default sp unit,
     * padding of 8 and 5 raw pixels, and the shape_rect_light_blue background.
     */
    private View getTextView(String content) {
        TextView tvPermission = new TextView(context);
        tvPermission.setText(content);
        tvPermission.setTextColor(Color.parseColor("#FF539BCE"));
        tvPermission.setTextSize(11);
        tvPermission.setPadding(8, 5, 8, 5);
        tvPermission.setBackgroundResource(R.drawable.shape_rect_light_blue);
        return tvPermission;
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return data != null ? data.size() : 0;
    }

    class MatchManagePermissionViewHolder extends RecyclerView.ViewHolder {
        private ItemMatchManagePermissionBinding binding;

        public MatchManagePermissionViewHolder(ItemMatchManagePermissionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
