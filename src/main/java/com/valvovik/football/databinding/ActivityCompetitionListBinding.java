/*
 * Gives typed access to the views of the competition list layout: a toolbar, a recycler view, four
 * selectable text options, an empty-state text and several header texts. An instance comes from an
 * inflate overload or from bind(), and both lead to the constructor, which fills every field from
 * the array built by mapBindings. mDirtyFlags is the only shared state. It is read and written
 * under the instance lock by invalidateAll, hasPendingBindings and executeBindings. No data is
 * bound, so executeBindings only resets the flags.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityCompetitionListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array, with slot 0 left for the root and the ids
     * filling slots 1 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llButton;
    @NonNull
    public final LinearLayout llSelectShoufa;
    @NonNull
    public final TextView rbCheck1;
    @NonNull
    public final TextView rbCheck2;
    @NonNull
    public final TextView rbCheck3;
    @NonNull
    public final TextView rbCheck4;
    @NonNull
    public final RecyclerView rvCompetition;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvShoufa;
    @NonNull
    public final TextView tvSubmitPlayer;
    @NonNull
    public final TextView tvTibu;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set at first, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_submit_player, 3);
        sViewsWithIds.put(R.id.ll_select_shoufa, 4);
        sViewsWithIds.put(R.id.tv_shoufa, 5);
        sViewsWithIds.put(R.id.tv_tibu, 6);
        sViewsWithIds.put(R.id.rv_competition, 7);
        sViewsWithIds.put(R.id.ll_button, 8);
        sViewsWithIds.put(R.id.rb_check_1, 9);
        sViewsWithIds.put(R.id.rb_check_2, 10);
        sViewsWithIds.put(R.id.rb_check_3, 11);
        sViewsWithIds.put(R.id.rb_check_4, 12);
        sViewsWithIds.put(R.id.tv_empty, 13);
    }

    public ActivityCompetitionListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 14 slots are the root plus the 13 mapped ids. Each cast must agree with the layout's
        // view type, or a ClassCastException is thrown here. For example, R.id.rv_competition maps
        // to 7, so rvCompetition comes from bindings[7].
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.llButton = (LinearLayout) bindings[8];
        this.llSelectShoufa = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root once it has served the check in bind().
        this.mboundView0.setTag(null);
        this.rbCheck1 = (TextView) bindings[9];
        this.rbCheck2 = (TextView) bindings[10];
        this.rbCheck3 = (TextView) bindings[11];
        this.rbCheck4 = (TextView) bindings[12];
        this.rvCompetition = (RecyclerView) bindings[7];
        this.toolbar = (Toolbar) bindings[1];
        this.tvEmpty = (TextView) bindings[13];
        this.tvShoufa = (TextView) bindings[5];
        this.tvSubmitPlayer = (TextView) bindings[3];
        this.tvTibu = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Leaves the new binding dirty and requests one executeBindings pass.
        invalidateAll();
    }

    /**
     * Setting the flag happens inside the lock, and requestRebind runs outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false only after executeBindings has reset the flags and no invalidateAll has run
     * since.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Keeps no variable and reports success for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing observable is registered, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to 0 inside the lock; there are no binding expressions to apply afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Supplies DataBindingUtil's default component and forwards to the overload that takes one.
     */
    @NonNull
    public static ActivityCompetitionListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompetitionListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_competition_list, attaching to root when
        // attachToRoot is set, and returns the binding it creates.
        return DataBindingUtil.<ActivityCompetitionListBinding>inflate(inflater, R.layout.activity_competition_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompetitionListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompetitionListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, and then validates the result in bind().
        return bind(inflater.inflate(R.layout.activity_competition_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompetitionListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompetitionListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The tag must equal "layout/activity_competition_list_0". A view from any other layout,
        // or one with no tag, causes a RuntimeException naming the tag found.
        if (!"layout/activity_competition_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompetitionListBinding(bindingComponent, view);
    }
}
