/*
 * Shows a team's player list and, depending on the viewer's role, a per-row operations menu in a
 * popup. setPlayerInfo supplies the identity and isInTeam flags. onBindViewHolder uses them to
 * decide whether the operation icon shows, and showPopBottom uses them again to decide which menu
 * entries appear. Opening the popup dims the host Activity's window through setBackgroundAlpha,
 * and the popup's dismiss listener restores it. Menu taps dismiss the popup and then hand the
 * player to OnItemClickListener.
 */
package com.valvovik.football.adapter;

import android.app.ActionBar;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.util.AppUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.PlayerInfoActivity;
import com.valvovik.football.bean.PlayerDataBean;
import com.valvovik.football.databinding.ItemPlayerQiuyiBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class MemberApdater extends RecyclerView.Adapter<MemberApdater.PlayViewHolder> {
    /**
     * This must be an Activity, not just a Context, because setBackgroundAlpha changes its window
     * attributes.
     */
    private Activity context;
    private List<PlayerDataBean.DataListDtosBean> data;
    private MemberApdater.OnItemClickListener onItemClicklistener;

    /**
     * This flag is static, so it is set on each popup placement and shared by every adapter
     * instance.
     */
    private static boolean isNeedShowUp;
    /**
     * Holds the background chosen for the most recent popup and is kept between calls. A popup
     * whose role branch does not assign it reuses the previous value, which starts as null.
     */
    private Drawable resId;
    /**
     * These are static but assigned in each constructor, so the drawables loaded by the newest
     * adapter are used by all instances.
     */
    private static Drawable resIdUp;
    private static Drawable resIdDown;

    /**
     * Both flags are compared with "1" in the binding and popup code. The empty default matches
     * neither role branch, so the operation icon is hidden.
     */
    private String identity = "";
    private String isInTeam = "";

    public interface OnItemClickListener {
        void onQiuYiEditClick(PlayerDataBean.DataListDtosBean playerDataBean);//编辑操作
        void onChangeLeaderClick(PlayerDataBean.DataListDtosBean playerDataBean);//转让
        void onDeletePlayerClick(PlayerDataBean.DataListDtosBean playerDataBean);//删除
    }

    public MemberApdater(Activity context, List<PlayerDataBean.DataListDtosBean> data) {
        this.context = context;
        this.data = data;
        this.resIdUp = context.getResources().getDrawable(R.drawable.ic_event_menu);
        this.resIdDown = context.getResources().getDrawable(R.drawable.ic_menu_down);
    }

    /**
     * Rows that are already bound keep the icon visibility they were given until they are bound
     * again.
     */
    public void setPlayerInfo(String identity, String isInTeam) {
        this.identity = identity;
        this.isInTeam = isInTeam;
    }

    @NonNull
    @Override
    public PlayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPlayerQiuyiBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_player_qiuyi, parent, false);
        return new PlayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayViewHolder holder, int position) {
        PlayerDataBean.DataListDtosBean playerData = data.get(position);
        // Both branches set visibility because holders are recycled and would otherwise keep the
        // previous row's state.
        if (TextUtils.equals(playerData.getIsCaptain(), "1")) {//队长
            holder.binding.tvPlayerLeader.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvPlayerLeader.setVisibility(View.GONE);
        }
        holder.binding.tvPlayerQiuyi.setText(playerData.getClothesNum());
        RequestOptions requestOptions =new RequestOptions();
        requestOptions=requestOptions.placeholder(R.drawable.ic_default_head);
        requestOptions= requestOptions.error(R.drawable.ic_default_head);
        RequestOptions centerCrop=requestOptions.transform(new CircleCrop());
        Glide.with(context)
                .load(playerData.getPhoto())
                .apply(centerCrop)
                .into(holder.binding.ivHead);
        holder.binding.tvPlayerName.setText(playerData.getPlayerName());
        // getPlayerSiteBackground maps the player's site value to a drawable resource id.
        holder.binding.ivPlayerPosition.setImageResource(ConstantUtil.getPlayerSiteBackground(playerData.getSite()));

        //身份识别
        if (TextUtils.equals(identity,"1")){//管理员身份
            holder.binding.ivOperation.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals(isInTeam,"1")){//在约战球队
            // UserInfo.player must be set here because its id is read directly. Only the viewer's
            // own row gets the icon.
            if (TextUtils.equals(UserInfo.player.getId(),playerData.getPlayerId())){
                holder.binding.ivOperation.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE keeps the icon's space in the layout, unlike the GONE branch below.
                holder.binding.ivOperation.setVisibility(View.INVISIBLE);
            }
        }else {//普通身份
            holder.binding.ivOperation.setVisibility(View.GONE);
        }

        holder.binding.ivOperation.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showPopBottom(v, playerData);
            }
        });
        holder.binding.ivHead.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PlayerInfoActivity.startActivity(context,playerData.getPlayerId());
            }
        });
    }

    /**
     * Builds a fresh popup from item_pop_layout for one player on each icon tap. An admin sees
     * modify on every row, but change-leader, delete and both divider lines only on non-captain
     * rows. A team member sees only modify, on their own row. In the remaining cases the entries
     * keep their layout defaults and resId is not reassigned here.
     */
    private void showPopBottom(View v, PlayerDataBean.DataListDtosBean playerData) {
        final View view = View.inflate(context, R.layout.item_pop_layout, null);
        final LinearLayout llDropDown = (LinearLayout) view.findViewById(R.id.ll_dropdown);
        if (TextUtils.equals(identity,"1")){//管理员身份
            resId = resIdUp;
            llDropDown.setBackground(resId);
            view.findViewById(R.id.tv_modify_number).setVisibility(View.VISIBLE);
            if (TextUtils.equals(playerData.getIsCaptain(),"1")){//队长
                view.findViewById(R.id.tv_change_leader).setVisibility(View.GONE);
                view.findViewById(R.id.tv_delete_player).setVisibility(View.GONE);
                view.findViewById(R.id.view_line2).setVisibility(View.GONE);
                view.findViewById(R.id.view_line1).setVisibility(View.GONE);
            }else {//普通长员
                view.findViewById(R.id.view_line2).setVisibility(View.VISIBLE);
                view.findViewById(R.id.view_line1).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tv_change_leader).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tv_delete_player).setVisibility(View.VISIBLE);
            }
        }else if (TextUtils.equals(isInTeam,"1")){//在约战球队
            if (TextUtils.equals(UserInfo.player.getId(),playerData.getPlayerId())){//在约的是自己
                view.findViewById(R.id.tv_modify_number).setVisibility(View.VISIBLE);
                resId = resIdUp;
                llDropDown.setBackground(resId);
                view.findViewById(R.id.tv_change_leader).setVisibility(View.GONE);
                view.findViewById(R.id.tv_delete_player).setVisibility(View.GONE);
                view.findViewById(R.id.view_line2).setVisibility(View.GONE);
                view.findViewById(R.id.view_line1).setVisibility(View.GONE);
            }
        }
        final PopupWindow popupWindow = new PopupWindow(view, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // A non-null background plus focusable is the usual PopupWindow setup for dismissing on an
        // outside touch or a back press.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // The window is dimmed before showing. The dismiss listener below is the only call that
        // restores full opacity.
        setBackgroundAlpha(0.5f);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            final int screenWidth = AppUtil.getScreenWidth(context);
            final int[] windowPos = AppUtil.calculatePopWindowPos(v, view);
            // xOff is the gap from the anchor's right edge to the screen's right edge, using the
            // anchor's left within its parent. For example, screen 1080, left 980 and width 60
            // give 40, and x is reduced by 40.
            final int xOff = screenWidth - v.getLeft() - v.getWidth();
            windowPos[0] -= xOff;
            // The helper's third element sets the flag. When it is 1, an up background is swapped
            // for the down one; otherwise a down background is swapped for the up one. A resId
            // that is neither drawable stays unchanged.
            isNeedShowUp = (windowPos[2] == 1);
            if (isNeedShowUp) {
                if (resId == resIdUp) {
                    resId = resIdDown;
                }
            } else {
                if (resId == resIdDown) {
                    resId = resIdUp;
                }
            }
            llDropDown.setBackground(resId);
            // Placement is measured from the window's top-start corner using the adjusted
            // coordinates.
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, windowPos[0], windowPos[1]);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1);
            }
        });
        // These handlers are attached after the popup is shown. Taps cannot reach them before this
        // method returns because both run on the main thread.
        view.findViewById(R.id.tv_modify_number).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Dismissing before the callback also restores the window alpha through the
                // dismiss listener.
                if (onItemClicklistener!=null){
                    popupWindow.dismiss();
                    onItemClicklistener.onQiuYiEditClick(playerData);
                }
            }
        });
        view.findViewById(R.id.tv_change_leader).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                onItemClicklistener.onChangeLeaderClick(playerData);
            }
        });
        view.findViewById(R.id.tv_delete_player).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                onItemClicklistener.onDeletePlayerClick(playerData);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClicklistener(OnItemClickListener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    static class PlayViewHolder extends RecyclerView.ViewHolder {
        private ItemPlayerQiuyiBinding binding;

        public PlayViewHolder(ItemPlayerQiuyiBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha change on the host window's attributes takes effect only once setAttributes
        // runs at the end.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // Exactly 1 clears the dim flag. Any other value, such as the 0.5 used when the popup
        // opens, adds it.
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().
                    addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }
}
