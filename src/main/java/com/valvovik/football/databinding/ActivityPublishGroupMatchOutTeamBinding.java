/*
 * Holds typed references to the seven id-bearing views of the
 * activity_publish_group_match_out_team layout, plus its root LinearLayout. No binding variables
 * are declared, so no data or listeners are ever pushed to these views. inflate and bind create an
 * instance, and the constructor maps the views and calls invalidateAll. executeBindings only takes
 * and clears the dirty flag, which lets hasPendingBindings report false afterward.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.view.NestedExpandaleListView;
import com.valvovik.football.view.WrapContentHeightViewPager;

public class ActivityPublishGroupMatchOutTeamBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView btnPublish;
    @NonNull
    public final TextView btnSaveCache;
    @NonNull
    public final LinearLayout llTeamRankPoint;
    @NonNull
    public final NestedExpandaleListView lvOutLineTeam;
    /**
     * The root LinearLayout is kept private; its tag is reset after mapping.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvOutTeamNum;
    @NonNull
    public final TextView tvTeamGroup;
    @NonNull
    public final WrapContentHeightViewPager vpTeamRanking;
    /**
     * Only bit 0x1, set by invalidateAll, is ever used. The field starts at -1, so the binding
     * reads as pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityPublishGroupMatchOutTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 covers slots 0 through 7, and each cast must match the view type found at
        // its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnPublish = (TextView) bindings[7];
        this.btnSaveCache = (TextView) bindings[6];
        this.llTeamRankPoint = (LinearLayout) bindings[3];
        this.lvOutLineTeam = (NestedExpandaleListView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOutTeamNum = (TextView) bindings[4];
        this.tvTeamGroup = (TextView) bindings[1];
        this.vpTeamRanking = (WrapContentHeightViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.tv_team_group, 1);
        sViewsWithIds.put(R.id.vp_team_ranking, 2);
        sViewsWithIds.put(R.id.ll_team_rank_point, 3);
        sViewsWithIds.put(R.id.tv_out_team_num, 4);
        sViewsWithIds.put(R.id.lv_out_line_team, 5);
        sViewsWithIds.put(R.id.btn_save_cache, 6);
        sViewsWithIds.put(R.id.btn_publish, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit is the whole dirty state, since no variable has its own bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction or invalidateAll until executeBindings zeroes the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed local fields, so every id falls to default and no
        // change is reported.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock is this pass's only effect; no view is touched.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPublishGroupMatchOutTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishGroupMatchOutTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the optional parent, with attachToRoot working
        // as in LayoutInflater, and returns the binding typed as this class.
        return DataBindingUtil.<ActivityPublishGroupMatchOutTeamBinding>inflate(inflater, R.layout.activity_publish_group_match_out_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishGroupMatchOutTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishGroupMatchOutTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_publish_group_match_out_team, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishGroupMatchOutTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishGroupMatchOutTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view without exactly this layout tag throws RuntimeException that names the tag
        // found.
        if (!"layout/activity_publish_group_match_out_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishGroupMatchOutTeamBinding(bindingComponent, view);
    }
}
