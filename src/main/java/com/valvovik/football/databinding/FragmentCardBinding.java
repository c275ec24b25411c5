/*
 * Binds the seven views of the card list screen, a frame root holding a pull-to-refresh container,
 * a totals row with two text views, a RecyclerView and a view stub, to typed fields. The inflate
 * overloads and bind all end in the constructor. The constructor fills the fields from one
 * mapBindings pass, then flags the binding dirty and requests a rebind. With no layout variables,
 * the rebind only resets that flag.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvovik.football.R;

public class FragmentCardBinding extends ViewDataBinding {
  /**
   * No include tags, so there are no included bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot assignment by id; R.id.viewStub takes slot 6, the highest, which the constructor casts
    // to ViewStubCompat.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh, 1);
    sViewsWithIds.put(R.id.ll_total, 2);
    sViewsWithIds.put(R.id.tv_card1, 3);
    sViewsWithIds.put(R.id.tv_card2, 4);
    sViewsWithIds.put(R.id.rl_card, 5);
    sViewsWithIds.put(R.id.viewStub, 6);
  }

  @NonNull
  public final RelativeLayout llTotal;

  @NonNull
  private final FrameLayout boundRoot;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rlCard;

  @NonNull
  public final TextView tvCard1;

  @NonNull
  public final TextView tvCard2;

  /**
   * Holds the stub view itself, not whatever view it inflates later.
   */
  @NonNull
  public final ViewStubCompat viewStub;

  /**
   * Every bit set at construction, then narrowed to 0x1 by invalidateAll; zero means nothing left
   * to apply.
   */
  private long mDirtyFlags = -1L;

  public FragmentCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Size 7 covers the root in slot 0 and the six registered ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.llTotal = (RelativeLayout) bindings[2];
    this.boundRoot = (FrameLayout) bindings[0];
    // Clearing the marker tag here is what makes a second bind on this root fail the tag check.
    this.boundRoot.setTag(null);
    this.refresh = (SmartRefreshLayout) bindings[1];
    this.rlCard = (RecyclerView) bindings[5];
    this.tvCard1 = (TextView) bindings[3];
    this.tvCard2 = (TextView) bindings[4];
    this.viewStub = (ViewStubCompat) bindings[6];
    // Stores this binding on the root so DataBindingUtil can return it for the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locked because executeBindings reads and clears the same flag, possibly on a later frame.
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
    // Returns true for every id yet keeps nothing, as the layout has no variables.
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
    synchronized (this) {
      // Swapping the flags to zero under the lock is the whole rebind, since there are no
      // expressions to evaluate.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Lets DataBindingUtil inflate R.layout.fragment_card into the optional parent and return the
    // matching binding.
    return DataBindingUtil.<FragmentCardBinding>inflate(inflater, R.layout.fragment_card, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with a null parent, so the root's layout_ attributes are not applied
    // against any container.
    return bind(inflater.inflate(R.layout.fragment_card, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not exactly this layout marker string by throwing a
    // RuntimeException.
    if (!"layout/fragment_card_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentCardBinding(bindingComponent, view);
  }
}
