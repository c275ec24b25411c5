/*
 * Lists match news items, each with title, publish time, publisher and a tap that opens a web page
 * built from UrlService.ShareMatchInformationUrl followed by the item id. The media area is chosen
 * in order: a video player when a first video exists, else the description text when there are no
 * photos, else one rounded image for a single photo, else a grid of at most three photos. Each
 * branch sets all four media views' visibility, so a recycled row keeps nothing from its previous
 * item.
 */
package com.valvovik.football.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseWebViewActivity;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.MatchInformationDetailBean;
import com.valvovik.football.databinding.ItemMatchInformationBinding;
import com.valvovik.football.util.UrlService;

import java.util.List;

public class MatchInformationAdapter extends RecyclerView.Adapter<MatchInformationAdapter.MatchInformationViewHolder> {

    /**
     * An Activity is kept because it is passed to BaseWebViewActivity.show and Glide.
     */
    private Activity context;
    /**
     * Stored as passed; a null list gives zero rows.
     */
    private List<MatchInformationDetailBean.TbMatchInformationDtoListBean> data;

    public MatchInformationAdapter(Activity mActivity, List<MatchInformationDetailBean.TbMatchInformationDtoListBean> data) {
        this.context = mActivity;
        this.data = data;
    }

    @Override
    public MatchInformationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMatchInformationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_match_information, parent, false);
        return new MatchInformationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MatchInformationViewHolder holder, int position) {

        MatchInformationDetailBean.TbMatchInformationDtoListBean information = data.get(position);

        holder.binding.tvDesc.setText(information.getDeLabelContent());
        holder.binding.tvTime.setText(information.getPublishTime());
        holder.binding.tvTitle.setText(information.getTitle());
        holder.binding.tvPublisher.setText(information.getIssuerNname());

        // Reset on every bind so the tap captures the current item; the page opens with the title
        // "详情".
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseWebViewActivity.show(context, UrlService.ShareMatchInformationUrl + information.getId(), "详情");
            }
        });

        // A video takes precedence over photos, and the description text is hidden whenever any
        // media is shown.
        if (information.getFirstVideoInfoDto() != null) {
            holder.binding.videoPlayer.setVisibility(View.VISIBLE);
            holder.binding.gridview.setVisibility(View.GONE);
            holder.binding.ivImg.setVisibility(View.GONE);
            holder.binding.tvDesc.setVisibility(View.GONE);
            // The player gets the video url and an empty title; its cover frame is loaded
            // separately into the thumb view.
            holder.binding.videoPlayer.setUp(information.getFirstVideoInfoDto().getUrl(), "", 1);
            Glide.with(context).load(information.getFirstVideoInfoDto().getFrameUrl()).into(holder.binding.videoPlayer.thumbImageView);
            // The row index is recorded on the player itself.
            holder.binding.videoPlayer.positionInList = position;
        } else if (StringUtil.isEmpty(information.getInfoPhotoList())) {
            holder.binding.tvDesc.setVisibility(View.VISIBLE);
            holder.binding.ivImg.setVisibility(View.GONE);
            holder.binding.gridview.setVisibility(View.GONE);
            holder.binding.videoPlayer.setVisibility(View.GONE);
        } else if (information.getInfoPhotoList().size() == 1) {
            holder.binding.ivImg.setVisibility(View.VISIBLE);
            holder.binding.tvDesc.setVisibility(View.GONE);
            holder.binding.gridview.setVisibility(View.GONE);
            holder.binding.videoPlayer.setVisibility(View.GONE);
            // Center-crops, then rounds corners with a radius of 5 pixels; the information default
            // drawable shows while loading and on failure.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transforms(new CenterCrop(), new RoundedCorners(5))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.ic_information_default).placeholder(R.drawable.ic_information_default);
            Glide.with(context).load(information.getInfoPhotoList().get(0)).apply(options).into(holder.binding.ivImg);
        } else {
            holder.binding.gridview.setVisibility(View.VISIBLE);
            holder.binding.ivImg.setVisibility(View.GONE);
            holder.binding.tvDesc.setVisibility(View.GONE);
            holder.binding.videoPlayer.setVisibility(View.GONE);
            // More than three photos show only the first three via a subList view of the list: 5
            // photos give indexes 0 to 2.
            if (information.getInfoPhotoList().size() > 3) {
                holder.binding.gridview.setAdapter(new GridViewAdapter(context,information.getInfoPhotoList().subList(0, 3)));
            } else {
                // Two or three photos pass the whole list; a new GridViewAdapter is built on every
                // bind in both cases.
                holder.binding.gridview.setAdapter(new GridViewAdapter(context, information.getInfoPhotoList()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the generated binding, including the video player, for each row.
     */
    public class MatchInformationViewHolder extends RecyclerView.ViewHolder {

        private ItemMatchInformationBinding binding;

        public MatchInformationViewHolder(ItemMatchInformationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
