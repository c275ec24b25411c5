/*
 * Gives typed access to the views of the war-rank row and holds one RankBean under the data
 * variable. The static table gives each of seven view ids an index in the array that the base
 * class maps from the inflated tree, and the constructor casts each index to its field.
 * setVariable routes the data id to setData, which only stores the bean. executeBindings clears
 * the dirty bits without touching any view. The inflate overloads reach the constructor either
 * through the library's inflate or through bind, which first checks the root's tag.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.bean.WarRankBean;

public class ItemWarRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Indices 1 to 7 go to the id-bearing views. Index 0 is the root LinearLayout held in
        // mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.tv_card_rank, 2);
        sViewsWithIds.put(R.id.iv_header, 3);
        sViewsWithIds.put(R.id.tv_player_name, 4);
        sViewsWithIds.put(R.id.tv_player_leader, 5);
        sViewsWithIds.put(R.id.iv_player_position, 6);
        sViewsWithIds.put(R.id.tv_num, 7);
    }

    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final ImageView ivPlayerPosition;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Holds the row's bean as set by setData or setVariable. It may be null, and no view reads it
     * here.
     */
    @Nullable
    private WarRankBean.RankBean mData;
    @NonNull
    public final TextView tvCardRank;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final ImageView tvPlayerLeader;
    @NonNull
    public final TextView tvPlayerName;

    public ItemWarRankBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven mapped ids. For example, R.id.tv_num was given 7, so
        // tvNum is bindings[7].
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivHeader = (android.widget.ImageView) bindings[3];
        this.ivPlayerPosition = (android.widget.ImageView) bindings[6];
        this.llContent = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping. Calling bind on this view again then sees
        // null and throws.
        this.mboundView0.setTag(null);
        this.tvCardRank = (android.widget.TextView) bindings[2];
        this.tvNum = (android.widget.TextView) bindings[7];
        this.tvPlayerLeader = (android.widget.ImageView) bindings[5];
        this.tvPlayerName = (android.widget.TextView) bindings[4];
        // Attaches this binding to the root under the library's binding key, separate from the
        // plain tag.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind as soon as the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping at the end of the class. Flag 0 (0x1) is listed for
                // data but is not set by setData.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending, for example 0x2 right after invalidateAll, until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the "data" binding variable
        if (BR.data == variableId) {
            setData((com.valvovik.football.bean.WarRankBean.RankBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable WarRankBean.RankBean Data) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mData = Data;
    }
    @Nullable
    public WarRankBean.RankBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed, so changes inside it never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock. No view is updated from mData afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @NonNull
    public static ItemWarRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWarRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The library inflates this layout into root, attaching only when attachToRoot is true,
        // and builds the binding for the new root.
        return android.databinding.DataBindingUtil.<ItemWarRankBinding>inflate(inflater, R.layout.item_war_rank, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWarRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWarRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.item_war_rank, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWarRankBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWarRankBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any root whose tag is null or does not name this layout, including a root
        // already bound here. It throws a RuntimeException that shows the tag.
        if (!"layout/item_war_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWarRankBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
