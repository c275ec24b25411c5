/*
 * Binds the views of the fragment_competition_detail layout, a scrolling page of labelled text
 * rows, to fields. The static block assigns slots 1 to 10 to view ids, the constructor has
 * mapBindings fill eleven slots with the NestedScrollView root at 0 and casts each into its field,
 * and every inflate or bind path ends in that constructor after a root tag check. With no
 * variables or expressions, invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one dirty flag.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;

public class FragmentCompetitionDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of the ids here, not the field order; for example,
        // R.id.tv_tab_sponsor is slot 1 and ends up in tvTabSponsor.
        sViewsWithIds.put(R.id.tv_tab_sponsor, 1);
        sViewsWithIds.put(R.id.tv_tab_session, 2);
        sViewsWithIds.put(R.id.tv_tab_match_time, 3);
        sViewsWithIds.put(R.id.rl_daohang, 4);
        sViewsWithIds.put(R.id.tv_tab_address, 5);
        sViewsWithIds.put(R.id.tv_daohang, 6);
        sViewsWithIds.put(R.id.tv_tab_detail_address, 7);
        sViewsWithIds.put(R.id.tv_tab_rule, 8);
        sViewsWithIds.put(R.id.ll_match_rule, 9);
        // tv_match_rule at slot 10 is the highest index, which sets the array size of 11 used in
        // the constructor.
        sViewsWithIds.put(R.id.tv_match_rule, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llMatchRule;
    /**
     * The root NestedScrollView is kept private because callers reach it through getRoot rather
     * than a field.
     */
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlDaohang;
    @NonNull
    public final android.widget.TextView tvDaohang;
    @NonNull
    public final android.widget.TextView tvMatchRule;
    @NonNull
    public final android.widget.TextView tvTabAddress;
    @NonNull
    public final android.widget.TextView tvTabDetailAddress;
    @NonNull
    public final android.widget.TextView tvTabMatchTime;
    @NonNull
    public final android.widget.TextView tvTabRule;
    @NonNull
    public final android.widget.TextView tvTabSession;
    @NonNull
    public final android.widget.TextView tvTabSponsor;

    public FragmentCompetitionDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots hold the root at 0 and the ten ids. If a view in the layout changes type,
        // the matching cast below throws ClassCastException when the binding is built.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.llMatchRule = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clearing the tag after mapping removes the layout marker, so a later bind on this view
        // fails its tag check.
        this.mboundView0.setTag(null);
        this.rlDaohang = (android.widget.RelativeLayout) bindings[4];
        this.tvDaohang = (android.widget.TextView) bindings[6];
        this.tvMatchRule = (android.widget.TextView) bindings[10];
        this.tvTabAddress = (android.widget.TextView) bindings[5];
        this.tvTabDetailAddress = (android.widget.TextView) bindings[7];
        this.tvTabMatchTime = (android.widget.TextView) bindings[3];
        this.tvTabRule = (android.widget.TextView) bindings[8];
        this.tvTabSession = (android.widget.TextView) bindings[2];
        this.tvTabSponsor = (android.widget.TextView) bindings[1];
        // Links the binding to the root view before the first rebind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single pending bit under the lock, then asks for a rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag value counts as pending, including the all-bits start value that
     * invalidateAll replaces with 0x1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing for any variableId, since the layout has none, and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so the result is false for every field.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empties the flags in one locked step; afterwards hasPendingBindings returns false until the
     * next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCompetitionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil performs the inflation and returns this class's binding for the fixed layout
     * id, so the cast holds.
     */
    @NonNull
    public static FragmentCompetitionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCompetitionDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_competition_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCompetitionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attachment, then goes through bind so the tag is checked.
     */
    @NonNull
    public static FragmentCompetitionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_competition_detail, null, false), bindingComponent);
    }

    /**
     * Same as the two-argument bind, using the default component.
     */
    @NonNull
    public static FragmentCompetitionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompetitionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fragment_competition_detail_0 passes; anything else throws a
        // RuntimeException that includes the tag found.
        if (!"layout/fragment_competition_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCompetitionDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
