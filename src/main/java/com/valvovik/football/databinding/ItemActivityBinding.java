/*
 * Gives typed access to the views of the item_activity layout: a LinearLayout root with an
 * activity block (title, time, address, description, status icon) and a war block that pairs a
 * main-team and a guest-team column with a place line and status icons. A static table assigns
 * each view with an id a slot, mapBindings fills an array of those slots from the inflated tree,
 * and the constructor casts each slot into a public field. The inflate and bind factories all
 * funnel into that constructor, and the dirty-flag methods only record whether the single pending
 * rebind has been run, since nothing is bound to data.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

/**
 * Unlike the other two bindings, the root view is exposed here as the public field llCalender.
 */
public class ItemActivityBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivGuestTeam;
    @NonNull
    public final ImageView ivItemActivityStatus;
    @NonNull
    public final ImageView ivItemWarStatus;
    @NonNull
    public final ImageView ivMainTeam;
    @NonNull
    public final ImageView ivWarStatus;
    @NonNull
    public final LinearLayout llCalender;
    @NonNull
    public final LinearLayout llGuestTeam;
    @NonNull
    public final LinearLayout llMainTeam;
    @NonNull
    public final LinearLayout llWar;
    /**
     * Nonzero while a rebind is pending; read and reset under this object's lock outside the
     * constructor.
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout rlAcitivty;
    @NonNull
    public final RelativeLayout rlGuestTeam;
    @NonNull
    public final RelativeLayout rlMainTeam;
    @NonNull
    public final RelativeLayout rlWar;
    @NonNull
    public final TextView tvActivity;
    @NonNull
    public final TextView tvGuestMineTeam;
    @NonNull
    public final TextView tvGuestTeam;
    @NonNull
    public final TextView tvItemActivityAddress;
    @NonNull
    public final TextView tvItemActivityDesc;
    @NonNull
    public final TextView tvItemActivityTime;
    @NonNull
    public final TextView tvItemActivityWarPlace;
    @NonNull
    public final TextView tvMainMineTeam;
    @NonNull
    public final TextView tvMainTeam;
    @NonNull
    public final TextView tvWar;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_acitivty, 1);
        sViewsWithIds.put(R.id.tv_activity, 2);
        sViewsWithIds.put(R.id.tv_item_activity_time, 3);
        sViewsWithIds.put(R.id.tv_item_activity_address, 4);
        sViewsWithIds.put(R.id.tv_item_activity_desc, 5);
        sViewsWithIds.put(R.id.iv_item_activity_status, 6);
        sViewsWithIds.put(R.id.rl_war, 7);
        sViewsWithIds.put(R.id.tv_war, 8);
        sViewsWithIds.put(R.id.ll_war, 9);
        sViewsWithIds.put(R.id.ll_main_team, 10);
        sViewsWithIds.put(R.id.rl_main_team, 11);
        sViewsWithIds.put(R.id.iv_main_team, 12);
        sViewsWithIds.put(R.id.tv_main_team, 13);
        sViewsWithIds.put(R.id.tv_main_mine_team, 14);
        sViewsWithIds.put(R.id.iv_war_status, 15);
        sViewsWithIds.put(R.id.ll_guest_team, 16);
        sViewsWithIds.put(R.id.rl_guest_team, 17);
        sViewsWithIds.put(R.id.iv_guest_team, 18);
        sViewsWithIds.put(R.id.tv_guest_team, 19);
        sViewsWithIds.put(R.id.tv_guest_mine_team, 20);
        sViewsWithIds.put(R.id.tv_item_activity_war_place, 21);
        sViewsWithIds.put(R.id.iv_item_war_status, 22);
    }

    public ItemActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll below narrows the value to 1.
        this.mDirtyFlags = -1;
        // Size 23 is one root slot plus the 22 mapped ids; an id not found in the inflated tree
        // leaves its slot, and so its field, null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.ivGuestTeam = (ImageView) bindings[18];
        this.ivItemActivityStatus = (ImageView) bindings[6];
        this.ivItemWarStatus = (ImageView) bindings[22];
        this.ivMainTeam = (ImageView) bindings[12];
        this.ivWarStatus = (ImageView) bindings[15];
        // The root lands in slot 0 and is cast to LinearLayout, so the layout's outer element must
        // be one or this cast throws ClassCastException.
        this.llCalender = (LinearLayout) bindings[0];
        // Removes the "layout/item_activity_0" marker, so a later bind call on this same root no
        // longer passes the tag check.
        this.llCalender.setTag(null);
        this.llGuestTeam = (LinearLayout) bindings[16];
        this.llMainTeam = (LinearLayout) bindings[10];
        this.llWar = (LinearLayout) bindings[9];
        this.rlAcitivty = (RelativeLayout) bindings[1];
        this.rlGuestTeam = (RelativeLayout) bindings[17];
        this.rlMainTeam = (RelativeLayout) bindings[11];
        this.rlWar = (RelativeLayout) bindings[7];
        this.tvActivity = (TextView) bindings[2];
        this.tvGuestMineTeam = (TextView) bindings[20];
        this.tvGuestTeam = (TextView) bindings[19];
        this.tvItemActivityAddress = (TextView) bindings[4];
        this.tvItemActivityDesc = (TextView) bindings[5];
        this.tvItemActivityTime = (TextView) bindings[3];
        this.tvItemActivityWarPlace = (TextView) bindings[21];
        this.tvMainMineTeam = (TextView) bindings[14];
        this.tvMainTeam = (TextView) bindings[13];
        this.tvWar = (TextView) bindings[8];
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 is enough; only zero versus nonzero is ever tested.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has run once, and again after each
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Takes no variables: every id is reported as handled and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observed fields exist, so this never requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole rebind; no values are written into the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Shortcut that uses the default binding component.
     */
    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation and construction both go through DataBindingUtil, which picks this class from the
     * layout id; the cast relies on that mapping.
     */
    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemActivityBinding) DataBindingUtil.inflate(inflater, R.layout.item_activity, root, attachToRoot, bindingComponent);
    }

    /**
     * Shortcut that uses the default binding component and no parent.
     */
    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent or attachment, then applies the same tag check as bind.
     */
    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_activity, null, false), bindingComponent);
    }

    /**
     * Shortcut that uses the default binding component.
     */
    @NonNull
    public static ItemActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds only a view whose tag is exactly "layout/item_activity_0"; any other tag, including
     * null, ends in the exception below.
     */
    @NonNull
    public static ItemActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_activity_0".equals(view.getTag())) {
            return new ItemActivityBinding(bindingComponent, view);
        }
        // Includes the offending tag in the message to help identify which layout was passed.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
