/*
 * Lists user search results in a RecyclerView from MatchManagePermissionBean entries, showing a
 * round avatar, the name, a formatted phone number and the area on each row. A row tap is reported
 * as the bound position to the ONItemViewClickListener set through setOnItemViewClickListener, so
 * the caller looks the user up in its own list. The list is held by reference and may be null,
 * which gives zero rows.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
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
import com.valvovik.football.bean.MatchManagePermissionBean;
import com.valvovik.football.databinding.ItemSearchUserLayoutBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.SearchUserItemViewHolder> {
    
    private List<MatchManagePermissionBean> data;
    private Context context;
    private ONItemViewClickListener onItemViewClickListener;
    
    public SearchUserAdapter(Context context, List<MatchManagePermissionBean> data) {
        this.context = context;
        this.data = data;
    }
    
    public void setOnItemViewClickListener(ONItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
    
    @Override
    public SearchUserItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSearchUserLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_search_user_layout,
                parent, false);
        return new SearchUserItemViewHolder(binding);
    }
    
    @Override
    public void onBindViewHolder(SearchUserItemViewHolder holder, final int position) {
        MatchManagePermissionBean managePermissionBean = data.get(position);
        // Glide is scoped to the avatar view itself, and the default head image is shown while
        // loading and on failure.
        Glide.with(holder.binding.ivUserHead).load(managePermissionBean.getPhoto()).apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head)).into(holder.binding.ivUserHead);
        holder.binding.tvUserName.setText(managePermissionBean.getName());
        holder.binding.tvUserPhone.setText(StringUtil.formatPhone(managePermissionBean.getPhone()));
        // When the province and city are equal, including when both are null, only the city is
        // shown. Otherwise each null part becomes empty text and the two are joined by a space,
        // e.g. a null province with city B gives " B". Unlike PlayerItemAdapter, there is no
        // placeholder text for a missing province.
        if (TextUtils.equals(managePermissionBean.getProvinceName(), managePermissionBean.getCityName())){
            holder.binding.tvUserArea.setText(managePermissionBean.getCityName());
        }else{
            holder.binding.tvUserArea.setText((managePermissionBean.getProvinceName() == null ? "" : managePermissionBean.getProvinceName())+" "+(managePermissionBean.getCityName() == null ? "" : managePermissionBean.getCityName()));
        }
        holder.binding.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Taps are ignored while the listener is null; the position reported is the one
                // captured when the row was bound.
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(position);
                }
            }
        });
    }
    
    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }
    
    class SearchUserItemViewHolder extends RecyclerView.ViewHolder {
        
        private ItemSearchUserLayoutBinding binding;
        
        public SearchUserItemViewHolder(ItemSearchUserLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    
    public interface ONItemViewClickListener {
        public void onItemClick(int position);
    }
}
