/*
 * Binds the activity_team_qr_code layout to typed view references: two image views and three text
 * views. A static id-to-slot table drives mapBindings in the constructor, and each filled slot is
 * cast into a public final field. Instances come from the inflate overloads or from bind, which
 * checks the root's layout tag first. A dirty-flag field guarded by the instance lock tracks
 * pending rebinds, and since no variables exist a rebind only clears it.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valvovik.football.R;

public class ActivityTeamQrCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.ImageView ivTeamLogo;
    @NonNull
    public final android.widget.ImageView ivTeamQrCode;
    @NonNull
    public final android.widget.TextView tvTeamAddress;
    @NonNull
    public final android.widget.TextView tvTeamDesc;
    @NonNull
    public final android.widget.TextView tvTeamName;
    /**
     * Any nonzero value, including the initial -1L, makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    
    static {
        // Slots 1 to 5 for the id'd views; slot 0 is the root, hence the size 6 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_team_logo, 1);
        sViewsWithIds.put(R.id.tv_team_name, 2);
        sViewsWithIds.put(R.id.tv_team_desc, 3);
        sViewsWithIds.put(R.id.tv_team_address, 4);
        sViewsWithIds.put(R.id.iv_team_qr_code, 5);
    }
    
    public ActivityTeamQrCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 6 slots; each cast below must match the view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivTeamLogo = (android.widget.ImageView) bindings[1];
        this.ivTeamQrCode = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared so this view cannot pass the tag check in bind again.
        this.mboundView0.setTag(null);
        this.tvTeamAddress = (android.widget.TextView) bindings[4];
        this.tvTeamDesc = (android.widget.TextView) bindings[3];
        this.tvTeamName = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that executeBindings also takes to read and reset it.
            mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set so the scheduled pass sees work pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to the base class, so no field change can
        // trigger a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Only takes and resets the flags; no view is written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityTeamQrCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTeamQrCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTeamQrCodeBinding>inflate(inflater, R.layout.activity_team_qr_code, root, attachToRoot, bindingComponent);    }
    
    @NonNull
    public static ActivityTeamQrCodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTeamQrCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the outer view gets no parent layout params here, then
        // checks and wraps it through bind.
        return bind(inflater.inflate(R.layout.activity_team_qr_code, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityTeamQrCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTeamQrCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a null tag, as left after an earlier bind, makes equals return false and the
        // message ends in "null".
        if (!"layout/activity_team_qr_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeamQrCodeBinding(bindingComponent, view);
    }
}
