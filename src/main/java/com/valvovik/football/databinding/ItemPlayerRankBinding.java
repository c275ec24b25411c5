/*
 * Links the item_player_rank layout's views to fields and fills two of its text views from a
 * PlayerRankingBean. setData stores the bean, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. When executeBindings runs, it copies and clears the flags
 * under a lock, then writes the player name to mboundView1 and the team name to mboundView2 if
 * either bit was set. The other views are only exposed as fields.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.bean.PlayerRankingBean;

public class ItemPlayerRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivHeader;
    /**
     * Bean last passed to setData. It may be null, in which case both bound texts are set to null.
     */
    @Nullable
    private PlayerRankingBean mData;
    /**
     * Bit 0x1 means data changed, and bit 0x2 means full invalidate. The starting value of -1
     * covers both, so the first executeBindings writes the texts even before setData is called.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView tvCardRank;
    @NonNull
    public final TextView tvNum1;
    @NonNull
    public final TextView tvNum2;

    static {
        // Id slots start at 3 because slots 1 and 2 belong to the two data-bound text views, which
        // have no id mapped here.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.ll_content, 3);
        ItemPlayerRankBinding.sViewsWithIds.put(R.id.tv_card_rank, 4);
        ItemPlayerRankBinding.sViewsWithIds.put(R.id.iv_header, 5);
        ItemPlayerRankBinding.sViewsWithIds.put(R.id.tv_num1, 6);
        ItemPlayerRankBinding.sViewsWithIds.put(R.id.tv_num2, 7);
    }

    public ItemPlayerRankBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The 8 slots are: root 0, bound texts 1 and 2, and the five ids 3 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, ItemPlayerRankBinding.sIncludes, ItemPlayerRankBinding.sViewsWithIds);
        this.ivHeader = (ImageView) bindings[5];
        this.llContent = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and the two bound text views have their tags cleared after mapping, while the
        // id-mapped views keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCardRank = (TextView) bindings[4];
        this.tvNum1 = (TextView) bindings[6];
        this.tvNum2 = (TextView) bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemPlayerRankBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlayerRankBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root tagged for item_player_rank is accepted; any other view throws a
        // RuntimeException that names the tag found.
        if (!"layout/item_player_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPlayerRankBinding(dataBindingComponent, view);
    }

    @NonNull
    public static ItemPlayerRankBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlayerRankBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.item_player_rank, null, false), dataBindingComponent);
    }

    @NonNull
    public static ItemPlayerRankBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlayerRankBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ItemPlayerRankBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_player_rank, viewGroup, attachToRoot, dataBindingComponent);
    }

    @Nullable
    public PlayerRankingBean getData() {
        return this.mData;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reads the field once into a local, so both getters in this pass use the same bean even
        // if setData runs meanwhile.
        final PlayerRankingBean mData = this.mData;
        String teamName = null;
        String playerName = null;
        // Mask 0x3 matches either bit. For example, after setData on a clean binding the flags are
        // 1, and 1 & 3 = 1, so the names are read. After invalidateAll the flags are 2, and 2 & 3
        // = 2, so they are read as well.
        if ((dirtyFlags & 0x3L) != 0x0L && mData != null) {
            teamName = mData.getTeamName();
            playerName = mData.getPlayerName();
        }
        // This is checked separately from the null test above, so a null bean still reaches
        // setText and clears the previous names.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, playerName);
            TextViewBindingAdapter.setText(this.mboundView2, teamName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, overwriting any pending 0x1. Both bits pass the 0x3 mask, so the
            // outcome is the same.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * The field is assigned outside the lock, and only the flag update is synchronized. Listeners
     * are told about BR.data before the rebind is requested.
     */
    public void setData(@Nullable final PlayerRankingBean mData) {
        this.mData = mData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only the BR.data id is handled. Its value must be a PlayerRankingBean or null, otherwise
        // the cast throws. Any other id returns false.
        if (BR.data == variableId) {
            this.setData((PlayerRankingBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
