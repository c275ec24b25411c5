/*
 * Binds a Toolbar, two TextViews, a TabCommonView and a ViewPager from
 * activity_modify_match_player to typed fields. mapBindings fills six slots, with the root at 0
 * and the five ID'd views at 1 to 5, and the constructor copies them into fields. inflate and bind
 * reach the constructor, and bind checks the root tag first. With no variables or observed fields,
 * executeBindings only clears the pending flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.view.TabCommonView;

public class ActivityModifyMatchPlayerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers are the indexes cast in the constructor. The size 6 given to
        // mapBindings must remain one above the highest slot, which is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_modify_player, 3);
        sViewsWithIds.put(R.id.tab_common_view, 4);
        sViewsWithIds.put(R.id.vp_pager, 5);
    }

    /**
     * Starts fully set at -1; the constructor's invalidateAll resets it to 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TabCommonView tabCommonView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvModifyPlayer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager vpPager;

    public ActivityModifyMatchPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // The cast requires that exact TabCommonView class at tab_common_view in the layout, or
        // construction throws ClassCastException.
        this.tabCommonView = (TabCommonView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.tvModifyPlayer = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        this.vpPager = (ViewPager) bindings[5];
        // Runs after the plain tag is cleared. The binding is kept under the library's own key on
        // the root, which DataBindingUtil.getBinding reads.
        setRootTag(root);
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
            // Nonzero from construction until the first executeBindings, and again after any
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        {
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared in one locked step against invalidateAll's write. Nothing follows,
            // because no view takes a bound value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityModifyMatchPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyMatchPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityModifyMatchPlayerBinding>inflate(inflater, R.layout.activity_modify_match_player, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityModifyMatchPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyMatchPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root gets no layout params from its layout_
        // attributes; bind then checks and wraps it.
        return bind(inflater.inflate(R.layout.activity_modify_match_player, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityModifyMatchPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyMatchPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, including one with a null tag or a root
        // that has already been bound once.
        if (!"layout/activity_modify_match_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyMatchPlayerBinding(bindingComponent, view);
    }
}
