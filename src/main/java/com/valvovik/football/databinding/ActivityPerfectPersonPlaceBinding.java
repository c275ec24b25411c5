/*
 * Binds the place-selection screen layout. It finds five views once and wires one listener,
 * onSubmitClick, to the register button. setOnSubmitClick stores the listener, sets dirty bit 0x1
 * under the object lock and requests a rebind. invalidateAll sets 0x2, and executeBindings applies
 * the listener when either bit is present. The static inflate and bind helpers check the root tag
 * before building the binding.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;

public class ActivityPerfectPersonPlaceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2–4 are found by view id. Slots 0 and 1 (root and register button) come from
        // layout tags.
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.rl_place, 3);
        sViewsWithIds.put(R.id.tv_place_type, 4);
    }
    // views
    @NonNull
    public final android.widget.Button btnRegister;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.valvovik.football.view.Place11LayoutView rlPlace;
    @Nullable
    public final android.view.View toolbarLayout;
    @NonNull
    public final android.widget.TextView tvPlaceType;
    // variables
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnSubmitClick;
    /**
     * Bit 0x1 is onSubmitClick and 0x2 is a full refresh. The field starts at -1L and is only
     * touched inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityPerfectPersonPlaceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills five slots. The casts below depend on the slot numbers from sViewsWithIds and from
        // the layout tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnRegister = (android.widget.Button) bindings[1];
        // Only views found by tag have their tag cleared here.
        this.btnRegister.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlPlace = (com.valvovik.football.view.Place11LayoutView) bindings[3];
        this.toolbarLayout = (android.view.View) bindings[2];
        this.tvPlaceType = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because the only mask in executeBindings, 0x3, includes it.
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
            // Only onSubmitClick is recognized. Any other id returns false and leaves the binding
            // unchanged.
            if (BR.onSubmitClick == variableId) {
                setOnSubmitClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setOnSubmitClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnSubmitClick) {
        this.mOnSubmitClick = OnSubmitClick;
        synchronized(this) {
            // After this bit is set, the rebind reapplies the listener to btnRegister. A null
            // listener clears the click handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onSubmitClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnSubmitClick() {
        return mOnSubmitClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 in the constructor), so nothing is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags under the lock so that a concurrent setter's bit lands in the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.valvovik.football.view.OnNoDoubleClickListener onSubmitClick = mOnSubmitClick;
        // The mask 0x3 covers both the listener bit and the refresh bit: 0x1&0x3 and 0x2&0x3 are
        // both non-zero, while a zero flag word skips the update.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnRegister.setOnClickListener(onSubmitClick);
        }
    }
    @NonNull
    public static ActivityPerfectPersonPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPerfectPersonPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPerfectPersonPlaceBinding>inflate(inflater, com.valvovik.football.R.layout.activity_perfect_person_place, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPerfectPersonPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPerfectPersonPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, so the root's XML layout params are ignored.
        // bind then checks the tag.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_perfect_person_place, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPerfectPersonPlaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPerfectPersonPlaceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs, including a null tag, with a RuntimeException before
        // the binding is built.
        if (!"layout/activity_perfect_person_place_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPerfectPersonPlaceBinding(bindingComponent, view);
    }
}
