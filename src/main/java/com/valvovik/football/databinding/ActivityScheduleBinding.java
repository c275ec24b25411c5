/*
 * Gives typed access to the views of the activity_schedule layout: a toolbar with a title and a
 * more-text view, a check row with a checkbox, a refreshable swipe-menu list and a view stub. The
 * static inflate and bind entry points all reach the constructor. The constructor maps the view
 * tree once into an array indexed through sViewsWithIds and casts each slot to its field. The
 * layout has no binding variables or observed fields, so the dirty-flag methods only track whether
 * a pass is pending, and executeBindings writes nothing to the views.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.ViewStubCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvovik.football.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ActivityScheduleBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @SuppressWarnings("UnusedDeclaration")
  private long mDirtyFlags = -1L;
  @NonNull
  public final CheckBox cbCurrent;
  @NonNull
  public final TextView ivMore;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final SmartRefreshLayout refresh;
  @NonNull
  public final RelativeLayout rlCheck;
  @NonNull
  public final SwipeMenuRecyclerView rlSaicheng;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final ViewStubCompat viewStub;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.iv_more, 3);
    sViewsWithIds.put(R.id.rl_check, 4);
    sViewsWithIds.put(R.id.cb_current, 5);
    sViewsWithIds.put(R.id.refresh, 6);
    sViewsWithIds.put(R.id.rl_saicheng, 7);
    sViewsWithIds.put(R.id.viewStub, 8);
  }

  public ActivityScheduleBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size 9 is the root plus the eight ids above. Each cast below must match that table:
    // R.id.cb_current maps to 5, so bindings[5] becomes cbCurrent. A view of another type in a
    // slot fails the cast with ClassCastException.
    Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.cbCurrent = ((CheckBox) bindings[5]);
    this.ivMore = ((TextView) bindings[3]);
    this.mboundView0 = ((LinearLayout) bindings[0]);
    // Clears the plain layout tag on the root, which is slot 0, once mapping has read it.
    this.mboundView0.setTag(null);
    this.refresh = ((SmartRefreshLayout) bindings[6]);
    this.rlCheck = ((RelativeLayout) bindings[4]);
    this.rlSaicheng = ((SwipeMenuRecyclerView) bindings[7]);
    this.toolbar = ((Toolbar) bindings[1]);
    this.tvTitle = ((TextView) bindings[2]);
    this.viewStub = ((ViewStubCompat) bindings[8]);
    // Attaches this binding to the root view; invalidateAll then schedules the first binding pass,
    // which has nothing to apply.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks a pending pass. The lock keeps this write ordered with the reads
      // in hasPendingBindings and executeBindings on other threads.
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
      // The layout declares no variables, so every id is accepted and the value is dropped.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so every change report returns false and never asks for a
    // rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock so that hasPendingBindings reports false
    // afterwards; with no expressions, nothing else is applied.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates and binds. It uses root for layout params and attaches the view
    // only when attachToRoot is true.
    return DataBindingUtil.<ActivityScheduleBinding>inflate(inflater, com.valvovik.football.R.layout.activity_schedule, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root's XML layout params are not applied, then passes the
    // view through the tag check in bind.
    return bind(inflater.inflate(com.valvovik.football.R.layout.activity_schedule, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The tag must equal this layout's marker exactly. A null tag, or one from another layout,
    // fails equals and throws before any mapping.
    if (!"layout/activity_schedule_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityScheduleBinding(bindingComponent, view);
  }
}
