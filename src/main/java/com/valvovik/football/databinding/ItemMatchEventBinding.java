/*
 * Binds the views of the item_match_event layout to public final fields so callers can set them
 * without repeated findViewById calls. Callers build it through inflate, which goes through
 * DataBindingUtil or the tag-checking bind, and every path ends in the constructor. That
 * constructor lets mapBindings collect ten views by id into an array and casts each slot into its
 * field. The rebind state is a single flag word, read and written only under the instance lock.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ItemMatchEventBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids map to slots 1 through 9, and slot 0 belongs to the root, so mapBindings allocates 10
    // entries.
    sViewsWithIds.put(R.id.line1, 1);
    sViewsWithIds.put(R.id.iv_status, 2);
    sViewsWithIds.put(R.id.line2, 3);
    sViewsWithIds.put(R.id.tv_right_name, 4);
    sViewsWithIds.put(R.id.tv_right_time, 5);
    sViewsWithIds.put(R.id.tv_right_clothes_num, 6);
    sViewsWithIds.put(R.id.tv_left_name, 7);
    sViewsWithIds.put(R.id.tv_left_time, 8);
    sViewsWithIds.put(R.id.tv_left_clothes_num, 9);
  }
  @NonNull
  public final ImageView ivStatus;
  @NonNull
  public final View line1;
  @NonNull
  public final View line2;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final TextView tvLeftClothesNum;
  @NonNull
  public final TextView tvLeftName;
  @NonNull
  public final TextView tvLeftTime;
  @NonNull
  public final TextView tvRightClothesNum;
  @NonNull
  public final TextView tvRightName;
  @NonNull
  public final TextView tvRightTime;

  public ItemMatchEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 0 tells the superclass that no observable fields are tracked.
    super(bindingComponent, root, 0);
    // For example R.id.tv_left_clothes_num maps to 9, so bindings[9] becomes tvLeftClothesNum
    // below.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    // ivStatus and the TextView fields need matching view types in the layout; line1 and line2 are
    // cast only to View, so any view type works there.
    this.ivStatus = (ImageView) bindings[2];
    this.line1 = (View) bindings[1];
    this.line2 = (View) bindings[3];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's layout tag, so a later bind on this view throws.
    this.rootLayout.setTag(null);
    this.tvLeftClothesNum = (TextView) bindings[9];
    this.tvLeftName = (TextView) bindings[7];
    this.tvLeftTime = (TextView) bindings[8];
    this.tvRightClothesNum = (TextView) bindings[6];
    this.tvRightName = (TextView) bindings[4];
    this.tvRightTime = (TextView) bindings[5];
    // Records this binding on the root for lookup from the view.
    setRootTag(root);
    // Overwrites the all-ones field initial value with one bit and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Shares the lock with executeBindings' read-and-clear of the same field.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Asks for a pass later instead of running it on this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports a pending pass from construction or invalidation until executeBindings clears the
      // flags.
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Captures and resets the flags atomically with respect to invalidateAll, so no invalidation
    // is lost between the read and the reset.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static ItemMatchEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component in place of a caller-supplied one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMatchEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Delegates to DataBindingUtil, which inflates R.layout.item_match_event and attaches it to
    // root only when attachToRoot is true.
    return DataBindingUtil.<ItemMatchEventBinding>inflate(inflater, R.layout.item_match_event, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemMatchEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMatchEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, then applies the same tag check as a direct bind.
    return bind(inflater.inflate(R.layout.item_match_event, null, false), bindingComponent);
  }
  @NonNull
  public static ItemMatchEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMatchEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root still carrying this layout's exact tag passes; null or any other tag throws,
    // with the tag printed in the message.
    if (!"layout/item_match_event_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemMatchEventBinding(bindingComponent, view);
  }
}
