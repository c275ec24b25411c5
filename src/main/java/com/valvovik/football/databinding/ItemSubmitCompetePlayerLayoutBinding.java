/*
 * Keeps references to the check box, head and position images, shirt-number text and name text of
 * one player row, and sets the name's right drawable from one Boolean. setIsLeader, or setVariable
 * with BR.isLeader, stores the value, ORs in flag 0x1 and requests a rebind, while invalidateAll
 * sets flag 0x2 alone. executeBindings takes and zeroes both flags under the object's lock and,
 * when either is set, recomputes the drawable. Every inflate and bind path ends in the
 * constructor.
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
 * Binding for one player to enter for a competition: check box, head image, name, position and
 * shirt number. Its one variable, isLeader, puts the ic_duizhang drawable right of the name.
 */
public class ItemSubmitCompetePlayerLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slots 1 to 1 the views tagged binding_1 to binding_1; the
        // views below are found by id.
        sViewsWithIds.put(R.id.cb, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.iv_player_position, 4);
        sViewsWithIds.put(R.id.tv_player_qiuyi, 5);
    }
    // views
    @NonNull
    public final android.widget.CheckBox cb;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivPlayerPosition;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvPlayerName;
    @NonNull
    public final android.widget.TextView tvPlayerQiuyi;
    // variables
    @Nullable
    private java.lang.Boolean mIsLeader;

    public ItemSubmitCompetePlayerLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cb = (android.widget.CheckBox) bindings[2];
        this.ivHead = (android.widget.ImageView) bindings[3];
        this.ivPlayerPosition = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPlayerName = (android.widget.TextView) bindings[1];
        // tvPlayerName is the only view that executeBindings writes to, and its tag is cleared
        // once it is found, like the root's.
        this.tvPlayerName.setTag(null);
        this.tvPlayerQiuyi = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0x2 leaves 0x1 clear, but the 0x3 mask in executeBindings includes it, so a
            // full invalidate still recomputes the drawable from the current mIsLeader.
            mDirtyFlags = 0x2L;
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
        // Only BR.isLeader is accepted, and any other id returns false and changes nothing. A
        // non-Boolean value under this id throws ClassCastException at the cast.
        if (BR.isLeader == variableId) {
            setIsLeader((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsLeader(@Nullable java.lang.Boolean isLeader) {
        // The field is written outside the lock, then flag 0x1 is ORed in. From clean flags,
        // setIsLeader(true) leaves 0x1, so the next pass sees 0x1 & 0x3 = 0x1 and shows the icon.
        this.mIsLeader = isLeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks hear about isLeader here, before the views change on the later
        // rebind.
        notifyPropertyChanged(BR.isLeader);
        super.requestRebind();
    }

    @Nullable
    public java.lang.Boolean getIsLeader() {
        return mIsLeader;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses one value even if setIsLeader runs
        // meanwhile.
        java.lang.Boolean isLeader = mIsLeader;
        android.graphics.drawable.Drawable isLeaderDrawable = null;

        // Right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so this block runs even
        // if isLeader was never set.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null isLeader unboxes to false, which shows no drawable.
            boolean isLeaderBoolean = safeUnbox(isLeader);
            isLeaderDrawable = isLeaderBoolean ? getDrawableFromResource(tvPlayerName, R.drawable.ic_duizhang) : null;
            // Passing null removes a right drawable set earlier, so changing isLeader from true to
            // false takes the icon away.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvPlayerName, isLeaderDrawable);
        }
    }

    @NonNull
    public static ItemSubmitCompetePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSubmitCompetePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSubmitCompetePlayerLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_submit_compete_player_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSubmitCompetePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSubmitCompetePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no LayoutParams from one, and then runs bind's
        // tag check.
        return bind(inflater.inflate(R.layout.item_submit_compete_player_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSubmitCompetePlayerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSubmitCompetePlayerLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, fails the equals check and throws RuntimeException naming
        // the tag.
        if (!"layout/item_submit_compete_player_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSubmitCompetePlayerLayoutBinding(bindingComponent, view);
    }

    /**
     * All bits are set at first. invalidateAll in the constructor replaces them with 0x2 before
     * the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLeader
        flag 1 (0x2L): null
    flag mapping end*/
}
