/*
 * Gives typed access to the views of the activity_search_sports layout. These are a content column
 * with a search field and a clear icon, a flow layout, two recycler lists, a search view container
 * and a view stub. Every inflate and bind overload ends in the constructor. The constructor takes
 * a single mapping pass that fills an array ordered by sViewsWithIds and casts each entry to its
 * field. The layout has no variables and no observed fields, so the dirty flag only says whether a
 * pass is pending, and a pass changes no view.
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

import com.nex3z.flowlayout.FlowLayout;
import com.valvovik.football.R;

public class ActivitySearchSportsBinding extends ViewDataBinding {
  /**
   * Null: mapBindings has no included layouts to resolve here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * The nine ids take slots 1 to 9 in the mapped array; slot 0 belongs to the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Every bit is set at first, 1 after the constructor's invalidateAll, and 0 once a pass runs. It
   * is accessed only while holding this object's lock.
   */
  @SuppressWarnings("UnusedDeclaration")
  private long mDirtyFlags = -1L;
  @NonNull
  public final ImageView clearView;
  @NonNull
  public final LinearLayout contentView;
  @NonNull
  public final FrameLayout flSearch;
  @NonNull
  public final FlowLayout flowLayout;
  @NonNull
  public final AppCompatEditText inputView;
  @NonNull
  public final FrameLayout llSearchView;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final RecyclerView rvViewNear;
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
    sViewsWithIds.put(R.id.flow_layout, 5);
    sViewsWithIds.put(R.id.rv_view_near, 6);
    sViewsWithIds.put(R.id.ll_search_view, 7);
    sViewsWithIds.put(R.id.search_rv_view, 8);
    sViewsWithIds.put(R.id.viewStub, 9);
  }

  public ActivitySearchSportsBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size 10 is the root plus nine ids. R.id.flow_layout maps to 5, so bindings[5] is cast to
    // FlowLayout. clearView comes from slot 4 and inputView from slot 3, as the table gives. A
    // wrong cast throws ClassCastException.
    Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.clearView = ((ImageView) bindings[4]);
    this.contentView = ((LinearLayout) bindings[1]);
    this.flSearch = ((FrameLayout) bindings[2]);
    this.flowLayout = ((FlowLayout) bindings[5]);
    this.inputView = ((AppCompatEditText) bindings[3]);
    this.llSearchView = ((FrameLayout) bindings[7]);
    this.mboundView0 = ((LinearLayout) bindings[0]);
    // The root (slot 0) loses its plain layout tag once mapping is done with it.
    this.mboundView0.setTag(null);
    this.rvViewNear = ((RecyclerView) bindings[6]);
    this.searchRvView = ((RecyclerView) bindings[8]);
    this.viewStub = ((ViewStubCompat) bindings[9]);
    // Stores this binding on the root view, then marks everything dirty so that one pass is
    // requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The value 1 marks a pending pass. The lock orders this write with reads made from other
      // threads.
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
      // No variables are declared, so any id yields true and the argument is ignored.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for all local field ids because nothing is observed, so no change triggers a
    // rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and resets the flags inside the lock; the pass then ends, since there is no
    // expression to evaluate.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivitySearchSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflation and binding go through DataBindingUtil with the given parent. The view is attached
    // only when attachToRoot is true.
    return DataBindingUtil.<ActivitySearchSportsBinding>inflate(inflater, com.valvovik.football.R.layout.activity_search_sports, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySearchSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the XML layout params of the root are ignored, then validates
    // through bind.
    return bind(inflater.inflate(com.valvovik.football.R.layout.activity_search_sports, null, false), bindingComponent);
  }

  @NonNull
  public static ActivitySearchSportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchSportsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not this layout's marker, including a null tag, by throwing
    // before the constructor runs.
    if (!"layout/activity_search_sports_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySearchSportsBinding(bindingComponent, view);
  }
}
