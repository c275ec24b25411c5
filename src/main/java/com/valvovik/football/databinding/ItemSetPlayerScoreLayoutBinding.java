/*
 * Connects the views of the item_set_player_score_layout layout, and binds one nullable Boolean,
 * isLeader, to the right-hand drawable of the player-name text. Callers get an instance through
 * bind or an inflate overload, then set the flag through setIsLeader or setVariable. Bit 0x1 of
 * mDirtyFlags marks a changed flag, and bit 0x2, set by invalidateAll, marks a full rebind.
 * executeBindings clears these bits and then shows or removes the icon. The score field, the minus
 * and add buttons and the other views are only exposed as fields, for the caller to handle.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ItemSetPlayerScoreLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Slots 2 to 7 hold views found only by id. Slot 0 is the root and slot 1 is the bound
        // name view, which gives the 8 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_item_player, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.iv_player_position, 4);
        sViewsWithIds.put(R.id.iv_minus, 5);
        sViewsWithIds.put(R.id.et_player_score, 6);
        sViewsWithIds.put(R.id.iv_add, 7);
    }
    @NonNull
    public final EditText etPlayerScore;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivMinus;
    @NonNull
    public final ImageView ivPlayerPosition;
    @NonNull
    public final LinearLayout llItemPlayer;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 means isLeader changed and bit 0x2 means a full rebind. Bits 0x4 and 0x8 are set
     * only on a local copy in executeBindings.
     */
    private long mDirtyFlags;
    /**
     * Can be null. A null value is treated the same as false when the views are bound.
     */
    @Nullable
    private Boolean mIsLeader;
    @NonNull
    public final TextView tvPlayerName;
    
    public ItemSetPlayerScoreLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // invalidateAll replaces this value with 2 before the constructor finishes.
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ItemSetPlayerScoreLayoutBinding.sIncludes, ItemSetPlayerScoreLayoutBinding.sViewsWithIds);
        this.etPlayerScore = (EditText)mapBindings[6];
        this.ivAdd = (ImageView)mapBindings[7];
        this.ivHead = (ImageView)mapBindings[3];
        this.ivMinus = (ImageView)mapBindings[5];
        this.ivPlayerPosition = (ImageView)mapBindings[4];
        this.llItemPlayer = (LinearLayout)mapBindings[2];
        this.mboundView0 = (LinearLayout)mapBindings[0];
        this.mboundView0.setTag((Object)null);
        this.tvPlayerName = (TextView)mapBindings[1];
        // The marker tags that were used to find the root and the bound name view are cleared once
        // the lookup is done.
        this.tvPlayerName.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ItemSetPlayerScoreLayoutBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemSetPlayerScoreLayoutBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // This layout's root tag is the only one accepted. Any other tag, including null, throws a
        // RuntimeException.
        if ("layout/item_set_player_score_layout_0".equals(view.getTag())) {
            return new ItemSetPlayerScoreLayoutBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ItemSetPlayerScoreLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemSetPlayerScoreLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, then checks the tag through bind.
        return bind(layoutInflater.inflate(R.layout.item_set_player_score_layout, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ItemSetPlayerScoreLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemSetPlayerScoreLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.<ItemSetPlayerScoreLayoutBinding>inflate(layoutInflater, R.layout.item_set_player_score_layout, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Nullable
    public Boolean getIsLeader() {
        return this.mIsLeader;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value outright, so a pending 0x1 bit is replaced by the full-rebind bit.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    /**
     * Stores the flag, marks bit 0x1 and notifies listeners of BR.isLeader. The drawable changes
     * only on the next binding pass.
     */
    public void setIsLeader(@Nullable final Boolean IsLeader) {
        this.mIsLeader = IsLeader;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.isLeader);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // BR.isLeader is the only variable id this binding accepts, and it returns false for every
        // other id. A value that is not a Boolean fails the cast.
        if (BR.isLeader == variableId) {
            this.setIsLeader((Boolean)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setIsLeader call during this
            // pass sets a new bit and schedules another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean mIsLeader = this.mIsLeader;
        Drawable drawable = null;
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // safeUnbox turns a null Boolean into false, so a null flag can't throw during
            // unboxing.
            final boolean safeUnbox = DynamicUtil.safeUnbox(mIsLeader);
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                if (safeUnbox) {
                    mDirtyFlags |= 0x8L;
                }
                else {
                    mDirtyFlags |= 0x4L;
                }
            }
            // For example, TRUE loads the ic_duizhang drawable, while FALSE or null leaves the
            // drawable null.
            if (safeUnbox) {
                drawable = this.getDrawableFromResource(this.tvPlayerName, R.drawable.ic_duizhang);
            }
            else {
                drawable = null;
            }
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // Runs only when bit 0x1 or 0x2 was set. A null drawable removes any icon that was
            // shown before on the right of the name.
            TextViewBindingAdapter.setDrawableRight(this.tvPlayerName, drawable);
        }
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
