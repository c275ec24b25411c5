/*
 * Binds one PlayerRankingBean to a row of text views: player name, team name, goal and assist
 * values. setData stores the bean, sets flag 0x1 and requests a rebind. invalidateAll sets flag
 * 0x2. executeBindings runs when either flag is set and writes all four texts together. The
 * card-rank TextView and the header ImageView are only exposed as fields, and callers fill them
 * themselves.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.databinding.ViewDataBinding;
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

public class ItemEventDetailPlayerRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 5 and 6 are matched by id. Slots 0 to 4 are views with bound expressions, so
        // mapBindings finds them by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_card_rank, 5);
        sViewsWithIds.put(R.id.iv_header, 6);
    }
    // views
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView tvAssist;
    @NonNull
    public final TextView tvCardRank;
    @NonNull
    public final TextView tvGoal;
    // variables
    @Nullable
    private PlayerRankingBean mData;

    public ItemEventDetailPlayerRankBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 7 covers slots 0 to 6. Slots 0 to 4 were found by tag, so their tags are
        // cleared below; tvCardRank and ivHeader were found by id and keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivHeader = (ImageView) bindings[6];
        this.llContent = (LinearLayout) bindings[0];
        this.llContent.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAssist = (TextView) bindings[4];
        this.tvAssist.setTag(null);
        this.tvCardRank = (TextView) bindings[5];
        this.tvGoal = (TextView) bindings[3];
        this.tvGoal.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first pass writes the four texts even before setData is called.
        // With no bean, all four are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the bit that forces a full pass; it is separate from flag 0x1, which
                // only setData sets.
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
        // Only BR.data is accepted, and the value is cast to PlayerRankingBean, so a value of
        // another type throws ClassCastException. Any other id returns false and stores nothing.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((PlayerRankingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bean is stored before the flag is set, so the pass requested here reads the new value.
     * The flag is OR-ed in, so a pending 0x2 from invalidateAll is kept.
     */
    public void setData(@Nullable PlayerRankingBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public PlayerRankingBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared atomically, so a setData that arrives during this pass
        // sets 0x1 again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAssists = null;
        java.lang.String dataTeamName = null;
        java.lang.String dataGoal = null;
        java.lang.String dataPlayerName = null;
        com.valvovik.football.bean.PlayerRankingBean data = mData;

        // 0x3 covers both flags. After setData, 0x1 & 0x3 = 0x1; after invalidateAll, 0x2 & 0x3 =
        // 0x2; either is non-zero, so the bean is read. With null data all four strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.assists
                    dataAssists = data.getAssists();
                    // read data.teamName
                    dataTeamName = data.getTeamName();
                    // read data.goal
                    dataGoal = data.getGoal();
                    // read data.playerName
                    dataPlayerName = data.getPlayerName();
                }
        }
        // The same mask writes all four views together, so they never show values from two
        // different beans. mboundView1 gets the player name and mboundView2 the team name.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataPlayerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTeamName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAssist, dataAssists);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoal, dataGoal);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ItemEventDetailPlayerRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventDetailPlayerRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding registered for it; root and
        // attachToRoot are passed through unchanged.
        return android.databinding.DataBindingUtil.<ItemEventDetailPlayerRankBinding>inflate(inflater, R.layout.item_event_detail_player_rank, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEventDetailPlayerRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventDetailPlayerRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_event_detail_player_rank, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEventDetailPlayerRankBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventDetailPlayerRankBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this exact string; any other tag, including null, throws before
        // a binding is built.
        if (!"layout/item_event_detail_player_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventDetailPlayerRankBinding(bindingComponent, view);
    }
}
