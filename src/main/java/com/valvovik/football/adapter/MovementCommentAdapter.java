/*
 * Binds a list of CommentBean items to comment rows. Each row shows the commenter's name, a
 * circle-cropped avatar loaded through Glide, the comment text, a preformatted time and, when
 * allowed, a delete icon. Comments of type "2" are drawn as replies: a coloured reply label and
 * the target's name come before the text. Row taps and delete-icon taps go to an optional
 * OnItemClickListener with the row position. The adapter keeps the list reference it was given, so
 * callers that change that list must notify the adapter themselves.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.bean.CommentBean;
import com.valvovik.football.databinding.ItemCommentDetailBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

//动态评论adapter
public class MovementCommentAdapter extends RecyclerView.Adapter<MovementCommentAdapter.MovementCommentViewHolder> {

    /**
     * Used to inflate rows, to start Glide requests and to look up the span colours.
     */
    private Context mContext;
    /**
     * Held by reference, not copied; a null list makes getItemCount report zero rows.
     */
    private List<CommentBean> data;
    /**
     * Stays null until setOnItemClickListener is called, and both tap handlers check for null
     * before using it.
     */
    private OnItemClickListener onItemClickListener;

    public MovementCommentAdapter(Context context, List<CommentBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MovementCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ItemCommentDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_comment_detail, parent, false);
        return new MovementCommentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MovementCommentViewHolder holder, int position) {
        CommentBean commentBean = data.get(position);
        holder.binding.tvPlayerName.setText(commentBean.getCommentName());
        //头像
        RequestOptions options = new RequestOptions();

        // The default head image shows while loading and again if loading fails, and CircleCrop
        // crops the avatar to a circle.
        options = options.placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head)
                .transform(new CircleCrop());

        Glide.with(mContext)
                .load(commentBean.getCommentPhoto())
                .apply(options)
                .into(holder.binding.ivPlayerHead);

        //内容
        //1=评论动态及评论条，2=回复评论条
        if (TextUtils.equals(commentBean.getCommentType(), "1")) {
            // Type "1" is a comment on the post or a top-level comment, so the content is shown
            // unchanged.
            holder.binding.tvContent.setText(commentBean.getCommentContent());
        } else if (TextUtils.equals(commentBean.getCommentType(), "2")) {
            // The span runs from 0 to the label length, so it colours the whole reply label.
            SpannableString ss1 = new SpannableString("回复");//定义“回复”字体颜色
            ss1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_3BEBFF)), 0, ss1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // Holds the replied-to name plus ": ", coloured white as one span; for the name "Tom"
            // the span covers "Tom: ".
            SpannableString ss2 = new SpannableString(commentBean.getCommentToComentName() + ": ");//定义被回复人名字字体颜色
            ss2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FFFFFF)), 0, ss2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Gives the reply label, then the coloured name, then the plain content, e.g. label +
            // "Tom: " + "nice goal"; the appended content carries no span.
            ssb.append(ss1).append(ss2).append(commentBean.getCommentContent());
            holder.binding.tvContent.setText(ssb);
        }

        // The time arrives already formatted in the bean, so it is shown as is.
        holder.binding.tvCommentTime.setText(commentBean.getCreateTimeFormat());

        //是否可以删除（1可删除）
        if (TextUtils.equals(commentBean.getIsCanDeleteComment(), "1")) {
            // Only the value "1" shows the icon; any other value, null included, uses GONE, so the
            // icon takes no space.
            holder.binding.ivDeleteComment.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivDeleteComment.setVisibility(View.GONE);
        }

        //评论
        holder.binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    // position is the value captured when this row was bound.
                    onItemClickListener.onItemReplyClick(position);
                }
            }
        });

        //删除评论
        holder.binding.ivDeleteComment.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDeleteClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return data == null ? 0 : data.size();
    }

    /**
     * The listener is read at tap time, so registering it after rows are bound still works for
     * them.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views directly.
     */
    class MovementCommentViewHolder extends RecyclerView.ViewHolder {

        private ItemCommentDetailBinding binding;

        public MovementCommentViewHolder(ItemCommentDetailBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    /**
     * Both callbacks receive the adapter position captured at bind time.
     */
    public interface OnItemClickListener {
        void onItemReplyClick(int position);    //item回复点击

        void onItemDeleteClick(int position);   //删除点击
    }
}
