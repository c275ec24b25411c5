/*
 * Gives typed access to the views of the item_im_list_layout layout, built either by inflating
 * that layout or by binding a view already inflated from it. The inflate overloads pass in the
 * default component when none is given and reach the constructor through DataBindingUtil or
 * through the tag-checking bind. The constructor fills a nine-slot array from the view tree and
 * assigns the slots to final fields. Rebind bookkeeping is one lock-guarded flag word that
 * invalidateAll sets and executeBindings reads and clears.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ItemImListLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers for mapBindings: the eight ids take slots 1 to 8, and slot 0 is the root, which
    // gives the array size of 9.
    sViewsWithIds.put(R.id.iv_player_head, 1);
    sViewsWithIds.put(R.id.rl_team_logo, 2);
    sViewsWithIds.put(R.id.iv_team_logo, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.tv_status, 5);
    sViewsWithIds.put(R.id.tv_last_message, 6);
    sViewsWithIds.put(R.id.tv_time, 7);
    sViewsWithIds.put(R.id.tv_msg_count, 8);
  }
  @NonNull
  public final ImageView ivPlayerHead;
  @NonNull
  public final ImageView ivTeamLogo;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final RelativeLayout rlTeamLogo;
  @NonNull
  public final TextView tvLastMessage;
  @NonNull
  public final TextView tvMsgCount;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvStatus;
  @NonNull
  public final TextView tvTime;

  public ItemImListLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes 0 observable fields to the superclass, so field-change callbacks have nothing to
    // watch.
    super(bindingComponent, root, 0);
    // Views are matched by id; R.id.tv_msg_count maps to 8, so bindings[8] is cast into
    // tvMsgCount.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    // A view whose declared type differs from the cast here makes construction fail with
    // ClassCastException.
    this.ivPlayerHead = (ImageView) bindings[1];
    this.ivTeamLogo = (ImageView) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the layout tag from the root; a second call to bind with this view then throws.
    this.rootLayout.setTag(null);
    this.rlTeamLogo = (RelativeLayout) bindings[2];
    this.tvLastMessage = (TextView) bindings[6];
    this.tvMsgCount = (TextView) bindings[8];
    this.tvName = (TextView) bindings[4];
    this.tvStatus = (TextView) bindings[5];
    this.tvTime = (TextView) bindings[7];
    // Attaches this binding to the root view for later lookup from that view.
    setRootTag(root);
    // Replaces the all-ones initial flags with a single bit and requests the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Synchronized so this write cannot interleave with the read-and-clear in executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Defers the pass instead of running executeBindings inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until a pass has run and reset the flags to zero.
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
    // Takes and zeroes the flags together under the lock, so a later invalidateAll is not wiped
    // out by this pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static ItemImListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemImListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Whether the inflated view joins root depends on attachToRoot; either way the binding for
    // R.layout.item_im_list_layout is returned.
    return DataBindingUtil.<ItemImListLayoutBinding>inflate(inflater, R.layout.item_im_list_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemImListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemImListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and leaves the layout-tag check to bind.
    return bind(inflater.inflate(R.layout.item_im_list_layout, null, false), bindingComponent);
  }
  @NonNull
  public static ItemImListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemImListLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A null tag or a foreign tag fails this check, and the RuntimeException message shows
    // whichever tag was found.
    if (!"layout/item_im_list_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemImListLayoutBinding(bindingComponent, view);
  }
}
