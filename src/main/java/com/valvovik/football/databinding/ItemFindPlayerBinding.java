/*
 * Holds the seven views of the item_find_player row (the root LinearLayout and six children found
 * by id) so that callers can fill them through the public fields. No variable is bound.
 * invalidateAll sets dirty bit 0x1, and executeBindings only takes and clears the bits under the
 * object's lock, so hasPendingBindings turns false after a pass. The static inflate and bind
 * methods build an instance from the item_find_player layout, and bind checks the root tag first.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ItemFindPlayerBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Each of the six children has an entry, in slots 1 to 6, so each is found by its id; slot 0
    // is the root.
    sViewsWithIds.put(R.id.iv_player_head, 1);
    sViewsWithIds.put(R.id.ll_player, 2);
    sViewsWithIds.put(R.id.tv_player_name, 3);
    sViewsWithIds.put(R.id.tv_player_position, 4);
    sViewsWithIds.put(R.id.tv_player_session, 5);
    sViewsWithIds.put(R.id.tv_player_area, 6);
  }
  @NonNull
  public final LinearLayout itemView;
  @NonNull
  public final ImageView ivPlayerHead;
  @NonNull
  public final LinearLayout llPlayer;
  @NonNull
  public final TextView tvPlayerArea;
  @NonNull
  public final TextView tvPlayerName;
  @NonNull
  public final TextView tvPlayerPosition;
  @NonNull
  public final TextView tvPlayerSession;

  public ItemFindPlayerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Seven slots: the root plus the six ids above.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.itemView = (LinearLayout) bindings[0];
    // Only the root's tag is cleared; the children are left as the layout made them.
    this.itemView.setTag(null);
    this.ivPlayerHead = (ImageView) bindings[1];
    this.llPlayer = (LinearLayout) bindings[2];
    this.tvPlayerArea = (TextView) bindings[6];
    this.tvPlayerName = (TextView) bindings[3];
    this.tvPlayerPosition = (TextView) bindings[4];
    this.tvPlayerSession = (TextView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is the only flag; there is no variable bit.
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
    // Returns true for any id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so there is never a change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are cleared under the same lock that invalidateAll uses; no view is written, so
    // the texts and images stay as the caller set them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemFindPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFindPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding for item_find_player.
    return (ItemFindPlayerBinding) DataBindingUtil.inflate(inflater, R.layout.item_find_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFindPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFindPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root's layout_ attributes are not applied, then checks the
    // tag through bind.
    return bind(inflater.inflate(R.layout.item_find_player, null, false), bindingComponent);
  }

  @NonNull
  public static ItemFindPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFindPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from any other layout, or one with no tag, throws a RuntimeException naming the tag
    // found.
    if (!"layout/item_find_player_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemFindPlayerBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
