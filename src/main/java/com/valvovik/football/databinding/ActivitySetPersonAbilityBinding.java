/*
 * Exposes the views of the activity_set_person_ability layout as typed fields. These are six
 * SeekBar and TextView pairs, two more TextViews and a RadarView, linked to the ViewDataBinding
 * runtime. A static table gives mapBindings an array slot for each id, and the constructor casts
 * each slot into its field. Every inflate and bind path checks the root tag and then calls the
 * constructor, which ends by calling invalidateAll. The dirty-flag methods share mDirtyFlags under
 * a lock on the instance. No view values are written, so a rebind only clears those flags, and
 * reading or updating the seek bars and labels is up to the caller.
 */
package com.valvovik.football.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;

public class ActivitySetPersonAbilityBinding extends ViewDataBinding {
    /**
     * Null: mapBindings has no included layouts to handle for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fifteen ids take slots 1 to 15, and slot 0 is reserved for the outer LinearLayout. Each
        // seek bar is placed just before its label; for example, seek_bar_physique is at 3 and
        // tv_physique at 4, and this pairing runs through seek_bar_repair at 13 and tv_repair at
        // 14. radarView takes the last slot, 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_use_count, 1);
        sViewsWithIds.put(R.id.tv_count, 2);
        sViewsWithIds.put(R.id.seek_bar_physique, 3);
        sViewsWithIds.put(R.id.tv_physique, 4);
        sViewsWithIds.put(R.id.seek_bar_flexible, 5);
        sViewsWithIds.put(R.id.tv_flexible, 6);
        sViewsWithIds.put(R.id.seek_bar_shoot, 7);
        sViewsWithIds.put(R.id.tv_shoot, 8);
        sViewsWithIds.put(R.id.seek_bar_defend, 9);
        sViewsWithIds.put(R.id.tv_defend, 10);
        sViewsWithIds.put(R.id.seek_bar_pass, 11);
        sViewsWithIds.put(R.id.tv_pass, 12);
        sViewsWithIds.put(R.id.seek_bar_repair, 13);
        sViewsWithIds.put(R.id.tv_repair, 14);
        sViewsWithIds.put(R.id.radarView, 15);
    }

    // views
    @NonNull
    public final android.widget.SeekBar seekBarDefend;
    @NonNull
    public final android.widget.SeekBar seekBarFlexible;
    @NonNull
    public final android.widget.SeekBar seekBarPass;
    @NonNull
    public final android.widget.SeekBar seekBarPhysique;
    @NonNull
    public final android.widget.SeekBar seekBarRepair;
    @NonNull
    public final android.widget.SeekBar seekBarShoot;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvDefend;
    @NonNull
    public final android.widget.TextView tvFlexible;
    @NonNull
    public final android.widget.TextView tvPass;
    @NonNull
    public final android.widget.TextView tvPhysique;
    @NonNull
    public final android.widget.TextView tvRepair;
    @NonNull
    public final android.widget.TextView tvShoot;
    @NonNull
    public final android.widget.TextView tvUseCount;
    /**
     * The slot-0 view. It is kept private, and the constructor only clears its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.valvovik.football.view.RadarView radarView;

    public ActivitySetPersonAbilityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots: the fifteen table ids plus slot 0. Each field reads the slot its id was
        // given, so radarView is bindings[15] and tvUseCount is bindings[1]. A different number
        // here would leave the higher slots out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the slot-0 view after mapBindings has already read it.
        this.mboundView0.setTag(null);
        this.radarView = (com.valvovik.football.view.RadarView) bindings[15];
        this.seekBarDefend = (android.widget.SeekBar) bindings[9];
        this.seekBarFlexible = (android.widget.SeekBar) bindings[5];
        this.seekBarPass = (android.widget.SeekBar) bindings[11];
        this.seekBarPhysique = (android.widget.SeekBar) bindings[3];
        this.seekBarRepair = (android.widget.SeekBar) bindings[13];
        this.seekBarShoot = (android.widget.SeekBar) bindings[7];
        this.tvCount = (android.widget.TextView) bindings[2];
        this.tvDefend = (android.widget.TextView) bindings[10];
        this.tvFlexible = (android.widget.TextView) bindings[6];
        this.tvPass = (android.widget.TextView) bindings[12];
        this.tvPhysique = (android.widget.TextView) bindings[4];
        this.tvRepair = (android.widget.TextView) bindings[14];
        this.tvShoot = (android.widget.TextView) bindings[8];
        this.tvUseCount = (android.widget.TextView) bindings[1];
        // Stores the binding on the root view so the runtime can look it up from that view.
        setRootTag(root);
        // Called last, once all sixteen slots are copied into fields; it leaves mDirtyFlags at 0x1
        // and asks for a rebind.
        invalidateAll();
    }

    @NonNull
    public static ActivitySetPersonAbilityBinding inflate(
            @NonNull
                    LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil when none is passed.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPersonAbilityBinding inflate(
            @NonNull
                    LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                    @Nullable
                            android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_set_person_ability into root according to attachToRoot
        // and returns the binding of the inflated root.
        return android.databinding.DataBindingUtil.<ActivitySetPersonAbilityBinding>inflate(inflater, com.valvovik.football.R.layout.activity_set_person_ability, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetPersonAbilityBinding inflate(
            @NonNull
                    LayoutInflater inflater) {
        // Delegates to the overload below with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPersonAbilityBinding inflate(
            @NonNull
                    LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false. The resulting view then goes through
        // bind for the same tag check as any other view.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_set_person_ability, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySetPersonAbilityBinding bind(
            @NonNull
                    View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPersonAbilityBinding bind(
            @NonNull
                    View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag layout/activity_set_person_ability_0. Calling equals
        // on the literal means a null tag fails without a NullPointerException, and any mismatch
        // throws a RuntimeException naming the tag found.
        if (!"layout/activity_set_person_ability_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetPersonAbilityBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes the single bit 0x1, which replaces the all-ones start value or any earlier
            // state.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a rebind is outstanding. Only executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and discards the value, because there are no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported and no rebind is
        // triggered.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed as one locked step. If invalidateAll runs afterwards, the
        // flags return to 0x1 and hasPendingBindings reports true again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
