/*
 * Holds typed fields for every id-bearing view of the player home page and binds two click
 * listeners. One goes on the unnamed share text and the other on the unnamed match data box. Each
 * setter stores its listener, sets its own dirty bit and asks for a rebind. executeBindings later
 * takes the bits under the lock and sets only the listeners whose own bit, or the full-rebind bit,
 * is on. setVariable routes the same two variables by BR id, so generic callers reach the typed
 * setters. The other views get no bound values and are left to the code that holds this binding.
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
 * Binding for the player's own home page: the collapsing header with head, name, body data and
 * follow counts, then the posts, honours, teams, ability radar and match data sections.
 * onShareClick goes to the share text in the toolbar and onRlPlayDataClick to the match data box.
 */
public class ActivityPlayerHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty-four ids take slots 3 to 36. Slots 1 and 2 are the two views that receive
        // listeners and have no entry here, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.tv_user, 6);
        sViewsWithIds.put(R.id.tv_height, 7);
        sViewsWithIds.put(R.id.tv_weight, 8);
        sViewsWithIds.put(R.id.tv_position, 9);
        sViewsWithIds.put(R.id.tv_address, 10);
        sViewsWithIds.put(R.id.tv_attention_num, 11);
        sViewsWithIds.put(R.id.tv_fans_num, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.tv_person_dynamic, 15);
        sViewsWithIds.put(R.id.tv_no_dynamic, 16);
        sViewsWithIds.put(R.id.rv_person_dynamic_layout, 17);
        sViewsWithIds.put(R.id.tv_person_honor, 18);
        sViewsWithIds.put(R.id.tv_person_honor_num, 19);
        sViewsWithIds.put(R.id.ll_no_person_honor, 20);
        sViewsWithIds.put(R.id.tab_person_honor_layout, 21);
        sViewsWithIds.put(R.id.tv_joined_team, 22);
        sViewsWithIds.put(R.id.tv_joined_team_num, 23);
        sViewsWithIds.put(R.id.tv_no_team, 24);
        sViewsWithIds.put(R.id.tab_take_team_layout, 25);
        sViewsWithIds.put(R.id.tv_person_ability, 26);
        sViewsWithIds.put(R.id.radarView, 27);
        sViewsWithIds.put(R.id.tv_person_data, 28);
        sViewsWithIds.put(R.id.tv_tab_goal, 29);
        sViewsWithIds.put(R.id.tv_tab_goal_avg, 30);
        sViewsWithIds.put(R.id.tv_tab_assist, 31);
        sViewsWithIds.put(R.id.tv_tab_assist_avg, 32);
        sViewsWithIds.put(R.id.tv_tab_yellow, 33);
        sViewsWithIds.put(R.id.tv_tab_yellow_avg, 34);
        sViewsWithIds.put(R.id.tv_tab_red, 35);
        sViewsWithIds.put(R.id.tv_tab_red_avg, 36);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.LinearLayout llNoPersonHonor;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    public final com.valvovik.football.view.RadarView radarView;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPersonDynamicLayout;
    @NonNull
    public final android.support.design.widget.TabLayout tabPersonHonorLayout;
    @NonNull
    public final android.support.design.widget.TabLayout tabTakeTeamLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvAttentionNum;
    @NonNull
    public final android.widget.TextView tvFansNum;
    @NonNull
    public final android.widget.TextView tvHeight;
    @NonNull
    public final android.widget.TextView tvJoinedTeam;
    @NonNull
    public final android.widget.TextView tvJoinedTeamNum;
    @NonNull
    public final android.widget.TextView tvNoDynamic;
    @NonNull
    public final android.widget.TextView tvNoTeam;
    @NonNull
    public final android.widget.TextView tvPersonAbility;
    @NonNull
    public final android.widget.TextView tvPersonData;
    @NonNull
    public final android.widget.TextView tvPersonDynamic;
    @NonNull
    public final android.widget.TextView tvPersonHonor;
    @NonNull
    public final android.widget.TextView tvPersonHonorNum;
    @NonNull
    public final android.widget.TextView tvPosition;
    @NonNull
    public final android.widget.TextView tvTabAssist;
    @NonNull
    public final android.widget.TextView tvTabAssistAvg;
    @NonNull
    public final android.widget.TextView tvTabGoal;
    @NonNull
    public final android.widget.TextView tvTabGoalAvg;
    @NonNull
    public final android.widget.TextView tvTabRed;
    @NonNull
    public final android.widget.TextView tvTabRedAvg;
    @NonNull
    public final android.widget.TextView tvTabYellow;
    @NonNull
    public final android.widget.TextView tvTabYellowAvg;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUser;
    @NonNull
    public final android.widget.TextView tvWeight;
    // variables
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnShareClick;
    /**
     * Listener for the match data box in slot 2, applied the same way as the share listener.
     */
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnRlPlayDataClick;

    public ActivityPlayerHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 37 slots are the root, the two listener targets and the 34 ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The root and both listener targets drop their binding tags once mapped. The root's tag
        // is what bind checks, so binding this root a second time throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[4];
        this.ivHead = (android.widget.ImageView) bindings[5];
        this.tvUser = (android.widget.TextView) bindings[6];
        this.tvHeight = (android.widget.TextView) bindings[7];
        this.tvWeight = (android.widget.TextView) bindings[8];
        this.tvPosition = (android.widget.TextView) bindings[9];
        this.tvAddress = (android.widget.TextView) bindings[10];
        this.tvAttentionNum = (android.widget.TextView) bindings[11];
        this.tvFansNum = (android.widget.TextView) bindings[12];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[13];
        this.tvTitle = (android.widget.TextView) bindings[14];
        this.tvPersonDynamic = (android.widget.TextView) bindings[15];
        this.tvNoDynamic = (android.widget.TextView) bindings[16];
        this.rvPersonDynamicLayout = (android.support.v7.widget.RecyclerView) bindings[17];
        this.tvPersonHonor = (android.widget.TextView) bindings[18];
        this.tvPersonHonorNum = (android.widget.TextView) bindings[19];
        this.llNoPersonHonor = (android.widget.LinearLayout) bindings[20];
        this.tabPersonHonorLayout = (android.support.design.widget.TabLayout) bindings[21];
        this.tvJoinedTeam = (android.widget.TextView) bindings[22];
        this.tvJoinedTeamNum = (android.widget.TextView) bindings[23];
        this.tvNoTeam = (android.widget.TextView) bindings[24];
        this.tabTakeTeamLayout = (android.support.design.widget.TabLayout) bindings[25];
        this.tvPersonAbility = (android.widget.TextView) bindings[26];
        this.radarView = (com.valvovik.football.view.RadarView) bindings[27];
        this.tvPersonData = (android.widget.TextView) bindings[28];
        this.tvTabGoal = (android.widget.TextView) bindings[29];
        this.tvTabGoalAvg = (android.widget.TextView) bindings[30];
        this.tvTabAssist = (android.widget.TextView) bindings[31];
        this.tvTabAssistAvg = (android.widget.TextView) bindings[32];
        this.tvTabYellow = (android.widget.TextView) bindings[33];
        this.tvTabYellowAvg = (android.widget.TextView) bindings[34];
        this.tvTabRed = (android.widget.TextView) bindings[35];
        this.tvTabRedAvg = (android.widget.TextView) bindings[36];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is flag 2, the full-rebind bit. Both tests in executeBindings include it: 0x4 &
            // 0x5 and 0x4 & 0x6 are both nonzero. A full rebind therefore reapplies both
            // listeners, null ones included, even if no setter was called.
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
        // Ids other than the two listeners fall through and return false, telling the caller this
        // layout has no such variable. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.onShareClick == variableId) {
            setOnShareClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        } else if (BR.onRlPlayDataClick == variableId) {
            setOnRlPlayDataClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnShareClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener onShareClick) {
        this.mOnShareClick = onShareClick;
        synchronized(this) {
            // OR keeps bits already pending, so setting both listeners before a pass gives 0x3 and
            // one pass applies both.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.onShareClick hear of the change now; the view itself updates only in the
        // pass requested next.
        notifyPropertyChanged(BR.onShareClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnShareClick() {
        return mOnShareClick;
    }

    public void setOnRlPlayDataClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener onRlPlayDataClick) {
        this.mOnRlPlayDataClick = onRlPlayDataClick;
        synchronized(this) {
            // Bit 0x2 marks only the match data listener, so a pass triggered by this setter alone
            // leaves the share text untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onRlPlayDataClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnRlPlayDataClick() {
        return mOnRlPlayDataClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then zero under the lock. A setter that runs after this adds its bit to a
            // fresh mask and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read after the lock is released, so a pass applies whatever listeners
        // are current at this point.
        com.valvovik.football.view.OnNoDoubleClickListener onShareClick = mOnShareClick;
        com.valvovik.football.view.OnNoDoubleClickListener onRlPlayDataClick = mOnRlPlayDataClick;

        // 0x5 is the share bit 0x1 plus the full bit 0x4. After only setOnShareClick the mask is
        // 0x1. Then 0x1 & 0x5 = 0x1 runs this branch, while 0x1 & 0x6 = 0 skips the match data
        // box.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null listener clears the view's click handling; a non-null one also makes the view
            // clickable.
            this.mboundView1.setOnClickListener(onShareClick);
        }
        // 0x6 is the match data bit 0x2 plus the full bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(onRlPlayDataClick);
        }
    }

    @NonNull
    public static ActivityPlayerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil maps this layout id to this binding class.
        return (ActivityPlayerHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_player_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPlayerHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then constructs only through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_player_home, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPlayerHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one already bound and so cleared of its tag, throws here
        // before any of the 37 slots is cast.
        if (!"layout/activity_player_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlayerHomeBinding(bindingComponent, view);
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x4. After that, only bits 0 to 2 are
     * ever set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onShareClick
        flag 1 (0x2L): onRlPlayDataClick
        flag 2 (0x4L): null
    flag mapping end*/
}
