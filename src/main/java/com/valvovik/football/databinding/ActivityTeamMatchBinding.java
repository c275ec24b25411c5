/*
 * Binds the activity_team_match layout to typed view references. A static table gives each listed
 * view id a slot, and the constructor has mapBindings fill an array of those slots from the view
 * tree, then copies each slot into a public field. The static inflate and bind methods are the
 * ways to get an instance, and bind rejects any view that lacks the layout marker tag. One
 * dirty-flag field, read and written under the instance lock, records whether a rebind is pending;
 * no variables are bound, so a rebind only clears it.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valvovik.football.R;

public class ActivityTeamMatchBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot index in the array mapBindings returns; slot 0 is left out because it
     * holds the root, and these numbers must match the indexes cast in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTecMatch;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvAllMatchNum;
    @NonNull
    public final android.widget.TextView tvApply;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.support.v7.widget.ViewStubCompat viewStub;
    /**
     * Starts with every bit set (-1L); invalidateAll sets it to 0x1L and executeBindings resets it
     * to 0, the only value hasPendingBindings treats as idle.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    
    static {
        // Seven entries for slots 1 to 7; with the root in slot 0 that gives the array size of 8
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_apply, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.tv_all_match_num, 5);
        sViewsWithIds.put(R.id.rv_tec_match, 6);
        sViewsWithIds.put(R.id.viewStub, 7);
    }
    
    public ActivityTeamMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means a second bind on the same view sees a null tag and
        // throws, so a view is bound at most once.
        this.mboundView0.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        this.rvTecMatch = (android.support.v7.widget.RecyclerView) bindings[6];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvAllMatchNum = (android.widget.TextView) bindings[5];
        this.tvApply = (android.widget.TextView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.viewStub = (android.support.v7.widget.ViewStubCompat) bindings[7];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true right
        // after construction.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so an invalidateAll that arrives
        // meanwhile is not lost; with nothing bound, clearing them is the whole pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityTeamMatchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTeamMatchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTeamMatchBinding>inflate(inflater, R.layout.activity_team_match, root, attachToRoot, bindingComponent);    }
    
    @NonNull
    public static ActivityTeamMatchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTeamMatchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then sends the view through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.activity_team_match, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityTeamMatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTeamMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged "layout/activity_team_match_0" passes; any other tag, or null after an
        // earlier bind, throws with that tag in the message.
        if (!"layout/activity_team_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeamMatchBinding(bindingComponent, view);
    }
}
