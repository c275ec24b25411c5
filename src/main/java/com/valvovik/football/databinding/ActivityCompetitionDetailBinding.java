/*
 * Holds typed references to the views of the competition detail layout, looked up once when the
 * binding is built. Callers get an instance from an inflate overload or from bind() on a view that
 * is already inflated, and both routes end in the constructor. The constructor walks the view tree
 * through mapBindings and casts each slot to its field. The only mutable state is mDirtyFlags,
 * guarded by the instance lock and shared by invalidateAll, hasPendingBindings and
 * executeBindings. No variables or expressions are bound, so a rebind only clears those flags.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityCompetitionDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the ids here take slots 1 through 18.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivGuestTeam;
    @NonNull
    public final ImageView ivLiveStatus;
    @NonNull
    public final ImageView ivMainTeam;
    @NonNull
    public final ImageView ivVs;
    @NonNull
    public final LinearLayout llMatch;
    @NonNull
    public final RelativeLayout rlGuestTeam;
    @NonNull
    public final RelativeLayout rlLive;
    @NonNull
    public final RelativeLayout rlMainTeam;
    @NonNull
    public final TabLayout tabCommonView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvGuestTeam;
    @NonNull
    public final TextView tvMainTeam;
    @NonNull
    public final TextView tvMatchAddress;
    @NonNull
    public final TextView tvMatchTime;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager vpPager;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the moment it
     * exists. invalidateAll narrows it to 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
        sViewsWithIds.put(R.id.rl_live, 4);
        sViewsWithIds.put(R.id.iv_live_status, 5);
        sViewsWithIds.put(R.id.ll_match, 6);
        sViewsWithIds.put(R.id.rl_main_team, 7);
        sViewsWithIds.put(R.id.iv_main_team, 8);
        sViewsWithIds.put(R.id.tv_score, 9);
        sViewsWithIds.put(R.id.iv_vs, 10);
        sViewsWithIds.put(R.id.tv_match_time, 11);
        sViewsWithIds.put(R.id.rl_guest_team, 12);
        sViewsWithIds.put(R.id.iv_guest_team, 13);
        sViewsWithIds.put(R.id.tv_main_team, 14);
        sViewsWithIds.put(R.id.tv_guest_team, 15);
        sViewsWithIds.put(R.id.tv_match_address, 16);
        sViewsWithIds.put(R.id.tab_common_view, 17);
        sViewsWithIds.put(R.id.vp_pager, 18);
    }

    public ActivityCompetitionDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 19 is the slot count: the root at 0 plus the 18 ids above. Each cast below must match
        // the view class that the layout declares for that id, or construction fails with a
        // ClassCastException. For example, R.id.tv_score was put at 9, so tvScore reads
        // bindings[9].
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.ivGuestTeam = (ImageView) bindings[13];
        this.ivLiveStatus = (ImageView) bindings[5];
        this.ivMainTeam = (ImageView) bindings[8];
        this.ivVs = (ImageView) bindings[10];
        this.llMatch = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked, now that a binding exists for this root.
        this.mboundView0.setTag(null);
        this.rlGuestTeam = (RelativeLayout) bindings[12];
        this.rlLive = (RelativeLayout) bindings[4];
        this.rlMainTeam = (RelativeLayout) bindings[7];
        this.tabCommonView = (TabLayout) bindings[17];
        this.toolbar = (Toolbar) bindings[1];
        this.tvGuestTeam = (TextView) bindings[15];
        this.tvMainTeam = (TextView) bindings[14];
        this.tvMatchAddress = (TextView) bindings[16];
        this.tvMatchTime = (TextView) bindings[11];
        this.tvRight = (TextView) bindings[3];
        this.tvScore = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[2];
        this.vpPager = (ViewPager) bindings[18];
        setRootTag(root);
        // Marks the new binding dirty and asks for a rebind, so executeBindings gets a pass for
        // it.
        invalidateAll();
    }

    /**
     * The flag is written under the lock it shares with hasPendingBindings and executeBindings.
     * requestRebind is called only after that lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flags, and true again after
     * each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Stores nothing and returns true for any variable id; no field in this class holds a
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable is tracked, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags in one locked step. An invalidateAll that runs after this step
     * sets the flag again and requests its own rebind. There are no expressions, so no view is
     * changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Fills in the default component from DataBindingUtil and delegates to the four-argument
     * overload.
     */
    @NonNull
    public static ActivityCompetitionDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompetitionDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_competition_detail, attaching it to root only
        // when attachToRoot is true, and returns the binding for it.
        return DataBindingUtil.<ActivityCompetitionDetailBinding>inflate(inflater, R.layout.activity_competition_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompetitionDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompetitionDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the new view through bind()
        // so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_competition_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompetitionDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompetitionDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is exactly "layout/activity_competition_detail_0". A view
        // from another layout, or one with a null tag, fails the equals check and throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_competition_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompetitionDetailBinding(bindingComponent, view);
    }
}
