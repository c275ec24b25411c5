/*
 * Gives typed access to the views of the activity_search_user layout: a content column with a
 * search field and a clear icon, a search view container holding a result list, and a view stub.
 * The inflate overloads and bind all lead to the constructor. The constructor maps the tree once
 * into an array by the slots in sViewsWithIds and keeps each view in a final field. The layout has
 * neither variables nor observed fields, so the dirty-flag methods only track whether a pass is
 * pending, and executeBindings applies nothing.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valvovik.football.R;

public class ActivitySearchUserBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @SuppressWarnings("UnusedDeclaration")
  private long mDirtyFlags = -1L;
  @NonNull
  public final ImageView clearView;
  @NonNull
  public final LinearLayout contentView;
  @NonNull
  public final FrameLayout flSearch;
  @NonNull
  public final AppCompatEditText inputView;
  @NonNull
  public final FrameLayout llSearchView;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final RecyclerView searchRvView;
  @NonNull
  public final ViewStubCompat viewStub;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentView, 1);
    sViewsWithIds.put(R.id.fl_search, 2);
    sViewsWithIds.put(R.id.inputView, 3);
    sViewsWithIds.put(R.id.clearView, 4);
    sViewsWithIds.put(R.id.ll_search_view, 5);
    sViewsWithIds.put(R.id.search_rv_view, 6);
    sViewsWithIds.put(R.id.viewStub, 7);
  }

  public ActivitySearchUserBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size 8 is the root plus seven ids. R.id.inputView maps to 3, so bindings[3] becomes the
    // AppCompatEditText inputView, and R.id.ll_search_view maps to 5, a FrameLayout. Each cast
    // must match the inflated type, or a ClassCastException is thrown.
    Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.clearView = ((ImageView) bindings[4]);
    this.contentView = ((LinearLayout) bindings[1]);
    this.flSearch = ((FrameLayout) bindings[2]);
    this.inputView = ((AppCompatEditText) bindings[3]);
    this.llSearchView = ((FrameLayout) bindings[5]);
    this.mboundView0 = ((LinearLayout) bindings[0]);
    // Drops the plain layout tag from the root, slot 0, after mapping has consumed it.
    this.mboundView0.setTag(null);
    this.searchRvView = ((RecyclerView) bindings[6]);
    this.viewStub = ((ViewStubCompat) bindings[7]);
    setRootTag(root);
    // The binding is stored on the root before invalidateAll requests the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks a pending pass under the lock so hasPendingBindings sees it from any thread.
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
      // Accepts every variable id and keeps nothing, because the layout has no variables.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so false is returned for any field id and no rebind is requested.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags while locked; with no expressions to run, no view is changed.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Hands inflation to DataBindingUtil with the given parent, which is attached to only if
    // attachToRoot is true.
    return DataBindingUtil.<ActivitySearchUserBinding>inflate(inflater, com.valvovik.football.R.layout.activity_search_user, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent the root's layout params from XML are lost; the result then goes through
    // bind's tag check.
    return bind(inflater.inflate(com.valvovik.football.R.layout.activity_search_user, null, false), bindingComponent);
  }

  @NonNull
  public static ActivitySearchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchUserBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Throws RuntimeException unless the tag is exactly this layout's marker; a null tag also
    // fails, since equals is called on the literal.
    if (!"layout/activity_search_user_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySearchUserBinding(bindingComponent, view);
  }
}
