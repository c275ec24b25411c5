/*
 * Links the item_schedule layout's root and thirteen other views to fields, and fills the main and
 * guest team name texts from a ProcessBean. setData stores the bean, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * a lock. If either bit was set, it writes getMasterTeamName to tvMainTeam and getGuestTeamName to
 * tvGuestTeam. Scores, time, place and images are never set here; they are exposed as public
 * fields for outside code to fill.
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

public class ItemScheduleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    public final LinearLayout llVs;
    /**
     * Current bean. When it is null, both team name texts are set to null on the next rebind.
     */
    @Nullable
    private ProcessBean mData;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit 0x1 means data changed, and bit 0x2 means full invalidate. The constructor starts it at
     * -1, so every bit is pending before the first pass.
     */
    private long mDirtyFlags;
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
    public final TextView tvTime;

    static {
        // Id slots begin at 3 because slots 1 and 2 are taken by tvMainTeam and tvGuestTeam. Those
        // two are data-bound, so they have no entry in this id table.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_rotation, 3);
        ItemScheduleBinding.sViewsWithIds.put(R.id.ll_logo, 4);
        ItemScheduleBinding.sViewsWithIds.put(R.id.iv_main_team, 5);
        ItemScheduleBinding.sViewsWithIds.put(R.id.ll_vs, 6);
        ItemScheduleBinding.sViewsWithIds.put(R.id.iv_vs, 7);
        ItemScheduleBinding.sViewsWithIds.put(R.id.tv_score, 8);
        ItemScheduleBinding.sViewsWithIds.put(R.id.tv_time, 9);
        ItemScheduleBinding.sViewsWithIds.put(R.id.iv_guest_team, 10);
        ItemScheduleBinding.sViewsWithIds.put(R.id.tv_place, 11);
        ItemScheduleBinding.sViewsWithIds.put(R.id.ll_team, 12);
        ItemScheduleBinding.sViewsWithIds.put(R.id.iv_over, 13);
    }

    public ItemScheduleBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Set to -1 before mapping, so hasPendingBindings is true until the first executeBindings.
        this.mDirtyFlags = -1L;
        // The 14 slots are: root 0, the two bound team texts 1 and 2, and the eleven ids 3 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, ItemScheduleBinding.sIncludes, ItemScheduleBinding.sViewsWithIds);
        this.ivGuestTeam = (ImageView) bindings[10];
        this.ivMainTeam = (ImageView) bindings[5];
        this.ivOver = (ImageView) bindings[13];
        this.ivVs = (ImageView) bindings[7];
        this.llLogo = (LinearLayout) bindings[4];
        this.llTeam = (LinearLayout) bindings[12];
        this.llVs = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The guest team text is slot 2 and the main team text is slot 1. Their tags, like the
        // root's, are cleared after mapping.
        this.tvGuestTeam = (TextView) bindings[2];
        this.tvGuestTeam.setTag(null);
        this.tvMainTeam = (TextView) bindings[1];
        this.tvMainTeam.setTag(null);
        this.tvPlace = (TextView) bindings[11];
        this.tvRotation = (TextView) bindings[3];
        this.tvScore = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemScheduleBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemScheduleBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Accepts only an item_schedule root. Any other view throws a RuntimeException that
        // reports its tag.
        if (!"layout/item_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemScheduleBinding(dataBindingComponent, view);
    }

    @NonNull
    public static ItemScheduleBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemScheduleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, so the root is not attached and no parent layout params are
        // applied before bind checks its tag.
        return bind(layoutInflater.inflate(R.layout.item_schedule, null, false), dataBindingComponent);
    }

    @NonNull
    public static ItemScheduleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemScheduleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil creates the binding while inflating into viewGroup. The cast assumes the
        // layout maps to this class.
        return (ItemScheduleBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_schedule, viewGroup, attachToRoot, dataBindingComponent);
    }

    @Nullable
    public ProcessBean getData() {
        return this.mData;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local, so both team names in this pass come from the same bean.
        final ProcessBean mData = this.mData;
        String guestTeamName = null;
        String masterTeamName = null;
        // With flags 1 (after setData) or 2 (after invalidateAll), masking with 0x3 gives a
        // nonzero result, so the names are read. With flags 0 both checks fail, and the texts are
        // left untouched.
        if ((dirtyFlags & 0x3L) != 0x0L && mData != null) {
            guestTeamName = mData.getGuestTeamName();
            masterTeamName = mData.getMasterTeamName();
        }
        // This test does not depend on the bean being non-null, so a null bean still clears both
        // names.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvGuestTeam, guestTeamName);
            TextViewBindingAdapter.setText(this.tvMainTeam, masterTeamName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2 instead of OR-ing. A pending 0x1 is dropped, but 2 still
            // passes the 0x3 mask, so the rebind refreshes both names.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * The field is stored before the flag is set under the lock. notifyPropertyChanged tells
     * observers of BR.data, and requestRebind schedules executeBindings to apply the new names.
     */
    public void setData(@Nullable final ProcessBean mData) {
        this.mData = mData;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // BR.data is the only variable this binding accepts. Its value is cast to ProcessBean, and
        // a different type throws there. Any other id returns false without changing state.
        if (BR.data == variableId) {
            this.setData((ProcessBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
