/*
 * Gives typed access to the views of the dialog_save_formation layout: a text input, a radio group
 * with three choices, and two text actions. It binds no data to them. The constructor has
 * mapBindings place each tagged view into an 8-slot array and casts the slots into public fields.
 * The static inflate and bind overloads all end in that constructor. A lock-guarded dirty flag
 * records a pending rebind, and executeBindings only resets it.
 */
package com.valvovik.football.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valvovik.football.R;

public class DialogSaveFormationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its array slot, with 0 kept for the root. For example, R.id.rb_defend
     * maps to 4, so bindings[4] is cast to rbDefend.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 1);
        sViewsWithIds.put(R.id.rg_formation, 2);
        sViewsWithIds.put(R.id.rb_attack, 3);
        sViewsWithIds.put(R.id.rb_defend, 4);
        sViewsWithIds.put(R.id.rb_attack_defend, 5);
        sViewsWithIds.put(R.id.tv_change, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
    }

    // views
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.RadioButton rbAttack;
    @NonNull
    public final android.widget.RadioButton rbAttackDefend;
    @NonNull
    public final android.widget.RadioButton rbDefend;
    /**
     * The group that holds rbAttack, rbDefend and rbAttackDefend. Which choice is checked has to
     * be read from this view, because no state for it is kept in this binding.
     */
    @NonNull
    public final android.widget.RadioGroup rgFormation;
    @NonNull
    public final android.widget.TextView tvChange;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Nonzero at the start, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DialogSaveFormationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots covers root slot 0 and ids 1 to 7. Adding a view to the table needs this
        // count raised to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etContent = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind tests for.
        this.mboundView0.setTag(null);
        this.rbAttack = (android.widget.RadioButton) bindings[3];
        this.rbAttackDefend = (android.widget.RadioButton) bindings[5];
        this.rbDefend = (android.widget.RadioButton) bindings[4];
        this.rgFormation = (android.widget.RadioGroup) bindings[2];
        this.tvChange = (android.widget.TextView) bindings[6];
        this.tvSave = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, which only clears that bit again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever the flag is nonzero, reading it under the shared lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flag atomically under the lock. There is nothing to bind, so the
        // copy is left unused.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogSaveFormationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSaveFormationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and builds the binding, so
        // attachToRoot keeps its normal LayoutInflater meaning.
        return android.databinding.DataBindingUtil.<DialogSaveFormationBinding>inflate(inflater, com.valvovik.football.R.layout.dialog_save_formation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogSaveFormationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSaveFormationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks the new root through bind.
        return bind(inflater.inflate(com.valvovik.football.R.layout.dialog_save_formation, null, false), bindingComponent);
    }
    @NonNull
    public static DialogSaveFormationBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSaveFormationBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this dialog layout. Any other view throws a
        // RuntimeException that includes its actual tag.
        if (!"layout/dialog_save_formation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSaveFormationBinding(bindingComponent, view);
    }
}
