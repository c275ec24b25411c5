/*
 * Wraps a view inflated from item_home_team and gives callers typed fields for its team logo, team
 * name, schedule and match counters, and last notice text. The static factories inflate the layout
 * or accept an existing view. In both cases the constructor maps the tree once into a 9-slot array
 * and casts each slot into its field. The instance tracks no variables, so its dirty mask only
 * records that a pass is pending, and executeBindings resets it.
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

public class ItemHomeTeamBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final ImageView ivTeamLogo;
    @NonNull
    public final LinearLayout llMatch;
    @NonNull
    public final LinearLayout llSchedule;
    /**
     * Kept private, so outside code reaches the root through getRoot().
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlTeamLogo;
    @NonNull
    public final TextView tvLastNotice;
    @NonNull
    public final TextView tvMatchNum;
    @NonNull
    public final TextView tvScheduleNum;
    @NonNull
    public final TextView tvTeamName;
    /**
     * All bits are set on creation so hasPendingBindings is true until the first pass. The field
     * is guarded by the instance lock.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_team_logo, 1);
        viewsWithIds.put(R.id.iv_team_logo, 2);
        viewsWithIds.put(R.id.tv_team_name, 3);
        viewsWithIds.put(R.id.ll_schedule, 4);
        viewsWithIds.put(R.id.tv_schedule_num, 5);
        viewsWithIds.put(R.id.ll_match, 6);
        viewsWithIds.put(R.id.tv_match_num, 7);
        viewsWithIds.put(R.id.tv_last_notice, 8);
    }

    public ItemHomeTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover the 8 mapped ids plus the root at index 0. A widget class that does not
        // match its field type makes the cast throw ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.ivTeamLogo = (ImageView) bindings[2];
        this.llMatch = (LinearLayout) bindings[6];
        this.llSchedule = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag after mapping. Calling bind on this view a second time then
        // throws, because the tag check sees null.
        this.rootLayout.setTag(null);
        this.rlTeamLogo = (RelativeLayout) bindings[1];
        this.tvLastNotice = (TextView) bindings[8];
        this.tvMatchNum = (TextView) bindings[7];
        this.tvScheduleNum = (TextView) bindings[5];
        this.tvTeamName = (TextView) bindings[3];
        // Links the root to this binding so DataBindingUtil.getBinding can retrieve it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit that this class uses. Any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1;
        }
        // Lets the base class schedule executeBindings later.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field observers exist (0 was passed to super), so this always reports that nothing
        // changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under one lock means a concurrent invalidateAll is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemHomeTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_home_team, optionally attaches it to root, and returns the
        // binding for it.
        return DataBindingUtil.<ItemHomeTeamBinding>inflate(inflater, R.layout.item_home_team, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attaching leaves the root's layout_ attributes
        // unapplied until it is added to a parent.
        return bind(inflater.inflate(R.layout.item_home_team, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry this layout's tag. A foreign view or an already bound root
        // fails here.
        if (!"layout/item_home_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeTeamBinding(bindingComponent, view);
    }
}
