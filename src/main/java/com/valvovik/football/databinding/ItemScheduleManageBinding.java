/*
 * Connects the views of the item_schedule_manage layout to a ProcessBean so that the two team-name
 * text views show that bean's team names. Callers get an instance through bind or one of the
 * inflate overloads, and then pass the bean through setData or setVariable. The 'data changed' bit
 * (0x1) and the 'everything stale' bit (0x2) are kept in mDirtyFlags, which both setData and
 * invalidateAll update while holding the instance lock. executeBindings reads and clears those
 * bits, then writes the texts only when at least one of them was set. Every other view is only
 * exposed as a field, for the caller to wire up by hand.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.valvovik.football.bean.ProcessBean;

public class ItemScheduleManageBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // No included sub-layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps each view id to its slot in the mapBindings array. Slots 3 to 16 hold views that
        // are found only by id. Slot 0 is the root, and slots 1 and 2 are the bound team-name
        // views, which mapBindings finds by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rotation, 3);
        sViewsWithIds.put(R.id.ll_logo, 4);
        sViewsWithIds.put(R.id.iv_main_team, 5);
        sViewsWithIds.put(R.id.iv_vs, 6);
        sViewsWithIds.put(R.id.tv_score, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.iv_guest_team, 9);
        sViewsWithIds.put(R.id.tv_place, 10);
        sViewsWithIds.put(R.id.ll_team, 11);
        sViewsWithIds.put(R.id.tv_change_schedule, 12);
        sViewsWithIds.put(R.id.tv_edit_score, 13);
        sViewsWithIds.put(R.id.iv_delete, 14);
        sViewsWithIds.put(R.id.tv_start_play, 15);
        sViewsWithIds.put(R.id.iv_over, 16);
    }
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivGuestTeam;
    @NonNull
    public final ImageView ivMainTeam;
    @NonNull
    public final ImageView ivOver;
    @NonNull
    public final ImageView ivVs;
    @NonNull
    public final LinearLayout llLogo;
    @NonNull
    public final LinearLayout llTeam;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private ProcessBean mData;
    /**
     * Bit 0x1 means mData changed and bit 0x2 means a full rebind is due. Any nonzero value means
     * a rebind is pending.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvChangeSchedule;
    @NonNull
    public final TextView tvEditScore;
    @NonNull
    public final TextView tvGuestTeam;
    @NonNull
    public final TextView tvMainTeam;
    @NonNull
    public final TextView tvPlace;
    @NonNull
    public final TextView tvRotation;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvStartPlay;
    @NonNull
    public final TextView tvTime;
    
    public ItemScheduleManageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // This value is replaced by 2 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        // The array has 17 slots, one for each index from 0 to 16 in the table above. The views
        // are cast from this array by those fixed indices, so the table and the casts must change
        // together.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, ItemScheduleManageBinding.sIncludes, ItemScheduleManageBinding.sViewsWithIds);
        this.ivDelete = (ImageView)mapBindings[14];
        this.ivGuestTeam = (ImageView)mapBindings[9];
        this.ivMainTeam = (ImageView)mapBindings[5];
        this.ivOver = (ImageView)mapBindings[16];
        this.ivVs = (ImageView)mapBindings[6];
        this.llLogo = (LinearLayout)mapBindings[4];
        this.llTeam = (LinearLayout)mapBindings[11];
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        // The root and the two bound text views had marker tags that were only used for the lookup
        // above, so those tags are cleared here.
        this.mboundView0.setTag((Object)null);
        this.tvChangeSchedule = (TextView)mapBindings[12];
        this.tvEditScore = (TextView)mapBindings[13];
        this.tvGuestTeam = (TextView)mapBindings[2];
        this.tvGuestTeam.setTag((Object)null);
        this.tvMainTeam = (TextView)mapBindings[1];
        this.tvMainTeam.setTag((Object)null);
        this.tvPlace = (TextView)mapBindings[10];
        this.tvRotation = (TextView)mapBindings[3];
        this.tvScore = (TextView)mapBindings[7];
        this.tvStartPlay = (TextView)mapBindings[15];
        this.tvTime = (TextView)mapBindings[8];
        // Stores this binding on the root view, so that the data-binding utilities can find it
        // again from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ItemScheduleManageBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemScheduleManageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a view inflated from this layout carries this root tag. Any other view, including
        // one with a null tag, ends in the exception below.
        if ("layout/item_schedule_manage_0".equals(view.getTag())) {
            return new ItemScheduleManageBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ItemScheduleManageBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemScheduleManageBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and attachToRoot set to false, then goes through the tag check
        // in bind.
        return bind(layoutInflater.inflate(R.layout.item_schedule_manage, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ItemScheduleManageBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemScheduleManageBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // With a parent, DataBindingUtil does both the inflating and the choice of binding class.
        return DataBindingUtil.<ItemScheduleManageBinding>inflate(layoutInflater, R.layout.item_schedule_manage, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Nullable
    public ProcessBean getData() {
        return this.mData;
    }
    
    @Override
    public void invalidateAll() {
        // Sets the value outright instead of OR-ing it in, so any pending 0x1 bit is folded into
        // the full rebind.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    /**
     * Stores the bean, marks bit 0x1 and tells listeners about BR.data. The text views change only
     * on the next executeBindings pass, not right away.
     */
    public void setData(@Nullable final ProcessBean Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // BR.data is the only variable id this binding accepts. For any other id it returns false
        // and changes nothing. A non-ProcessBean value fails the cast.
        if (BR.data == variableId) {
            this.setData((ProcessBean)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    protected void executeBindings() {
        final long mDirtyFlags;
        // The flags are copied and cleared under the lock, so a setData call that comes in during
        // this pass sets a fresh bit and causes another pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ProcessBean mData = this.mData;
        String guestTeamName = null;
        String masterTeamName = null;
        // The mask 0x3 covers both bits. For example, flags of 1 after setData, or 2 after
        // invalidateAll, both pass this test, while 0 skips the work.
        if ((mDirtyFlags & 0x3L) != 0x0L && mData != null) {
            guestTeamName = mData.getGuestTeamName();
            masterTeamName = mData.getMasterTeamName();
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // When mData is null, both names stay null and null is passed as the text for both
            // views.
            TextViewBindingAdapter.setText(this.tvGuestTeam, guestTeamName);
            TextViewBindingAdapter.setText(this.tvMainTeam, masterTeamName);
        }
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
