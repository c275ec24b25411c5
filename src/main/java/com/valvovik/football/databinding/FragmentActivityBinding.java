/*
 * Binds the fifteen views of the activity form layout, a scroll root plus team, description, start
 * and end time, area and notify-method rows, to typed fields. Callers get an instance from an
 * inflate overload or from bind on an existing view. Both paths reach the constructor, which
 * resolves all slots in one tree walk. The constructor then marks the binding dirty and schedules
 * a rebind. The binding holds no variables, so a rebind only resets the dirty flag; any text or
 * click handling on these fields is left to the caller.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valvovik.football.R;

public class FragmentActivityBinding extends ViewDataBinding {
  /**
   * Null because the layout pulls in no other layouts through include.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers follow the registration order below; R.id.tv_notify_method, for instance, is
    // slot 14, the last one, read back as tvNotifyMethod.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_team, 1);
    sViewsWithIds.put(R.id.tv_team, 2);
    sViewsWithIds.put(R.id.iv_team_logo, 3);
    sViewsWithIds.put(R.id.iv_arrow, 4);
    sViewsWithIds.put(R.id.et_desc, 5);
    sViewsWithIds.put(R.id.ll_start_time, 6);
    sViewsWithIds.put(R.id.tv_start_time, 7);
    sViewsWithIds.put(R.id.ll_end_time, 8);
    sViewsWithIds.put(R.id.tv_end_time, 9);
    sViewsWithIds.put(R.id.rl_area, 10);
    sViewsWithIds.put(R.id.tv_area, 11);
    sViewsWithIds.put(R.id.tv_area_detail, 12);
    sViewsWithIds.put(R.id.rl_notify_method, 13);
    sViewsWithIds.put(R.id.tv_notify_method, 14);
  }

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  /**
   * The ScrollView root fills slot 0 and is exposed only through getRoot().
   */
  @NonNull
  private final ScrollView boundRoot;

  @NonNull
  public final LinearLayout rlArea;

  @NonNull
  public final LinearLayout rlNotifyMethod;

  @NonNull
  public final RelativeLayout rlTeam;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaDetail;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNotifyMethod;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTeam;

  /**
   * All bits set until invalidateAll replaces them with 0x1; nonzero means a rebind is still
   * pending.
   */
  private long mDirtyFlags = -1L;

  public FragmentActivityBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // The count 15 is one root slot plus fourteen id slots; raising the number of ids here
    // requires raising this size to match or mapBindings has nowhere to put the extra views.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.etDesc = (EditText) bindings[5];
    this.ivArrow = (ImageView) bindings[4];
    this.ivTeamLogo = (ImageView) bindings[3];
    this.llEndTime = (LinearLayout) bindings[8];
    this.llStartTime = (LinearLayout) bindings[6];
    this.boundRoot = (ScrollView) bindings[0];
    // Removes the layout marker tag, so the view no longer passes the check in bind.
    this.boundRoot.setTag(null);
    this.rlArea = (LinearLayout) bindings[10];
    this.rlNotifyMethod = (LinearLayout) bindings[13];
    this.rlTeam = (RelativeLayout) bindings[1];
    this.tvArea = (TextView) bindings[11];
    this.tvAreaDetail = (TextView) bindings[12];
    this.tvEndTime = (TextView) bindings[9];
    this.tvNotifyMethod = (TextView) bindings[14];
    this.tvStartTime = (TextView) bindings[7];
    this.tvTeam = (TextView) bindings[2];
    // Registers this instance on the root so DataBindingUtil.getBinding on that view returns it.
    setRootTag(root);
    // Dirty flag set and rebind requested last, after every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guarded because the rebind that reads this flag may run on a later frame rather than in this
    // call.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Always reports success for any id without storing the value, since nothing in the layout
    // consumes variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying then zeroing under the lock ensures a concurrent invalidateAll is either seen by
      // this pass or left for the next.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Goes through DataBindingUtil, which looks up the binding class for
    // R.layout.fragment_activity and may attach the root to the given parent.
    return DataBindingUtil.<FragmentActivityBinding>inflate(inflater, R.layout.fragment_activity, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching, then validates and binds the result through
    // bind.
    return bind(inflater.inflate(R.layout.fragment_activity, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The tag must be exactly this marker string; a null tag, a tag from another layout, or a root
    // already bound by this class throws.
    if (!"layout/fragment_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentActivityBinding(bindingComponent, view);
  }
}
