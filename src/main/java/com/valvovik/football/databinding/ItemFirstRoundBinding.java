/*
 * Shows one player row from the item_first_round layout and binds a single nullable Boolean,
 * isLeader, to the icon on the right of tvPlayerName. setIsLeader, or setVariable with
 * BR.isLeader, stores the value, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit
 * 0x2 instead. When executeBindings sees either bit, it unboxes the value and sets or clears the
 * right-hand drawable. The other views, including the EditText tvPlayerQiuyi, are only exposed as
 * fields and are never written here. The static inflate and bind methods build the instance, and
 * bind rejects a view whose root tag belongs to another layout.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ItemFirstRoundBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // tvPlayerName has no entry because it carries the bound drawable and fills slot 1; the four
    // views listed here are found by their ids.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_head, 2);
    sViewsWithIds.put(R.id.iv_player_position, 3);
    sViewsWithIds.put(R.id.tv_player_qiuyi, 4);
    sViewsWithIds.put(R.id.iv_soufa_tibu, 5);
  }
  @NonNull
  public final ImageView ivHead;
  @NonNull
  public final ImageView ivPlayerPosition;
  @NonNull
  public final ImageView ivSoufaTibu;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final TextView tvPlayerName;
  @NonNull
  public final EditText tvPlayerQiuyi;
  @Nullable
  private Boolean mIsLeader;

  public ItemFirstRoundBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Six slots: 0 is the root, 1 is tvPlayerName, and 2 to 5 are the views listed above.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.ivHead = (ImageView) bindings[2];
    this.ivPlayerPosition = (ImageView) bindings[3];
    this.ivSoufaTibu = (ImageView) bindings[5];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvPlayerName = (TextView) bindings[1];
    // Tags are cleared only on the root and on tvPlayerName, the one view this binding writes.
    this.tvPlayerName.setTag(null);
    this.tvPlayerQiuyi = (EditText) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment drops a pending 0x1 bit, which changes nothing because executeBindings tests
      // both bits together with the 0x3 mask.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    if (BR.isLeader == variableId) {
      // Any other id returns false; a non-null value that is not a Boolean makes the cast throw
      // ClassCastException.
      setIsLeader((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsLeader(@Nullable Boolean IsLeader) {
    // The value is stored before the bit is set, so whichever pass clears the bit reads it.
    this.mIsLeader = IsLeader;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isLeader);
    super.requestRebind();
  }
  @Nullable
  public Boolean getIsLeader() {
    return mIsLeader;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // setIsLeader takes the same lock, so a call that arrives during this pass sets a fresh bit
    // and leads to another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable ifTvPlayerNameGetDrawableTvPlayerNameAndroidDrawableIcDuizhangAnonData0 = null;
    // Reading mIsLeader once keeps the check and the drawable choice consistent even if
    // setIsLeader runs meanwhile.
    java.lang.Boolean isLeader = mIsLeader;

    // Either bit counts: 0x1 after setIsLeader, 0x2 after invalidateAll, including the
    // constructor's first pass.
    if ((dirtyFlags & 0x3L) != 0) {
        // read safeUnbox(isLeader)
        boolean isLeaderJavaLangBooleanTRUEEqualsIsLeader = android.databinding.DynamicUtil.safeUnbox(isLeader);
      if((dirtyFlags & 0x3L) != 0) {
        if(isLeaderJavaLangBooleanTRUEEqualsIsLeader) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read safeUnbox(isLeader) ? @drawable/ic_duizhang : null
        ifTvPlayerNameGetDrawableTvPlayerNameAndroidDrawableIcDuizhangAnonData0 = isLeaderJavaLangBooleanTRUEEqualsIsLeader ? getDrawableFromResource(tvPlayerName, R.drawable.ic_duizhang) : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // True loads ic_duizhang from tvPlayerName's resources and places it on the right, while
      // false passes null and leaves no right-hand drawable. For example, setIsLeader(TRUE)
      // followed by setIsLeader(null) shows the icon and then removes it.
      android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvPlayerName, ifTvPlayerNameGetDrawableTvPlayerNameAndroidDrawableIcDuizhangAnonData0);
    }
  }

  @NonNull
  public static ItemFirstRoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFirstRoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding for item_first_round.
    return (ItemFirstRoundBinding) DataBindingUtil.inflate(inflater, R.layout.item_first_round, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFirstRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFirstRoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root's layout_ attributes are not applied, then checks the
    // tag through bind.
    return bind(inflater.inflate(R.layout.item_first_round, null, false), bindingComponent);
  }

  @NonNull
  public static ItemFirstRoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFirstRoundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from any other layout, or one with no tag, throws a RuntimeException naming the tag
    // found.
    if (!"layout/item_first_round_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemFirstRoundBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isLeader
      flag 1 (0x2L): null
      flag 2 (0x4L): safeUnbox(isLeader) ? @drawable/ic_duizhang : null (false branch)
      flag 3 (0x8L): safeUnbox(isLeader) ? @drawable/ic_duizhang : null (true branch)
    flag mapping end*/
}
