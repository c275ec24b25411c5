/*
 * Gives typed access to the views of the activity_search_match layout: a back icon, a search row
 * with an input and a clear icon, a refreshable list and a tip text. Both inflate paths and bind
 * end in the constructor. The constructor resolves every id-bearing view into one array, using the
 * slot numbers in sViewsWithIds, then keeps each as a final field. No variables or observed fields
 * exist, so the flag methods only record whether a rebind is pending, and executing one touches no
 * views.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvovik.football.R;

public class ActivitySearchMatchBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @SuppressWarnings("UnusedDeclaration")
  private long mDirtyFlags = -1L;
  @NonNull
  public final EditText etSearch;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivSearchClear;
  @NonNull
  public final LinearLayout llSearchView;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshView;
  @NonNull
  public final TextView tvTip;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.ll_search_view, 2);
    sViewsWithIds.put(R.id.et_search, 3);
    sViewsWithIds.put(R.id.iv_search_clear, 4);
    sViewsWithIds.put(R.id.refresh_view, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
    sViewsWithIds.put(R.id.tv_tip, 7);
  }

  public ActivitySearchMatchBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size 8 covers the root plus seven ids. R.id.et_search maps to 3, so bindings[3] is cast
    // to EditText for etSearch. Changing a view's type in the layout without changing its cast
    // here throws ClassCastException.
    Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.etSearch = ((EditText) bindings[3]);
    this.ivBack = ((ImageView) bindings[1]);
    this.ivSearchClear = ((ImageView) bindings[4]);
    this.llSearchView = ((LinearLayout) bindings[2]);
    this.mboundView0 = ((LinearLayout) bindings[0]);
    // Removes the layout tag from the root (slot 0) after the mapping step has used it.
    this.mboundView0.setTag(null);
    this.recyclerView = ((RecyclerView) bindings[6]);
    this.refreshView = ((SmartRefreshLayout) bindings[5]);
    this.tvTip = ((TextView) bindings[7]);
    // Records this binding on the root view before the first pass is scheduled.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting 1 under the lock is enough for hasPendingBindings to return true until the next
      // pass clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for any variable id without keeping the value, since the layout declares
      // none.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so the method returns false for every id and no rebind follows.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags atomically with respect to invalidateAll; no expressions follow,
    // so views stay as inflated.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivitySearchMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to DataBindingUtil. The parent root supplies layout params, and the view is added
    // to it only if attachToRoot is true.
    return DataBindingUtil.<ActivitySearchMatchBinding>inflate(inflater, com.valvovik.football.R.layout.activity_search_match, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySearchMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent means the root's layout params are dropped; the inflated view still has to
    // pass bind's tag check.
    return bind(inflater.inflate(com.valvovik.football.R.layout.activity_search_match, null, false), bindingComponent);
  }

  @NonNull
  public static ActivitySearchMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchMatchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only a view carrying this layout's exact marker tag is accepted; anything else, a null tag
    // included, throws RuntimeException.
    if (!"layout/activity_search_match_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySearchMatchBinding(bindingComponent, view);
  }
}
