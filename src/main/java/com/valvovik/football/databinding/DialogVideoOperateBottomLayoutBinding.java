/*
 * Gives typed, direct access to the nine views of the video-operation bottom dialog layout, the
 * root plus eight id-bearing children. Every inflate overload and the bind overloads end in the
 * constructor. The constructor walks the view tree once, stores each view in a final field, marks
 * the binding dirty and asks for a rebind. Because the layout declares no variables or
 * expressions, the rebind pass only clears the dirty flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class DialogVideoOperateBottomLayoutBinding extends ViewDataBinding {
  /**
   * No included layouts, so mapBindings has no include slots to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array mapBindings returns; for example R.id.tv_share
    // goes to slot 1, which the constructor reads back as tvShare.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_share, 1);
    sViewsWithIds.put(R.id.line1, 2);
    sViewsWithIds.put(R.id.tv_report, 3);
    sViewsWithIds.put(R.id.line2, 4);
    sViewsWithIds.put(R.id.ll_origin, 5);
    sViewsWithIds.put(R.id.tv_see_source, 6);
    sViewsWithIds.put(R.id.tv_origin, 7);
    sViewsWithIds.put(R.id.tv_cancel, 8);
  }

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llOrigin;

  /**
   * Slot 0 is always the layout root; it is kept private because callers reach it through
   * getRoot().
   */
  @NonNull
  private final LinearLayout boundRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSeeSource;

  @NonNull
  public final TextView tvShare;

  /**
   * Starts with every bit set so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public DialogVideoOperateBottomLayoutBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size 9 is slot 0 for the root plus the eight ids registered above; a slot left null
    // would fail at the matching field's use, not here.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.line1 = (View) bindings[2];
    this.line2 = (View) bindings[4];
    this.llOrigin = (LinearLayout) bindings[5];
    this.boundRoot = (LinearLayout) bindings[0];
    // Clears the layout's marker tag on the root so it no longer matches the string bind checks
    // for.
    this.boundRoot.setTag(null);
    this.tvCancel = (TextView) bindings[8];
    this.tvOrigin = (TextView) bindings[7];
    this.tvReport = (TextView) bindings[3];
    this.tvSeeSource = (TextView) bindings[6];
    this.tvShare = (TextView) bindings[1];
    // Attaches this binding to the root so DataBindingUtil can find it again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and reset under the same lock in executeBindings, which can run later on a
    // posted frame.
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
    // Accepts any id and stores nothing, since the layout has no variables.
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
      // Taking and zeroing the flags together makes hasPendingBindings false once this pass runs.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static DialogVideoOperateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogVideoOperateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogVideoOperateBottomLayoutBinding>inflate(inflater, R.layout.dialog_video_operate_bottom_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DialogVideoOperateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogVideoOperateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflating with a null parent means the root's layout_ attributes are not resolved against
    // any container.
    return bind(inflater.inflate(R.layout.dialog_video_operate_bottom_layout, null, false), bindingComponent);
  }
  @NonNull
  public static DialogVideoOperateBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogVideoOperateBottomLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only a view whose tag is exactly this layout marker is accepted; a view from another layout,
    // or one this class has already bound, throws.
    if (!"layout/dialog_video_operate_bottom_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogVideoOperateBottomLayoutBinding(bindingComponent, view);
  }
}
