/*
 * Binds the fragment_my_invite layout by walking the inflated tree once in the constructor and
 * keeping the root plus six id'd views in final fields, then marking the binding dirty. Every
 * static inflate and bind overload ends in that constructor, either through bind or through
 * DataBindingUtil. The layout has no variables or observed fields, so a rebind only resets
 * mDirtyFlags and writes nothing; callers fill the views through the public fields.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvovik.football.R;

public class FragmentMyInviteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_ignore, 1);
        sViewsWithIds.put(R.id.tv_num, 2);
        sViewsWithIds.put(R.id.tv_ignore, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.rv_market, 5);
        sViewsWithIds.put(R.id.viewStub, 6);
    }

    @NonNull
    public final LinearLayout llIgnore;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvMarket;
    @NonNull
    public final TextView tvIgnore;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final ViewStubCompat viewStub;
    /**
     * Starts at -1L with every bit set, so hasPendingBindings reports true until the first
     * executeBindings; afterwards only 1 and 0 are written.
     */
    private long mDirtyFlags = -1L;

    public FragmentMyInviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 7 is the root slot plus the six ids registered above, so every index used
        // below is in range.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llIgnore = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has run; because bind() checks that tag, this
        // same view fails that check if it is passed to bind() again.
        this.mboundView0.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        this.rvMarket = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvIgnore = (android.widget.TextView) bindings[3];
        this.tvNum = (android.widget.TextView) bindings[2];
        this.viewStub = (android.support.v7.widget.ViewStubCompat) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentMyInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMyInviteBinding>inflate(inflater, R.layout.fragment_my_invite, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_my_invite, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag is null or already cleared, fails this
        // test, and the exception message shows the tag that was found.
        if (!"layout/fragment_my_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyInviteBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // No variables exist in this layout: the value is not stored, and true comes back for
        // every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the instance lock so that invalidateAll can't
        // interleave; with no expressions to apply, the only effect is that hasPendingBindings
        // turns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
