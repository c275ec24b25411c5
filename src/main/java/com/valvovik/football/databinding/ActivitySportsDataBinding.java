/*
 * Holds the views of the activity_sports_data layout as final fields so callers avoid repeated
 * lookups. The static inflate and bind methods produce the root view, check its layout tag and
 * call the constructor, which fills every field in one mapBindings pass over the id-to-slot table.
 * The layout has no binding variables or observed fields, so the dirty flags only record that a
 * rebind was asked for, and executeBindings changes no view.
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

public class ActivitySportsDataBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Gives each view id its slot in the array mapBindings returns; slot 0 is the root, so the ids
   * use 1 to 6 and the array length is 7.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_goto_sport, 3);
    sViewsWithIds.put(R.id.refresh, 4);
    sViewsWithIds.put(R.id.rv_data, 5);
    sViewsWithIds.put(R.id.viewStub, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
  @NonNull
  public final android.support.v7.widget.RecyclerView rvData;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView tvGotoSport;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.support.v7.widget.ViewStubCompat viewStub;

  public ActivitySportsDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the number of observed fields, which is why onFieldChange never reports a change.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the layout tag that bind checked, before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    // Each cast must match the view type the layout declares for that slot, or construction throws
    // ClassCastException; refresh reads slot 4 because R.id.refresh maps to 4.
    this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
    this.rvData = (android.support.v7.widget.RecyclerView) bindings[5];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
    this.tvGotoSport = (android.widget.TextView) bindings[3];
    this.tvTitle = (android.widget.TextView) bindings[2];
    this.viewStub = (android.support.v7.widget.ViewStubCompat) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is ever used, so setting it marks the whole binding dirty.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variableId is accepted and true is returned; nothing is stored, since the layout
    // declares no variables.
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
            // Reads and zeroes the flags under the same lock invalidateAll uses; with no
            // expressions to evaluate, clearing them is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivitySportsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySportsDataBinding>inflate(inflater, com.valvovik.football.R.layout.activity_sports_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySportsDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still runs.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_sports_data, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySportsDataBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportsDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // A null tag or one from another layout throws here, and the message shows the tag found.
      if (!"layout/activity_sports_data_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivitySportsDataBinding(bindingComponent, view);
    }
    /**
     * Set to -1 only after the super constructor returns, then lowered to 1 by invalidateAll in
     * the constructor body.
     */
    private long mDirtyFlags = -1L;
  }
