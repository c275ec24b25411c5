/*
 * Holds the competition home screen's views as typed fields: the city and search bar, banner,
 * shortcut texts, tab bar and pager under a refresh layout. Inflate overloads either use
 * DataBindingUtil with a parent or inflate detached and go through bind. bind refuses any view
 * whose tag is not this layout's root tag. The constructor then finds eleven views plus the root
 * in one pass and marks the binding dirty. Without variables, the only state is the dirty bit,
 * which invalidateAll and executeBindings set and clear under the object's lock.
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

import com.valvovik.football.R;

/**
 * Binding for the fragment_event_squera layout: the city and search bar, the banner, the
 * competition shortcuts, the tab bar and the pager of competition lists, all under a refresh
 * layout that the app bar's offset enables. It has no variables.
 */
public class FragmentEventSqueraBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; the largest slot is 11, which is why mapBindings is asked for 12 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; these views are found by id.
        sViewsWithIds.put(R.id.tv_city, 1);
        sViewsWithIds.put(R.id.iv_search_view, 2);
        sViewsWithIds.put(R.id.refresh_view, 3);
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.bga_banner, 5);
        sViewsWithIds.put(R.id.tv_create_match, 6);
        sViewsWithIds.put(R.id.tv_apply_enter, 7);
        sViewsWithIds.put(R.id.tv_apply_match, 8);
        sViewsWithIds.put(R.id.tv_manage_match, 9);
        sViewsWithIds.put(R.id.tab_common_view, 10);
        sViewsWithIds.put(R.id.vp_pager, 11);
    }

    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final cn.bingoogolapple.bgabanner.BGABanner bgaBanner;
    @NonNull
    public final android.widget.ImageView ivSearchView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshView;
    @NonNull
    public final com.valvovik.football.view.TabCommonView tabCommonView;
    @NonNull
    public final android.widget.TextView tvApplyEnter;
    @NonNull
    public final android.widget.TextView tvApplyMatch;
    @NonNull
    public final android.widget.TextView tvCity;
    @NonNull
    public final android.widget.TextView tvCreateMatch;
    @NonNull
    public final android.widget.TextView tvManageMatch;
    @NonNull
    public final android.support.v4.view.ViewPager vpPager;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEventSqueraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each field takes the view at its slot, for example R.id.vp_pager at slot 11 becomes the
        // ViewPager vpPager and R.id.tab_common_view at 10 becomes tabCommonView. A layout that
        // puts another class at a slot makes that cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[4];
        this.bgaBanner = (cn.bingoogolapple.bgabanner.BGABanner) bindings[5];
        this.ivSearchView = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag now that mapping has consumed it.
        this.mboundView0.setTag(null);
        this.refreshView = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.tabCommonView = (com.valvovik.football.view.TabCommonView) bindings[10];
        this.tvApplyEnter = (android.widget.TextView) bindings[7];
        this.tvApplyMatch = (android.widget.TextView) bindings[8];
        this.tvCity = (android.widget.TextView) bindings[1];
        this.tvCreateMatch = (android.widget.TextView) bindings[6];
        this.tvManageMatch = (android.widget.TextView) bindings[9];
        this.vpPager = (android.support.v4.view.ViewPager) bindings[11];
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // The starting value has all 64 bits set; this narrows it to bit 0, the only flag listed
        // in the flag mapping, and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is outstanding; only executeBindings returns it to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, null values included, and ignores the value.
        boolean variableSet = true;
        // There are no variables to store.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for all input because no fields are observed; 0 was passed as the field
        // count.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset share one lock, so a concurrent invalidateAll either precedes
            // the reset or survives it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables, so clearing the flags is all a rebind does.
    }

    @NonNull
    public static FragmentEventSqueraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventSqueraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentEventSqueraBinding>inflate(inflater, R.layout.fragment_event_squera, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEventSqueraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventSqueraBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root's layout_ attributes unapplied; the resulting
        // view still carries the tag that bind checks.
        return bind(inflater.inflate(R.layout.fragment_event_squera, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEventSqueraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventSqueraBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_event_squera carries this root tag.
        if (!"layout/fragment_event_squera_0".equals(view.getTag())) {
            // Reached too when the view has no tag, because equals with null is false; the message
            // then shows null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventSqueraBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
