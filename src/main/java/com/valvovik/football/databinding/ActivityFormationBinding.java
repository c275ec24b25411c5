/*
 * Holds typed references to the formation editor's views and routes two click listeners onto the
 * two rule texts. Each setter stores its listener, raises one dirty bit and requests a rebind.
 * executeBindings then applies only the listeners whose bit, or the all-views bit 0x4, is set. The
 * constructor ends with invalidateAll, so the first pass sets both texts' listeners, including
 * null ones.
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

import com.example.skn.framework.BR;
import com.valvovik.football.R;

/**
 * Binding for the formation editor: the player-count and formation rule pickers, the pitch with
 * its places, and the player list. onPersonRuleClick and onPlaceRuleClick go to the two rule
 * texts.
 */
public class ActivityFormationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 7 hold views that are needed only by id. The root in slot 0 and the rule
        // texts in slots 1 and 2 are absent here and are found by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_tag, 3);
        sViewsWithIds.put(R.id.rl_place, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.tv_clear, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivTag;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.valvovik.football.view.PlaceLayoutView rlPlace;
    @NonNull
    public final android.widget.TextView tvClear;
    @NonNull
    public final android.widget.TextView tvPersonRule;
    @NonNull
    public final android.widget.TextView tvPlaceRule;
    // variables
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnPersonRuleClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnPlaceRuleClick;

    public ActivityFormationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root, the two rule texts and the five id-only views, in the order of
        // the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPersonRule = (android.widget.TextView) bindings[1];
        // Both rule texts were found by tag, so the tag is cleared after each is stored.
        this.tvPersonRule.setTag(null);
        this.tvPlaceRule = (android.widget.TextView) bindings[2];
        this.tvPlaceRule.setTag(null);
        this.ivTag = (android.widget.ImageView) bindings[3];
        this.rlPlace = (com.valvovik.football.view.PlaceLayoutView) bindings[4];
        this.llBottom = (android.widget.LinearLayout) bindings[5];
        this.tvClear = (android.widget.TextView) bindings[6];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        setRootTag(root);
        // Replaces the all-ones start value with 0x4, so the first pass runs both branches of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside both masks 0x5 and 0x6. A full invalidation therefore reapplies each
            // listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the two listener ids. Any other id changes nothing and returns false. A
        // value that is not an OnNoDoubleClickListener fails the cast.
        if (BR.onPersonRuleClick == variableId) {
            setOnPersonRuleClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        } else if (BR.onPlaceRuleClick == variableId) {
            setOnPlaceRuleClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnPersonRuleClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener onPersonRuleClick) {
        this.mOnPersonRuleClick = onPersonRuleClick;
        synchronized(this) {
            // Bit 0x1 marks only the player-count rule listener, so a pass caused by this setter
            // alone skips the place rule text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onPersonRuleClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnPersonRuleClick() {
        return mOnPersonRuleClick;
    }

    public void setOnPlaceRuleClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener onPlaceRuleClick) {
        this.mOnPlaceRuleClick = onPlaceRuleClick;
        synchronized(this) {
            // Bit 0x2 marks only the place rule listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onPlaceRuleClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnPlaceRuleClick() {
        return mOnPlaceRuleClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock the setters also use, so a bit raised
            // during this pass waits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies mean each text gets the listener read at this point, even if a setter runs
        // during the pass.
        com.valvovik.football.view.OnNoDoubleClickListener onPersonRuleClick = mOnPersonRuleClick;
        com.valvovik.football.view.OnNoDoubleClickListener onPlaceRuleClick = mOnPlaceRuleClick;

        // Example: after only setOnPlaceRuleClick, the flags are 0x2. Then 0x2 & 0x5 = 0, so the
        // person text is skipped, and 0x2 & 0x6 = 0x2, so the place text is updated. Calling both
        // setters before one pass gives 0x3, which hits both masks.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null listener removes the one set by an earlier pass.
            this.tvPersonRule.setOnClickListener(onPersonRuleClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvPlaceRule.setOnClickListener(onPlaceRuleClick);
        }
    }

    @NonNull
    public static ActivityFormationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFormationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFormationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_formation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFormationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFormationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied, then routes
        // the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_formation, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFormationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFormationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact string is accepted. Any other tag, null included,
        // throws a RuntimeException that shows the tag it found.
        if (!"layout/activity_formation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFormationBinding(bindingComponent, view);
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onPersonRuleClick
        flag 1 (0x2L): onPlaceRuleClick
        flag 2 (0x4L): null
    flag mapping end*/
}
