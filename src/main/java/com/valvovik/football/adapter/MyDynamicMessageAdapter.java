/*
 * Lists activity notices on the user's posts. Each DynamicMassageBean row shows who acted, through
 * an avatar and name, and what they did: a comment, a reply, or otherwise a like icon. It also
 * shows when, plus a preview of the post as a video frame, a photo or its text. For video posts
 * without a first-frame URL, a thumbnail is fetched on a background thread from the post content.
 * The holder's boundBean, set on every bind, lets that result be dropped if the row now shows
 * another item. Tapping a row opens MovementDetailActivity for the post's news id.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.MovementDetailActivity;
import com.valvovik.football.bean.DynamicMassageBean;
import com.valvovik.football.databinding.ItemMyDynamicMessageBinding;
import com.valvovik.football.util.PhotoUtils;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

//我的动态信息适配器
public class MyDynamicMessageAdapter extends RecyclerView.Adapter<MyDynamicMessageAdapter.MyDynamicMessageViewHolder> {

    /**
     * Used to inflate rows, start Glide loads for video frames and open the detail screen.
     */
    private Context context;
    /**
     * Held by reference; a null list gives zero rows.
     */
    private List<DynamicMassageBean> data;

    public MyDynamicMessageAdapter(Context context, List<DynamicMassageBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyDynamicMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ItemMyDynamicMessageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_my_dynamic_message, parent, false);
        return new MyDynamicMessageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyDynamicMessageViewHolder holder, int position) {
        // final so the background thread, the posted runnable and the click listener can capture
        // it.
        final DynamicMassageBean bean = data.get(position);
        // Records which bean this holder now shows; the thumbnail callback compares against it to
        // discard results for an item the holder no longer shows.
        holder.boundBean = bean;


        //头像
        RequestManager requestManager = Glide.with(holder.binding.ivHead);
        RequestOptions requestOptions = new RequestOptions();
        // The default head image covers loading and failure, and CircleCrop rounds the avatar.
        requestOptions = requestOptions.placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).transform(new CircleCrop());
        requestManager.load(bean.getCommentPhoto()).apply(requestOptions).into(holder.binding.ivHead);

        //昵称
        holder.binding.tvName.setText(bean.getCommentName());

        //内容
        //1=评论动态及评论条，2=回复评论条，其他为点赞
        if (TextUtils.equals(bean.getCommentType(), "1")) {
            // Each branch sets both the text and the like icon visibility, so a recycled row never
            // keeps the other state.
            holder.binding.tvContent.setVisibility(View.VISIBLE);
            holder.binding.ivLike.setVisibility(View.GONE);
            holder.binding.tvContent.setText(bean.getCommentContent());
        } else if (TextUtils.equals(bean.getCommentType(), "2")) {
            holder.binding.tvContent.setVisibility(View.VISIBLE);
            holder.binding.ivLike.setVisibility(View.GONE);
            // Example: name "Tom" and content "hi" give the reply label, then "Tom", a full-width
            // colon, then "hi".
            String value = "回复" + bean.getCommentToComentName() + "：" + bean.getCommentContent();
            SpannableStringBuilder builder = new SpannableStringBuilder(value);
            ForegroundColorSpan wordcor1 = new ForegroundColorSpan(Color.parseColor("#3BEBFF"));
            // Indices 0 to 2 cover exactly the two characters of the reply label.
            builder.setSpan(wordcor1, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan wordcor2 = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
            // The span ends at name length + 2, so for "Tom" it covers indices 2 to 5; the colon
            // and content keep the default colour.
            builder.setSpan(wordcor2, 2, bean.getCommentToComentName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.binding.tvContent.setText(builder);
        } else {
            // Any type other than "1" or "2" is treated as a like: the text is hidden and the like
            // icon is shown.
            holder.binding.tvContent.setVisibility(View.GONE);
            holder.binding.ivLike.setVisibility(View.VISIBLE);
        }

        //时间
        holder.binding.tvTime.setText(bean.getCreateTimeFormat());

        //视频、照片、文字
        if (bean.getNewsType() == 3) {
            // Video posts show the photo slot with the play icon above it and hide the text
            // preview.
            holder.binding.ivVideoBut.setVisibility(View.VISIBLE);
            holder.binding.ivPhoto.setVisibility(View.VISIBLE);
            holder.binding.tvDynamicContent.setVisibility(View.GONE);
            holder.binding.ivVideoBut.setImageResource(R.drawable.ic_video_thumb);
            // With a stored first-frame URL, Glide loads that image directly and no thread is
            // started.
            if (!StringUtil.isEmpty(bean.getVideoFirstUrl())) {
                Glide.with(context)
                        .load(bean.getVideoFirstUrl())
                        .into(holder.binding.ivPhoto);
            } else {
                // Clearing cancels any earlier Glide load into this view so it cannot overwrite
                // the new thumbnail, and the null drawable blanks the recycled image meanwhile.
                Glide.with(context).clear(holder.binding.ivPhoto);
                holder.binding.ivPhoto.setImageDrawable(null);
                // Each bind of such a row starts its own thread, so
                // PhotoUtils.getUrlVideoThumbnail runs off the main thread with the post content
                // as the video source.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap urlVideoThumbnail = PhotoUtils.getUrlVideoThumbnail(bean.getNewsContent());
                        // post runs the update on ivPhoto's UI thread. A null bitmap leaves the
                        // image empty.
                        holder.binding.ivPhoto.post(new Runnable() {
                            @Override
                            public void run() {
                                // The identity check drops the bitmap if the holder was rebound to
                                // another bean before the thread finished.
                                if (urlVideoThumbnail != null && holder.boundBean == bean) {
                                    holder.binding.ivPhoto.setImageBitmap(urlVideoThumbnail);
                                }
                            }
                        });
                    }
                }).start();
            }
        } else if (bean.getNewsType() == 2) {
            // Photo posts treat the post content as the image source and show no play icon.
            holder.binding.ivVideoBut.setVisibility(View.GONE);
            holder.binding.ivPhoto.setVisibility(View.VISIBLE);
            holder.binding.tvDynamicContent.setVisibility(View.GONE);
            Glide.with(holder.binding.ivPhoto).load(bean.getNewsContent()).into(holder.binding.ivPhoto);
        } else {
            // Any other type shows the post content as text and hides both image views.
            holder.binding.ivVideoBut.setVisibility(View.GONE);
            holder.binding.ivPhoto.setVisibility(View.GONE);
            holder.binding.tvDynamicContent.setVisibility(View.VISIBLE);
            holder.binding.tvDynamicContent.setText("" + bean.getNewsContent());
        }

        // The listener sits on the layout view whose id is itemView, and each bind replaces it.
        holder.binding.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the detail screen for the post the notice is about, not for the comment.
                MovementDetailActivity.startActivity(context,bean.getNewsId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data != null ? data.size() : 0;
    }


    /**
     * Besides the binding, the holder remembers its last bound bean for the thumbnail check.
     */
    class MyDynamicMessageViewHolder extends RecyclerView.ViewHolder {

        ItemMyDynamicMessageBinding binding;
        /**
         * Written only in onBindViewHolder and read only by the posted thumbnail update.
         */
        DynamicMassageBean boundBean;

        public MyDynamicMessageViewHolder(ItemMyDynamicMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
