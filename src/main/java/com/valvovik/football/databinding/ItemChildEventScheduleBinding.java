/*
 * Gives typed access to the views of one item_child_event_schedule row: twelve children found by
 * id plus a private root, none of them bound to data. Callers get an instance from an inflate
 * overload, which builds the tree, or from bind, which accepts an existing tree only when its root
 * tag names this layout; every path reaches the constructor. There, mapBindings walks the tree
 * once against the index table from the static block, each slot is cast into its field, the layout
 * tag is replaced and invalidateAll schedules a rebind. invalidateAll, hasPendingBindings and
 * executeBindings each read or write the dirty flag under the instance lock.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;

public class ItemChildEventScheduleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids map to slots 1 to 12 of the bindings array; for example, tv_score sits at 6 and the
        // constructor reads bindings[6] into tvScore, so an index changed here must change there
        // too.
        sViewsWithIds.put(R.id.tv_rotation, 1);
        sViewsWithIds.put(R.id.ll_logo, 2);
        sViewsWithIds.put(R.id.iv_main_team, 3);
        sViewsWithIds.put(R.id.ll_vs, 4);
        sViewsWithIds.put(R.id.iv_vs, 5);
        sViewsWithIds.put(R.id.tv_score, 6);
        sViewsWithIds.put(R.id.iv_guest_team, 7);
        sViewsWithIds.put(R.id.ll_team, 8);
        sViewsWithIds.put(R.id.tv_main_team, 9);
        sViewsWithIds.put(R.id.tv_place, 10);
        sViewsWithIds.put(R.id.tv_guest_team, 11);
        sViewsWithIds.put(R.id.iv_over, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivGuestTeam;
    @NonNull
    public final android.widget.ImageView ivMainTeam;
    @NonNull
    public final android.widget.ImageView ivOver;
    @NonNull
    public final android.widget.ImageView ivVs;
    @NonNull
    public final android.widget.LinearLayout llLogo;
    @NonNull
    public final android.widget.LinearLayout llTeam;
    @NonNull
    public final android.widget.LinearLayout llVs;
    /**
     * Slot 0, the layout root; kept private because callers reach it through getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvGuestTeam;
    @NonNull
    public final android.widget.TextView tvMainTeam;
    @NonNull
    public final android.widget.TextView tvPlace;
    @NonNull
    public final android.widget.TextView tvRotation;
    @NonNull
    public final android.widget.TextView tvScore;

    public ItemChildEventScheduleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots hold the root at 0 plus the twelve mapped ids; a smaller count would leave no
        // room for iv_over at index 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Each cast must match the widget type declared in the layout, or construction throws
        // ClassCastException.
        this.ivGuestTeam = (android.widget.ImageView) bindings[7];
        this.ivMainTeam = (android.widget.ImageView) bindings[3];
        this.ivOver = (android.widget.ImageView) bindings[12];
        this.ivVs = (android.widget.ImageView) bindings[5];
        this.llLogo = (android.widget.LinearLayout) bindings[2];
        this.llTeam = (android.widget.LinearLayout) bindings[8];
        this.llVs = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGuestTeam = (android.widget.TextView) bindings[11];
        this.tvMainTeam = (android.widget.TextView) bindings[9];
        this.tvPlace = (android.widget.TextView) bindings[10];
        this.tvRotation = (android.widget.TextView) bindings[1];
        this.tvScore = (android.widget.TextView) bindings[6];
        // setRootTag links this binding to the root in place of the layout string cleared above,
        // so a second bind on the same root fails the tag check.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; the value stays nonzero until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the first executeBindings the flag is nonzero, from its all-ones start or
            // from invalidateAll, so a new binding reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and object, reports true and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemChildEventScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChildEventScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, DataBindingUtil adds the new tree to root; otherwise root
        // only supplies layout parameters.
        return DataBindingUtil.<ItemChildEventScheduleBinding>inflate(inflater, R.layout.item_child_event_schedule, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChildEventScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChildEventScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means no container layout parameters; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.item_child_event_schedule, null, false), bindingComponent);
    }

    @NonNull
    public static ItemChildEventScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChildEventScheduleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_child_event_schedule carries this exact tag, so a view from
        // another layout, or one already bound, throws.
        if (!"layout/item_child_event_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChildEventScheduleBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
