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

public class ActivitySportsPlaceDetailBinding extends ViewDataBinding {
  
  /**
   * No included layouts, so mapBindings only walks this layout's own views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root and the ids take 1 to 14, so mapBindings is called with 15; another id
    // would need slot 15 and a length of 16.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_delete, 3);
    sViewsWithIds.put(R.id.tv_place_name, 4);
    sViewsWithIds.put(R.id.tv_place_address, 5);
    sViewsWithIds.put(R.id.tv_place_type, 6);
    sViewsWithIds.put(R.id.tv_left_far_lon, 7);
    sViewsWithIds.put(R.id.tv_left_far_lat, 8);
    sViewsWithIds.put(R.id.tv_left_near_log, 9);
    sViewsWithIds.put(R.id.tv_left_near_lat, 10);
    sViewsWithIds.put(R.id.tv_right_far_log, 11);
    sViewsWithIds.put(R.id.tv_right_far_lat, 12);
    sViewsWithIds.put(R.id.tv_right_near_lon, 13);
    sViewsWithIds.put(R.id.tv_right_near_lat, 14);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView tvDelete;
  @NonNull
  public final android.widget.TextView tvLeftFarLat;
  @NonNull
  public final android.widget.TextView tvLeftFarLon;
  @NonNull
  public final android.widget.TextView tvLeftNearLat;
  @NonNull
  public final android.widget.TextView tvLeftNearLog;
  @NonNull
  public final android.widget.TextView tvPlaceAddress;
  @NonNull
  public final android.widget.TextView tvPlaceName;
  @NonNull
  public final android.widget.TextView tvPlaceType;
  @NonNull
  public final android.widget.TextView tvRightFarLat;
  @NonNull
  public final android.widget.TextView tvRightFarLog;
  @NonNull
  public final android.widget.TextView tvRightNearLat;
  @NonNull
  public final android.widget.TextView tvRightNearLon;
  @NonNull
  public final android.widget.TextView tvTitle;

  public ActivitySportsPlaceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the number of observed fields, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that bind validated, so setRootTag can record this binding on the
    // root.
    this.mboundView0.setTag(null);
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
    this.tvDelete = (android.widget.TextView) bindings[3];
    // Fields are assigned in name order, not slot order: tvLeftFarLat takes slot 8 and
    // tvLeftFarLon slot 7, as the table maps them.
    this.tvLeftFarLat = (android.widget.TextView) bindings[8];
    this.tvLeftFarLon = (android.widget.TextView) bindings[7];
    this.tvLeftNearLat = (android.widget.TextView) bindings[10];
    this.tvLeftNearLog = (android.widget.TextView) bindings[9];
    this.tvPlaceAddress = (android.widget.TextView) bindings[5];
    this.tvPlaceName = (android.widget.TextView) bindings[4];
    this.tvPlaceType = (android.widget.TextView) bindings[6];
    this.tvRightFarLat = (android.widget.TextView) bindings[12];
    this.tvRightFarLog = (android.widget.TextView) bindings[11];
    this.tvRightNearLat = (android.widget.TextView) bindings[14];
    this.tvRightNearLon = (android.widget.TextView) bindings[13];
    this.tvTitle = (android.widget.TextView) bindings[2];
    setRootTag(root);
    // Sets the dirty bit and schedules a pass, so a new binding reports pending work until it
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x1 is the only flag this binding defines.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true while any bit is set, which also covers the starting value of -1 if a check
        // ran before invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variableId and stores nothing, because the layout binds no variables.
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
            // Takes and clears the flags under the lock; no view setters follow, so resetting the
            // flags is all this pass does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivitySportsPlaceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportsPlaceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySportsPlaceDetailBinding>inflate(inflater, com.valvovik.football.R.layout.activity_sports_place_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySportsPlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportsPlaceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then validates the root through
        // bind.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_sports_place_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySportsPlaceDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportsPlaceDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Any root without exactly this tag throws, including a null tag or a view from another
      // layout.
      if (!"layout/activity_sports_place_detail_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivitySportsPlaceDetailBinding(bindingComponent, view);
    }
    /**
     * Initialized to -1 after the super constructor returns, then set to 1 by invalidateAll and to
     * 0 by each executeBindings.
     */
    private long mDirtyFlags = -1L;
  }
