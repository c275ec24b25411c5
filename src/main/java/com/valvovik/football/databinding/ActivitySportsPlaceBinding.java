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

public class ActivitySportsPlaceBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // View ids take slots 1 to 6 and the root takes slot 0, which gives the length of 7 used in
    // the constructor.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_create, 3);
    sViewsWithIds.put(R.id.refresh, 4);
    sViewsWithIds.put(R.id.rv_place, 5);
    sViewsWithIds.put(R.id.viewStub, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
  @NonNull
  public final com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView rvPlace;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView tvCreate;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.support.v7.widget.ViewStubCompat viewStub;

  public ActivitySportsPlaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The last argument is the count of observed fields, here none.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the root's layout tag, leaving setRootTag to store this binding on the root instead.
    this.mboundView0.setTag(null);
    this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
    // rvPlace reads slot 5 because R.id.rv_place maps to 5; if the layout declares another view
    // type there, this cast fails.
    this.rvPlace = (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) bindings[5];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
    this.tvCreate = (android.widget.TextView) bindings[3];
    this.tvTitle = (android.widget.TextView) bindings[2];
    this.viewStub = (android.support.v7.widget.ViewStubCompat) bindings[6];
    setRootTag(root);
    // Marks the binding dirty so the first scheduled pass runs executeBindings.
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
        // Stays true from construction until a pass runs, since the field begins at -1 and
        // invalidateAll sets it to 1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId without keeping the value.
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset share one lock with invalidateAll, so a request that lands after
            // the reset sets the flag again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivitySportsPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportsPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the parent and attaches it only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivitySportsPlaceBinding>inflate(inflater, com.valvovik.football.R.layout.activity_sports_place, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySportsPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportsPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then validated by bind like any root passed in from outside.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_sports_place, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySportsPlaceBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportsPlaceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Throws for a null tag or a tag from a different layout and includes the tag it found in
      // the message.
      if (!"layout/activity_sports_place_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivitySportsPlaceBinding(bindingComponent, view);
    }
    /**
     * Holds 0x1 while a rebind is pending and 0 after executeBindings has run.
     */
    private long mDirtyFlags = -1L;
  }
