/*
 * Wraps the activity_fans layout in typed references to a refresh container, two text views, a
 * list and a view stub, and binds no variables. The constructor maps the tree once into a six-slot
 * array using sViewsWithIds, then casts each slot into a field. invalidateAll sets the only dirty
 * bit and requests a rebind. executeBindings then just clears that bit, since no expression writes
 * to any view. Instances come from the static inflate and bind factories, and bind rejects a view
 * whose tag does not name this layout.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;

public class ActivityFansBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Ids take slots 1 to 5; slot 0 holds the root LinearLayout, which is not looked up by id.
    sViewsWithIds.put(R.id.refresh, 1);
    sViewsWithIds.put(R.id.tv_attention_num, 2);
    sViewsWithIds.put(R.id.tv_add_num, 3);
    sViewsWithIds.put(R.id.rv_fans, 4);
    sViewsWithIds.put(R.id.viewStub, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
  @NonNull
  public final android.support.v7.widget.RecyclerView rvFans;
  @NonNull
  public final android.widget.TextView tvAddNum;
  @NonNull
  public final android.widget.TextView tvAttentionNum;
  @NonNull
  public final android.support.v7.widget.ViewStubCompat viewStub;

  /**
   * Expects root to be the inflated activity_fans view; bind checks its tag before calling this.
   */
  public ActivityFansBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 6 is one past the highest slot index (5), covering the root and the five mapped views.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the layout gave the root once mapping has found it.
    this.mboundView0.setTag(null);
    this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
    this.rvFans = (android.support.v7.widget.RecyclerView) bindings[4];
    this.tvAddNum = (android.widget.TextView) bindings[3];
    this.tvAttentionNum = (android.widget.TextView) bindings[2];
    this.viewStub = (android.support.v7.widget.ViewStubCompat) bindings[5];
    setRootTag(root);
    // Sets flag 0x1, so hasPendingBindings reports true until the first pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding has, and it means "invalidate all".
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only takes and clears the flags under the lock, since nothing is bound; after this runs,
   * hasPendingBindings returns false until the next invalidateAll.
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
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFansBinding) DataBindingUtil.inflate(inflater, R.layout.activity_fans, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and then passes the view through the same tag check as bind.
    return bind(inflater.inflate(R.layout.activity_fans, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The tag must equal "layout/activity_fans_0"; any other tag, including a null one, throws a
   * RuntimeException that includes the tag found.
   */
  @NonNull
  public static ActivityFansBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/activity_fans_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityFansBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
