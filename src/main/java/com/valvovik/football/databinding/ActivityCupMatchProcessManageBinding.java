/*
 * Binds the cup match process management layout to typed fields: a toolbar, title and rule texts,
 * a decorative image, a TabCommonView, a ViewPager and an image. The static block gives seven view
 * ids their slots 1 to 7. The constructor has mapBindings fill an eight-slot array and casts each
 * entry into its field. The root LinearLayout sits at slot 0. Nothing is bound to variables, so
 * the dirty flag only tracks whether a pending rebind remains, and executeBindings clears it.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.view.TabCommonView;

public class ActivityCupMatchProcessManageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView icDecorate;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView publishOutTeam;
    @NonNull
    public final TabCommonView tabCommonView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager vpPager;

    static {
        // No included layouts are passed to mapBindings for this layout.
        sIncludes = null;
        // The number stored for each id is the array index where mapBindings puts that view; the
        // constructor reads the same indices back when it casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_rule, 3);
        sViewsWithIds.put(R.id.ic_decorate, 4);
        sViewsWithIds.put(R.id.tab_common_view, 5);
        sViewsWithIds.put(R.id.vp_pager, 6);
        sViewsWithIds.put(R.id.publish_out_team, 7);
    }

    public ActivityCupMatchProcessManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots hold indices 0 to 7: the root plus the seven ids listed above.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.icDecorate = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has served its purpose once mapping is done, so it is cleared.
        this.mboundView0.setTag(null);
        this.publishOutTeam = (ImageView) bindings[7];
        // Slot 5 must actually be a TabCommonView in the layout, or this cast throws
        // ClassCastException during construction.
        this.tabCommonView = (TabCommonView) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        this.tvRule = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        this.vpPager = (ViewPager) bindings[6];
        // Associates this binding with the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The constructor calls this, so a freshly built binding starts with a pending rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to 0.
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    /**
     * No variables are declared here, so the id and value are not inspected.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting the flags under the lock is all this pass does; no view takes a bound
            // value.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCupMatchProcessManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCupMatchProcessManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent may be null; attachToRoot decides whether the inflated root is added to it.
        return (ActivityCupMatchProcessManageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cup_match_process_manage, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCupMatchProcessManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCupMatchProcessManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating detached with a null parent, then routing through bind, means the layout-tag
        // check runs on this path too.
        return bind(inflater.inflate(R.layout.activity_cup_match_process_manage, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCupMatchProcessManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCupMatchProcessManageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag string must match the one this layout's root carries. A view from any other
        // layout fails here with a RuntimeException naming the tag it had.
        if ("layout/activity_cup_match_process_manage_0".equals(view.getTag())) {
            return new ActivityCupMatchProcessManageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
