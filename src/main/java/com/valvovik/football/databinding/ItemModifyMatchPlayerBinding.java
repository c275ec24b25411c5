/*
 * Wraps an item_modify_match_player layout and holds one nullable Boolean variable, isLeader,
 * which decides whether tvPlayerName shows the ic_duizhang drawable on its right. setIsLeader, or
 * setVariable with the matching id, stores the value, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings later swaps the bits out under the lock. If
 * either bit was set, it recomputes the drawable and applies it. Every write to mDirtyFlags
 * happens inside synchronized(this), so setter calls and rebinds never lose a bit.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ItemModifyMatchPlayerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 2 to 5 come from ids. Slot 1 has no entry here, yet the constructor reads it
        // as tvPlayerName and clears its tag just as it does for the root.
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.iv_player_position, 3);
        sViewsWithIds.put(R.id.tv_player_qiuyi, 4);
        sViewsWithIds.put(R.id.iv_shoufa, 5);
    }
    // views
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivPlayerPosition;
    @NonNull
    public final ImageView ivShoufa;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvPlayerName;
    @NonNull
    public final TextView tvPlayerQiuyi;
    // variables
    @Nullable
    private Boolean mIsLeader;

    public ItemModifyMatchPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 is tvPlayerName, and 2 to 5 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[2];
        this.ivPlayerPosition = (ImageView) bindings[3];
        this.ivShoufa = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag makes a repeated bind on this view fail its tag check.
        this.rootLayout.setTag(null);
        this.tvPlayerName = (TextView) bindings[1];
        this.tvPlayerName.setTag(null);
        this.tvPlayerQiuyi = (TextView) bindings[4];
        setRootTag(root);
        // Leaves bit 0x2 set, so the first executeBindings computes the drawable even if isLeader
        // is never assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask tested in executeBindings. A full refresh
                // therefore recomputes the drawable; with isLeader still null, it ends up null.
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
        // Returns true only for BR.isLeader, and any other id leaves state unchanged. The cast
        // throws ClassCastException if the object passed is not a Boolean.
        boolean variableSet = true;
            // 4 is the binding id of isLeader
            if (BR.isLeader == variableId) {
                setIsLeader((Boolean) variable);
            }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setIsLeader(@Nullable Boolean isLeader) {
        // The value is stored before the flag is set, so the rebind that follows reads the new
        // value.
        this.mIsLeader = isLeader;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll intact.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(BR.isLeader);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsLeader() {
        return mIsLeader;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null unless a bit in 0x3 is set.
        Drawable tvPlayerNameAndroidDrawableIsLeaderFicDuizhangTvPlayerNameAndroidDrawableNull = null;
        // Reads the field once, so the whole pass works with a single value even if the setter
        // runs meanwhile.
        Boolean isLeader = mIsLeader;

        // Example: after setIsLeader(true) the flags are 0x1, 0x1 & 0x3 is nonzero, safeUnbox
        // gives true and the drawable is loaded from tvPlayerName's resources. After
        // setIsLeader(null) or setIsLeader(false), safeUnbox gives false and the drawable stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                // read isLeader
                boolean isLeaderBoolean = DynamicUtil.safeUnbox(isLeader);
            if((dirtyFlags & 0x3L) != 0) {
                if(isLeaderBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isLeader ? R.drawable.ic_duizhang : null
                tvPlayerNameAndroidDrawableIsLeaderFicDuizhangTvPlayerNameAndroidDrawableNull = ((isLeaderBoolean) ? getDrawableFromResource(tvPlayerName, R.drawable.ic_duizhang) : null);
        }
        // Applied under the same mask it was computed with, so a null result clears a right
        // drawable left by an earlier true value.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setDrawableRight(this.tvPlayerName, tvPlayerNameAndroidDrawableIsLeaderFicDuizhangTvPlayerNameAndroidDrawableNull);
        }
    }

    @NonNull
    public static ItemModifyMatchPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemModifyMatchPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles root and attachToRoot and returns this binding type.
        return DataBindingUtil.<ItemModifyMatchPlayerBinding>inflate(inflater, R.layout.item_modify_match_player, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemModifyMatchPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemModifyMatchPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag in bind.
        return bind(inflater.inflate(R.layout.item_modify_match_player, null, false), bindingComponent);
    }
    @NonNull
    public static ItemModifyMatchPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemModifyMatchPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails, because equals is called on the literal.
        if (!"layout/item_modify_match_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemModifyMatchPlayerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): isLeader
        flag 1 (0x2L): null
        flag 2 (0x4L): isLeader ? R.drawable.ic_duizhang : null, isLeader false
        flag 3 (0x8L): isLeader ? R.drawable.ic_duizhang : null, isLeader true
    flag mapping end*/
}
