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

public class ActivitySportsReportBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 belongs to the root and ids use slots 1 to 11, so the array passed to the constructor
    // has length 12.
    sViewsWithIds.put(R.id.iv_head, 1);
    sViewsWithIds.put(R.id.ll_user, 2);
    sViewsWithIds.put(R.id.tv_user_name, 3);
    sViewsWithIds.put(R.id.iv_player_position, 4);
    sViewsWithIds.put(R.id.tv_total_distance, 5);
    sViewsWithIds.put(R.id.tv_max_speed, 6);
    sViewsWithIds.put(R.id.tv_average_speed, 7);
    sViewsWithIds.put(R.id.tv_frequency, 8);
    sViewsWithIds.put(R.id.tv_sprint_total_distance, 9);
    sViewsWithIds.put(R.id.tv_duration, 10);
    sViewsWithIds.put(R.id.tv_sprint_max_speed, 11);
  }
  // views
  @NonNull
  public final android.widget.ImageView ivHead;
  @NonNull
  public final android.widget.ImageView ivPlayerPosition;
  @NonNull
  public final android.widget.LinearLayout llUser;
  /**
   * The root LinearLayout from slot 0, kept private; callers reach it through the binding's root.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.TextView tvAverageSpeed;
  @NonNull
  public final android.widget.TextView tvDuration;
  @NonNull
  public final android.widget.TextView tvFrequency;
  @NonNull
  public final android.widget.TextView tvMaxSpeed;
  @NonNull
  public final android.widget.TextView tvSprintMaxSpeed;
  @NonNull
  public final android.widget.TextView tvSprintTotalDistance;
  @NonNull
  public final android.widget.TextView tvTotalDistance;
  @NonNull
  public final android.widget.TextView tvUserName;

  public ActivitySportsReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The 0 is the count of observed fields; none exist, so onFieldChange always returns false.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    // ivHead and ivPlayerPosition must be ImageViews and llUser a LinearLayout in the layout, or
    // these casts throw ClassCastException; the other fields are TextViews.
    this.ivHead = (android.widget.ImageView) bindings[1];
    this.ivPlayerPosition = (android.widget.ImageView) bindings[4];
    this.llUser = (android.widget.LinearLayout) bindings[2];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the layout tag checked by bind, so setRootTag can attach this binding to the root.
    this.mboundView0.setTag(null);
    // tvAverageSpeed reads slot 7 because R.id.tv_average_speed maps to 7 in the table.
    this.tvAverageSpeed = (android.widget.TextView) bindings[7];
    this.tvDuration = (android.widget.TextView) bindings[10];
    this.tvFrequency = (android.widget.TextView) bindings[8];
    this.tvMaxSpeed = (android.widget.TextView) bindings[6];
    this.tvSprintMaxSpeed = (android.widget.TextView) bindings[11];
    this.tvSprintTotalDistance = (android.widget.TextView) bindings[9];
    this.tvTotalDistance = (android.widget.TextView) bindings[5];
    this.tvUserName = (android.widget.TextView) bindings[3];
    setRootTag(root);
    // Raises the dirty bit and requests a pass, so a new binding reports pending work until that
    // pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any previous value with 0x1, the only flag bit this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, from construction until executeBindings resets the field to
        // 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variableId gets true back and the value is discarded, since the layout declares no
    // variables.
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
            // Snapshot and reset happen under one lock; any invalidateAll that arrives later sets
            // the bit again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivitySportsReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportsReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and attaches the result only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivitySportsReportBinding>inflate(inflater, com.valvovik.football.R.layout.activity_sports_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySportsReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportsReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed through bind, so the tag check applies here too.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_sports_report, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySportsReportBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportsReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Throws for a null tag or a root from another layout, and the message includes the tag it
      // found.
      if (!"layout/activity_sports_report_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivitySportsReportBinding(bindingComponent, view);
    }
    /**
     * Starts at -1 after the super constructor returns and is set to 1 by invalidateAll in the
     * constructor body.
     */
    private long mDirtyFlags = -1L;
  }
