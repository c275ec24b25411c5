/*
 * Binds the item_team_message layout to typed view fields. A static table gives 25 view ids a slot
 * each. The constructor walks the inflated tree once through mapBindings and casts each slot into
 * a final field, so callers reach the views directly. Instances come from the inflate overloads or
 * from bind, which first checks the root's layout tag. A single dirty-flag long, guarded by the
 * instance lock, is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings; no variable or observable field feeds any view.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.valvovik.football.R;

public class ItemTeamMessageBinding extends android.databinding.ViewDataBinding {

    /**
     * Null means mapBindings is told about no included layouts, so nothing in this layout is bound
     * as a separate child binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the array that mapBindings returns; index
        // 0 is kept for the root, so numbering starts at 1, e.g. R.id.rl_team_message lands in
        // bindings[1] and becomes rlTeamMessage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_team_message, 1);
        sViewsWithIds.put(R.id.tv_msg_name, 2);
        sViewsWithIds.put(R.id.tv_msg_time, 3);
        sViewsWithIds.put(R.id.iv_player_head, 4);
        sViewsWithIds.put(R.id.tv_msg_content, 5);
        sViewsWithIds.put(R.id.tv_visit_player_detail, 6);
        sViewsWithIds.put(R.id.tv_refuse, 7);
        sViewsWithIds.put(R.id.tv_agree, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.rl_war_message, 10);
        sViewsWithIds.put(R.id.tv_war_create_time, 11);
        sViewsWithIds.put(R.id.ll_war, 12);
        sViewsWithIds.put(R.id.ll_main_team, 13);
        sViewsWithIds.put(R.id.iv_main_team, 14);
        sViewsWithIds.put(R.id.tv_main_team, 15);
        sViewsWithIds.put(R.id.ll_guest_team, 16);
        sViewsWithIds.put(R.id.iv_guest_team, 17);
        sViewsWithIds.put(R.id.tv_guest_team, 18);
        sViewsWithIds.put(R.id.rl_war_info, 19);
        sViewsWithIds.put(R.id.tv_war_time, 20);
        sViewsWithIds.put(R.id.tv_war_address, 21);
        sViewsWithIds.put(R.id.tv_visit_war_team, 22);
        sViewsWithIds.put(R.id.tv_refuse_war, 23);
        sViewsWithIds.put(R.id.tv_agree_war, 24);
        // The highest slot is 25, which is why the constructor asks mapBindings for an array of
        // 26; adding an id here means raising that count as well.
        sViewsWithIds.put(R.id.tv_status_war, 25);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivGuestTeam;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivMainTeam;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivPlayerHead;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llGuestTeam;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llMainTeam;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llWar;
    /**
     * The root view at slot 0, kept private, unlike the id'd views below it.
     */
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlTeamMessage;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlWarInfo;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlWarMessage;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAgree;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAgreeWar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvGuestTeam;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMainTeam;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMsgContent;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMsgName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMsgTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRefuse;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRefuseWar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvStatus;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvStatusWar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvVisitPlayerDetail;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvVisitWarTeam;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvWarAddress;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvWarCreateTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvWarTime;

    /**
     * The root must be the root view of item_team_message; bindingComponent may be null when it
     * comes from an inflate or bind overload whose default component is null.
     */
    public ItemTeamMessageBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 0 tells the base class there are no observable local fields to watch, matching
        // onFieldChange, which reports no change.
        super(bindingComponent, root, 0);
        // One tree walk fills all 26 slots: slot 0 is the root and slots 1 to 25 follow
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        // Each cast must match the widget type in the layout; if iv_guest_team were made a
        // TextView, the cast of slot 17 would throw ClassCastException here.
        this.ivGuestTeam = (android.widget.ImageView) bindings[17];
        this.ivMainTeam = (android.widget.ImageView) bindings[14];
        this.ivPlayerHead = (android.widget.ImageView) bindings[4];
        this.llGuestTeam = (android.widget.LinearLayout) bindings[16];
        this.llMainTeam = (android.widget.LinearLayout) bindings[13];
        this.llWar = (android.widget.LinearLayout) bindings[12];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag string that bind checked, so the root carries no stale tag
        // once this binding owns it.
        this.mboundView0.setTag(null);
        this.rlTeamMessage = (android.widget.RelativeLayout) bindings[1];
        this.rlWarInfo = (android.widget.RelativeLayout) bindings[19];
        this.rlWarMessage = (android.widget.RelativeLayout) bindings[10];
        this.tvAgree = (android.widget.TextView) bindings[8];
        this.tvAgreeWar = (android.widget.TextView) bindings[24];
        this.tvGuestTeam = (android.widget.TextView) bindings[18];
        this.tvMainTeam = (android.widget.TextView) bindings[15];
        this.tvMsgContent = (android.widget.TextView) bindings[5];
        this.tvMsgName = (android.widget.TextView) bindings[2];
        this.tvMsgTime = (android.widget.TextView) bindings[3];
        this.tvRefuse = (android.widget.TextView) bindings[7];
        this.tvRefuseWar = (android.widget.TextView) bindings[23];
        this.tvStatus = (android.widget.TextView) bindings[9];
        this.tvStatusWar = (android.widget.TextView) bindings[25];
        this.tvVisitPlayerDetail = (android.widget.TextView) bindings[6];
        this.tvVisitWarTeam = (android.widget.TextView) bindings[22];
        this.tvWarAddress = (android.widget.TextView) bindings[21];
        this.tvWarCreateTime = (android.widget.TextView) bindings[11];
        this.tvWarTime = (android.widget.TextView) bindings[20];
        // Stores this binding on the root view, which is how DataBindingUtil can later find the
        // binding from the view alone.
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 1 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the only state tracked is whether a pass is still owed.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the base class schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run, since invalidateAll leaves the
            // flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id and value without storing either; no view reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the same lock as invalidateAll means an invalidate from
        // another thread lands either before the read or after the clear, and in the latter case
        // leaves the flag set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ItemTeamMessageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemTeamMessageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout into root, attaching it only if attachToRoot
        // is true, and returns the binding for it; the cast holds because the layout id is this
        // class's own.
        return (ItemTeamMessageBinding) DataBindingUtil.inflate(inflater, R.layout.item_team_message, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemTeamMessageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemTeamMessageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view stays detached, then goes
        // through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.item_team_message, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemTeamMessageBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemTeamMessageBinding bind(@android.support.annotation.NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; a child view, a view from another layout
        // or one with a null tag fails, because equals on the literal returns false for null.
        if (!"layout/item_team_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Nothing is cached, so each call builds a new binding and walks the tree again.
        return new ItemTeamMessageBinding(bindingComponent, view);
    }
}
