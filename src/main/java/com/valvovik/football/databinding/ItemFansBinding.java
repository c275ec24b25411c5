/*
 * Holds the nine views of the item_fans row (the root RelativeLayout and eight children found by
 * id) so that callers can fill and style them through the public fields. No variable or value is
 * bound. invalidateAll sets dirty bit 0x1, and executeBindings only takes and clears the bits
 * under the object's lock, which makes hasPendingBindings false again. The static inflate and bind
 * methods build an instance from the item_fans layout, and bind checks the root tag first.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ItemFansBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // All eight children are listed here, in slots 1 to 8, so each is found by its id; slot 0 is
    // the root.
    sViewsWithIds.put(R.id.iv_player_head, 1);
    sViewsWithIds.put(R.id.tv_player_name, 2);
    sViewsWithIds.put(R.id.iv_player_position, 3);
    sViewsWithIds.put(R.id.tv_win_rate, 4);
    sViewsWithIds.put(R.id.tv_honour_num, 5);
    sViewsWithIds.put(R.id.tv_follow, 6);
    sViewsWithIds.put(R.id.tv_unfollow, 7);
    sViewsWithIds.put(R.id.iv_is_cross, 8);
  }
  @NonNull
  public final ImageView ivIsCross;
  @NonNull
  public final ImageView ivPlayerHead;
  @NonNull
  public final ImageView ivPlayerPosition;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final TextView tvFollow;
  @NonNull
  public final TextView tvHonourNum;
  @NonNull
  public final TextView tvPlayerName;
  @NonNull
  public final TextView tvUnfollow;
  @NonNull
  public final TextView tvWinRate;

  public ItemFansBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Nine slots: the root plus the eight ids above.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.ivIsCross = (ImageView) bindings[8];
    this.ivPlayerHead = (ImageView) bindings[1];
    this.ivPlayerPosition = (ImageView) bindings[3];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Only the root's tag is cleared; the children keep whatever tags the layout gives them.
    this.rootLayout.setTag(null);
    this.tvFollow = (TextView) bindings[6];
    this.tvHonourNum = (TextView) bindings[5];
    this.tvPlayerName = (TextView) bindings[2];
    this.tvUnfollow = (TextView) bindings[7];
    this.tvWinRate = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is the only flag; with no variables there is no other bit to set.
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
    // Stores nothing and returns true for every id and value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so there is never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the bits is the whole pass; no view is written, so every view keeps what the caller
    // last set.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil returns the binding for the item_fans layout;
    // attaching to root happens only when attachToRoot is true.
    return (ItemFansBinding) DataBindingUtil.inflate(inflater, R.layout.item_fans, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root's layout_ attributes are not applied, then goes through
    // bind and its tag check.
    return bind(inflater.inflate(R.layout.item_fans, null, false), bindingComponent);
  }

  @NonNull
  public static ItemFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFansBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from any other layout, or one with no tag, throws a RuntimeException naming the tag
    // found.
    if (!"layout/item_fans_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemFansBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
