/*
 * Gives typed access to the views of the activity_war_detail layout and runs no data bindings on
 * them. The static table gives each view id a slot number. The constructor has mapBindings fill a
 * 40-slot array from the view tree, then casts each slot into a public final field. The static
 * inflate and bind methods are the ways to get an instance; each one ends in that constructor. The
 * only state is mDirtyFlags, a lock-guarded flag that invalidateAll sets and executeBindings
 * clears without writing to any view.
 */
package com.valvovik.football.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valvovik.football.R;

public class ActivityWarDetailBinding extends ViewDataBinding {

    /**
     * Null because the layout has no include tags to resolve, so mapBindings takes no included
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * numbers here run 1 to 39.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The table is built once per class load and shared by every instance. For example,
        // R.id.tv_war_time maps to 15, so mapBindings puts that view in bindings[15], which the
        // constructor casts to tvWarTime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
        sViewsWithIds.put(R.id.tv_read_people_num, 4);
        sViewsWithIds.put(R.id.ll_war, 5);
        sViewsWithIds.put(R.id.ll_main_team, 6);
        sViewsWithIds.put(R.id.rl_main_team, 7);
        sViewsWithIds.put(R.id.iv_main_team, 8);
        sViewsWithIds.put(R.id.tv_main_team, 9);
        sViewsWithIds.put(R.id.iv_war_status, 10);
        sViewsWithIds.put(R.id.ll_guest_team, 11);
        sViewsWithIds.put(R.id.rl_guest_team, 12);
        sViewsWithIds.put(R.id.iv_guest_team, 13);
        sViewsWithIds.put(R.id.tv_guest_team, 14);
        sViewsWithIds.put(R.id.tv_war_time, 15);
        sViewsWithIds.put(R.id.ll_area, 16);
        sViewsWithIds.put(R.id.tv_area, 17);
        sViewsWithIds.put(R.id.ll_area_detail, 18);
        sViewsWithIds.put(R.id.tv_area_detail, 19);
        sViewsWithIds.put(R.id.tv_war_request, 20);
        sViewsWithIds.put(R.id.tv_war_careful, 21);
        sViewsWithIds.put(R.id.ll_war_have_score, 22);
        sViewsWithIds.put(R.id.rl_score, 23);
        sViewsWithIds.put(R.id.tv_main_score, 24);
        sViewsWithIds.put(R.id.tv_guest_score, 25);
        sViewsWithIds.put(R.id.iv_main_team1, 26);
        sViewsWithIds.put(R.id.tv_main_team1, 27);
        sViewsWithIds.put(R.id.iv_guest_team1, 28);
        sViewsWithIds.put(R.id.tv_guest_team1, 29);
        sViewsWithIds.put(R.id.tv_see_war_player_list, 30);
        sViewsWithIds.put(R.id.ll_war_no_score, 31);
        sViewsWithIds.put(R.id.tv_war_player_list, 32);
        sViewsWithIds.put(R.id.tv_war_record_score, 33);
        sViewsWithIds.put(R.id.ll_player_rank, 34);
        sViewsWithIds.put(R.id.tab_common_view, 35);
        sViewsWithIds.put(R.id.rl_header, 36);
        sViewsWithIds.put(R.id.tv_header, 37);
        sViewsWithIds.put(R.id.rv_war_player_rank, 38);
        sViewsWithIds.put(R.id.tv_empty, 39);
    }

    // views
    @NonNull
    public final android.widget.ImageView ivGuestTeam;
    @NonNull
    public final android.widget.ImageView ivGuestTeam1;
    @NonNull
    public final android.widget.ImageView ivMainTeam;
    @NonNull
    public final android.widget.ImageView ivMainTeam1;
    @NonNull
    public final android.widget.ImageView ivWarStatus;
    @NonNull
    public final android.widget.LinearLayout llArea;
    @NonNull
    public final android.widget.LinearLayout llAreaDetail;
    @NonNull
    public final android.widget.LinearLayout llGuestTeam;
    @NonNull
    public final android.widget.LinearLayout llMainTeam;
    @NonNull
    public final android.widget.LinearLayout llPlayerRank;
    @NonNull
    public final android.widget.LinearLayout llWar;
    /**
     * Declared as RelativeLayout to match its cast in the constructor, whatever its name suggests.
     * The view with id ll_war_have_score must really be a RelativeLayout, or construction throws
     * ClassCastException.
     */
    @NonNull
    public final android.widget.RelativeLayout llWarHaveScore;
    @NonNull
    public final android.widget.LinearLayout llWarNoScore;
    @NonNull
    public final android.widget.RelativeLayout rlGuestTeam;
    @NonNull
    public final android.widget.RelativeLayout rlHeader;
    @NonNull
    public final android.widget.RelativeLayout rlMainTeam;
    @NonNull
    public final android.widget.RelativeLayout rlScore;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvWarPlayerRank;
    @NonNull
    public final com.valvovik.football.view.TabCommonView tabCommonView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvArea;
    @NonNull
    public final android.widget.TextView tvAreaDetail;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    public final android.widget.TextView tvGuestScore;
    @NonNull
    public final android.widget.TextView tvGuestTeam;
    @NonNull
    public final android.widget.TextView tvGuestTeam1;
    @NonNull
    public final android.widget.TextView tvHeader;
    @NonNull
    public final android.widget.TextView tvMainScore;
    @NonNull
    public final android.widget.TextView tvMainTeam;
    @NonNull
    public final android.widget.TextView tvMainTeam1;
    @NonNull
    public final android.widget.TextView tvReadPeopleNum;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvSeeWarPlayerList;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvWarCareful;
    @NonNull
    public final android.widget.TextView tvWarPlayerList;
    @NonNull
    public final android.widget.TextView tvWarRecordScore;
    @NonNull
    public final android.widget.TextView tvWarRequest;
    @NonNull
    public final android.widget.TextView tvWarTime;
    /**
     * The root LinearLayout at slot 0, which has no id entry in the table. It is private because
     * it is used only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1L, with all bits set, so hasPendingBindings reports true from construction until
     * the first executeBindings. invalidateAll later narrows the value to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * The view tree must already be inflated, with each listed id present. Any slot whose view
     * class differs from its field type fails the cast here.
     */
    public ActivityWarDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means there are no observable local fields to track, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        // The size of 40 is the highest slot number (39) plus one for the root slot. If the table
        // gains an entry, this count and the casts must grow with it.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.ivGuestTeam = (android.widget.ImageView) bindings[13];
        this.ivGuestTeam1 = (android.widget.ImageView) bindings[28];
        this.ivMainTeam = (android.widget.ImageView) bindings[8];
        this.ivMainTeam1 = (android.widget.ImageView) bindings[26];
        this.ivWarStatus = (android.widget.ImageView) bindings[10];
        this.llArea = (android.widget.LinearLayout) bindings[16];
        this.llAreaDetail = (android.widget.LinearLayout) bindings[18];
        this.llGuestTeam = (android.widget.LinearLayout) bindings[11];
        this.llMainTeam = (android.widget.LinearLayout) bindings[6];
        this.llPlayerRank = (android.widget.LinearLayout) bindings[34];
        this.llWar = (android.widget.LinearLayout) bindings[5];
        this.llWarHaveScore = (android.widget.RelativeLayout) bindings[22];
        this.llWarNoScore = (android.widget.LinearLayout) bindings[31];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checks on the root view.
        this.mboundView0.setTag(null);
        this.rlGuestTeam = (android.widget.RelativeLayout) bindings[12];
        this.rlHeader = (android.widget.RelativeLayout) bindings[36];
        this.rlMainTeam = (android.widget.RelativeLayout) bindings[7];
        this.rlScore = (android.widget.RelativeLayout) bindings[23];
        this.rvWarPlayerRank = (android.support.v7.widget.RecyclerView) bindings[38];
        this.tabCommonView = (com.valvovik.football.view.TabCommonView) bindings[35];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvArea = (android.widget.TextView) bindings[17];
        this.tvAreaDetail = (android.widget.TextView) bindings[19];
        this.tvEmpty = (android.widget.TextView) bindings[39];
        this.tvGuestScore = (android.widget.TextView) bindings[25];
        this.tvGuestTeam = (android.widget.TextView) bindings[14];
        this.tvGuestTeam1 = (android.widget.TextView) bindings[29];
        this.tvHeader = (android.widget.TextView) bindings[37];
        this.tvMainScore = (android.widget.TextView) bindings[24];
        this.tvMainTeam = (android.widget.TextView) bindings[9];
        this.tvMainTeam1 = (android.widget.TextView) bindings[27];
        this.tvReadPeopleNum = (android.widget.TextView) bindings[4];
        this.tvRight = (android.widget.TextView) bindings[3];
        this.tvSeeWarPlayerList = (android.widget.TextView) bindings[30];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvWarCareful = (android.widget.TextView) bindings[21];
        this.tvWarPlayerList = (android.widget.TextView) bindings[32];
        this.tvWarRecordScore = (android.widget.TextView) bindings[33];
        this.tvWarRequest = (android.widget.TextView) bindings[20];
        this.tvWarTime = (android.widget.TextView) bindings[15];
        // Links the root to this binding so it can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    /**
     * Sets the flag under the instance lock, then asks for a rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use. Any nonzero
     * value, including the initial -1, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and stores nothing, so no value passed here ever reaches a
     * view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returning false tells the framework that no field change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty flags atomically under the lock. There are no expressions to
     * evaluate, so nothing is written to the views and the local copy goes unused.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Passes the default component, so a custom component is not needed for ordinary inflation.
     */
    @NonNull
    public static ActivityWarDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate the layout into the optional parent and create the binding, so
     * attachToRoot has its normal LayoutInflater meaning.
     */
    @NonNull
    public static ActivityWarDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityWarDetailBinding>inflate(inflater, com.valvovik.football.R.layout.activity_war_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWarDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, then goes through bind, so the result is a detached
     * root with no parent layout params applied.
     */
    @NonNull
    public static ActivityWarDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_war_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWarDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWarDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the marker tag for this layout. A view from another layout, or one
        // whose tag has been cleared, throws a RuntimeException that includes the tag it found.
        if (!"layout/activity_war_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWarDetailBinding(bindingComponent, view);
    }
}
