/*
 * Wraps the views of the item_image_layout layout, two of them SquareImageView, in final fields so
 * callers reach them directly. Construction runs either through DataBindingUtil.inflate or through
 * bind, which refuses any root view lacking this layout's tag. mapBindings fills a six-slot array
 * from the view tree, and each slot is cast into its field. A lock-guarded dirty-flag word tracks
 * whether a rebind is pending, and the framework-driven executeBindings clears it.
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

import com.valvovik.football.R;
import com.valvovik.football.view.SquareImageView;

public class ItemImageLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id gets an array slot from 1 to 5; slot 0 holds the root, so mapBindings needs 6.
    sViewsWithIds.put(R.id.rl_img, 1);
    sViewsWithIds.put(R.id.iv_img, 2);
    sViewsWithIds.put(R.id.iv_delete_img, 3);
    sViewsWithIds.put(R.id.iv_video_thumb, 4);
    sViewsWithIds.put(R.id.iv_add_img, 5);
  }
  @NonNull
  public final SquareImageView ivAddImg;
  @NonNull
  public final ImageView ivDeleteImg;
  @NonNull
  public final SquareImageView ivImg;
  @NonNull
  public final ImageView ivVideoThumb;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final RelativeLayout rlImg;

  public ItemImageLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable fields are declared, so onFieldChange is never driven by a real field
    // change.
    super(bindingComponent, root, 0);
    // R.id.iv_add_img maps to 5, so bindings[5] is the view cast into ivAddImg below.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    // These casts require iv_add_img and iv_img to be SquareImageView in the layout; any other
    // type throws ClassCastException.
    this.ivAddImg = (SquareImageView) bindings[5];
    this.ivDeleteImg = (ImageView) bindings[3];
    this.ivImg = (SquareImageView) bindings[2];
    this.ivVideoThumb = (ImageView) bindings[4];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Drops the layout tag so the root no longer passes bind's check.
    this.rootLayout.setTag(null);
    this.rlImg = (RelativeLayout) bindings[1];
    // Ties this binding to the root so it can be fetched from the view.
    setRootTag(root);
    // Turns the all-ones starting flags into one pending bit and asks for a pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locked because executeBindings reads and clears this same word.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Queues the pass for later instead of running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero flag word means a pass is still owed.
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
    // Copying and zeroing happen under one lock, so an invalidation that arrives after this block
    // is kept for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static ItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.item_image_layout, attaching it to root only when attachToRoot is true.
    return DataBindingUtil.<ItemImageLayoutBinding>inflate(inflater, R.layout.item_image_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the inflated root gets no parent layout params before the tag check.
    return bind(inflater.inflate(R.layout.item_image_layout, null, false), bindingComponent);
  }
  @NonNull
  public static ItemImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemImageLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag must equal this layout's marker exactly; a null tag, a tag from another layout or a
    // cleared tag all throw.
    if (!"layout/item_image_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemImageLayoutBinding(bindingComponent, view);
  }
}
