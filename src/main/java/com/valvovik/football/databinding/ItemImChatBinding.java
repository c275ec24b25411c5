/*
 * Keeps typed references to the views of the item_im_chat layout so callers can fill them without
 * looking each one up by id. Every static inflate overload ends in the constructor, either through
 * DataBindingUtil or through bind, which first checks the root view's layout tag. The constructor
 * places each view in an array slot chosen by its id and casts it into its field. It then clears
 * the root tag and attaches the binding to the root. One dirty-flag word, guarded by the instance
 * lock, records whether a pass is pending: invalidateAll sets it and executeBindings clears it.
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

public class ItemImChatBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
    // the root, so these slots run from 1 to 11 and the constructor asks for 12.
    sViewsWithIds.put(R.id.tv_chat_time, 1);
    sViewsWithIds.put(R.id.rl_other_chat, 2);
    sViewsWithIds.put(R.id.iv_other_head, 3);
    sViewsWithIds.put(R.id.tv_other_name, 4);
    sViewsWithIds.put(R.id.tv_other_msg, 5);
    sViewsWithIds.put(R.id.rl_mine_chat, 6);
    sViewsWithIds.put(R.id.iv_mine_head, 7);
    sViewsWithIds.put(R.id.tv_mine_name, 8);
    sViewsWithIds.put(R.id.tv_mine_msg, 9);
    sViewsWithIds.put(R.id.iv_shield, 10);
    sViewsWithIds.put(R.id.tv_shield, 11);
  }
  @NonNull
  public final ImageView ivMineHead;
  @NonNull
  public final ImageView ivOtherHead;
  @NonNull
  public final ImageView ivShield;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final RelativeLayout rlMineChat;
  @NonNull
  public final RelativeLayout rlOtherChat;
  @NonNull
  public final TextView tvChatTime;
  @NonNull
  public final TextView tvMineMsg;
  @NonNull
  public final TextView tvMineName;
  @NonNull
  public final TextView tvOtherMsg;
  @NonNull
  public final TextView tvOtherName;
  @NonNull
  public final TextView tvShield;

  public ItemImChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the number of observable fields this binding tracks, so onFieldChange has no real
    // field to report.
    super(bindingComponent, root, 0);
    // Walks the view tree under root, putting the root at index 0 and each listed id at its mapped
    // index; R.id.tv_chat_time maps to 1, so bindings[1] becomes tvChatTime below.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    // Each cast assumes the layout declares that view type at that id; any other type throws
    // ClassCastException here.
    this.ivMineHead = (ImageView) bindings[7];
    this.ivOtherHead = (ImageView) bindings[3];
    this.ivShield = (ImageView) bindings[10];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag that bind checked, so handing this same root to bind again fails that
    // check.
    this.rootLayout.setTag(null);
    this.rlMineChat = (RelativeLayout) bindings[6];
    this.rlOtherChat = (RelativeLayout) bindings[2];
    this.tvChatTime = (TextView) bindings[1];
    this.tvMineMsg = (TextView) bindings[9];
    this.tvMineName = (TextView) bindings[8];
    this.tvOtherMsg = (TextView) bindings[5];
    this.tvOtherName = (TextView) bindings[4];
    this.tvShield = (TextView) bindings[11];
    // Stores this binding on the root view so it can be found again from the view.
    setRootTag(root);
    // The field initializer has already set every flag bit; this narrows the flags to one bit and
    // schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write consistent with the read-and-clear in executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings to run later instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction, or from any invalidateAll, until executeBindings has zeroed the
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
    // Reads and zeroes the flags in one locked step, so an invalidateAll that arrives afterwards
    // raises the flag again for a later pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static ItemImChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemImChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates R.layout.item_im_chat, attaching it to root only if attachToRoot is
    // true, and returns the binding for that layout.
    return DataBindingUtil.<ItemImChatBinding>inflate(inflater, R.layout.item_im_chat, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemImChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemImChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so no parent layout params are applied, then passes the view
    // through bind's tag check.
    return bind(inflater.inflate(R.layout.item_im_chat, null, false), bindingComponent);
  }
  @NonNull
  public static ItemImChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemImChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view not inflated from this layout, or one already bound, carries a different tag or null;
    // the check then throws, for example "view tag isn't correct on view:null".
    if (!"layout/item_im_chat_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemImChatBinding(bindingComponent, view);
  }
}
