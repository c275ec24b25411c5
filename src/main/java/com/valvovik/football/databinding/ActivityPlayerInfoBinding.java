/*
 * Binds the player-info screen's view tree to typed view fields and puts seven click listeners on
 * seven of those views. A caller gets an instance through inflate or bind, and the constructor
 * maps the views and marks everything dirty. Each listener setter stores its value, raises one bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears the flags under the
 * object lock and reapplies only the listeners whose bits were raised. invalidateAll sets a
 * separate bit that every listener check also tests, so it forces all seven to be reapplied.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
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
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RadarView;

public class ActivityPlayerInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout llLayoutFollowAndChat;
    @NonNull
    public final LinearLayout llNoLogin;
    @NonNull
    public final LinearLayout llNoPersonHonor;
    @NonNull
    public final LinearLayout llSocialInfo;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final RadarView radarView;
    @NonNull
    public final RelativeLayout rlPlayData;
    @NonNull
    public final RecyclerView rvPersonDynamicLayout;
    @NonNull
    public final TabLayout tabPersonHonorLayout;
    @NonNull
    public final TabLayout tabTakeTeamLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAttentionNum;
    @NonNull
    public final TextView tvBtnChat;
    @NonNull
    public final TextView tvBtnFollow;
    @NonNull
    public final TextView tvBtnUnfollow;
    @NonNull
    public final TextView tvFansNum;
    @NonNull
    public final TextView tvGoLogin;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvJoinedTeam;
    @NonNull
    public final TextView tvJoinedTeamNum;
    @NonNull
    public final TextView tvNoDynamic;
    @NonNull
    public final TextView tvNoTeam;
    @NonNull
    public final TextView tvPersonAbility;
    @NonNull
    public final TextView tvPersonData;
    @NonNull
    public final TextView tvPersonDynamic;
    @NonNull
    public final TextView tvPersonHonor;
    @NonNull
    public final TextView tvPersonHonorNum;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvPullBlack;
    @NonNull
    public final TextView tvRelieve;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvTabAssist;
    @NonNull
    public final TextView tvTabAssistAvg;
    @NonNull
    public final TextView tvTabGoal;
    @NonNull
    public final TextView tvTabGoalAvg;
    @NonNull
    public final TextView tvTabRed;
    @NonNull
    public final TextView tvTabRedAvg;
    @NonNull
    public final TextView tvTabYellow;
    @NonNull
    public final TextView tvTabYellowAvg;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final TextView tvWeight;
    /**
     * Listener slots start null and are read only in executeBindings, each applied to one view; a
     * null passed on to setOnClickListener removes that view's listener.
     */
    @Nullable
    private OnNoDoubleClickListener mOnRlPlayDataClick;
    @Nullable
    private OnNoDoubleClickListener mOnTvUnFollowClick;
    @Nullable
    private OnNoDoubleClickListener mOnTvAttentionClick;
    @Nullable
    private OnNoDoubleClickListener mOnTvPullBlackClick;
    @Nullable
    private OnNoDoubleClickListener mOnShareClick;
    @Nullable
    private OnNoDoubleClickListener mOnTvRelieveClick;
    @Nullable
    private OnNoDoubleClickListener mOnTvChatClick;
    /**
     * Bits 0x1 to 0x40 mark the seven listeners in setter order (play data, unfollow, attention,
     * pull black, share, relieve, chat), and 0x80 means rebind everything. The field starts at -1
     * with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1;

    public ActivityPlayerInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 47 sizes the array for slots 0 through 46. Each cast below must match the view
        // type found at that slot, or a ClassCastException is thrown during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[8];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[9];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Slots 0 to 7 are absent from sViewsWithIds, and each of those views has its tag reset to
        // null after mapping; setRootTag below then associates the root view with this binding.
        this.coordinatorLayout.setTag(null);
        this.ivHead = (ImageView) bindings[10];
        this.llLayoutFollowAndChat = (LinearLayout) bindings[46];
        this.llNoLogin = (LinearLayout) bindings[17];
        this.llNoPersonHonor = (LinearLayout) bindings[29];
        this.llSocialInfo = (LinearLayout) bindings[19];
        this.llUser = (LinearLayout) bindings[11];
        this.radarView = (RadarView) bindings[36];
        this.rlPlayData = (RelativeLayout) bindings[2];
        this.rlPlayData.setTag(null);
        this.rvPersonDynamicLayout = (RecyclerView) bindings[26];
        this.tabPersonHonorLayout = (TabLayout) bindings[30];
        this.tabTakeTeamLayout = (TabLayout) bindings[34];
        this.toolbar = (Toolbar) bindings[22];
        this.tvAddress = (TextView) bindings[16];
        this.tvAttentionNum = (TextView) bindings[20];
        this.tvBtnChat = (TextView) bindings[7];
        this.tvBtnChat.setTag(null);
        this.tvBtnFollow = (TextView) bindings[5];
        this.tvBtnFollow.setTag(null);
        this.tvBtnUnfollow = (TextView) bindings[6];
        this.tvBtnUnfollow.setTag(null);
        this.tvFansNum = (TextView) bindings[21];
        this.tvGoLogin = (TextView) bindings[18];
        this.tvHeight = (TextView) bindings[13];
        this.tvJoinedTeam = (TextView) bindings[31];
        this.tvJoinedTeamNum = (TextView) bindings[32];
        this.tvNoDynamic = (TextView) bindings[25];
        this.tvNoTeam = (TextView) bindings[33];
        this.tvPersonAbility = (TextView) bindings[35];
        this.tvPersonData = (TextView) bindings[37];
        this.tvPersonDynamic = (TextView) bindings[24];
        this.tvPersonHonor = (TextView) bindings[27];
        this.tvPersonHonorNum = (TextView) bindings[28];
        this.tvPosition = (TextView) bindings[15];
        this.tvPullBlack = (TextView) bindings[3];
        this.tvPullBlack.setTag(null);
        this.tvRelieve = (TextView) bindings[4];
        this.tvRelieve.setTag(null);
        this.tvShare = (TextView) bindings[1];
        this.tvShare.setTag(null);
        this.tvTabAssist = (TextView) bindings[40];
        this.tvTabAssistAvg = (TextView) bindings[41];
        this.tvTabGoal = (TextView) bindings[38];
        this.tvTabGoalAvg = (TextView) bindings[39];
        this.tvTabRed = (TextView) bindings[42];
        this.tvTabRedAvg = (TextView) bindings[43];
        this.tvTabYellow = (TextView) bindings[44];
        this.tvTabYellowAvg = (TextView) bindings[45];
        this.tvTitle = (TextView) bindings[23];
        this.tvUser = (TextView) bindings[12];
        this.tvWeight = (TextView) bindings[14];
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings applies all seven listener slots,
        // which are still null unless a setter has already run.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 9);
        sViewsWithIds.put(R.id.iv_head, 10);
        sViewsWithIds.put(R.id.ll_user, 11);
        sViewsWithIds.put(R.id.tv_user, 12);
        sViewsWithIds.put(R.id.tv_height, 13);
        sViewsWithIds.put(R.id.tv_weight, 14);
        sViewsWithIds.put(R.id.tv_position, 15);
        sViewsWithIds.put(R.id.tv_address, 16);
        sViewsWithIds.put(R.id.ll_no_login, 17);
        sViewsWithIds.put(R.id.tv_go_login, 18);
        sViewsWithIds.put(R.id.ll_social_info, 19);
        sViewsWithIds.put(R.id.tv_attention_num, 20);
        sViewsWithIds.put(R.id.tv_fans_num, 21);
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.tv_title, 23);
        sViewsWithIds.put(R.id.tv_person_dynamic, 24);
        sViewsWithIds.put(R.id.tv_no_dynamic, 25);
        sViewsWithIds.put(R.id.rv_person_dynamic_layout, 26);
        sViewsWithIds.put(R.id.tv_person_honor, 27);
        sViewsWithIds.put(R.id.tv_person_honor_num, 28);
        sViewsWithIds.put(R.id.ll_no_person_honor, 29);
        sViewsWithIds.put(R.id.tab_person_honor_layout, 30);
        sViewsWithIds.put(R.id.tv_joined_team, 31);
        sViewsWithIds.put(R.id.tv_joined_team_num, 32);
        sViewsWithIds.put(R.id.tv_no_team, 33);
        sViewsWithIds.put(R.id.tab_take_team_layout, 34);
        sViewsWithIds.put(R.id.tv_person_ability, 35);
        sViewsWithIds.put(R.id.radarView, 36);
        sViewsWithIds.put(R.id.tv_person_data, 37);
        sViewsWithIds.put(R.id.tv_tab_goal, 38);
        sViewsWithIds.put(R.id.tv_tab_goal_avg, 39);
        sViewsWithIds.put(R.id.tv_tab_assist, 40);
        sViewsWithIds.put(R.id.tv_tab_assist_avg, 41);
        sViewsWithIds.put(R.id.tv_tab_red, 42);
        sViewsWithIds.put(R.id.tv_tab_red_avg, 43);
        sViewsWithIds.put(R.id.tv_tab_yellow, 44);
        sViewsWithIds.put(R.id.tv_tab_yellow_avg, 45);
        sViewsWithIds.put(R.id.ll_layout_follow_and_chat, 46);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending single-listener bits are dropped.
            // Nothing is lost, because 0x80 is part of every mask that executeBindings tests.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as pending; the
            // flags go back to zero only inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Compares variableId against the seven BR ids in turn. On a match it casts the value to
        // OnNoDoubleClickListener and calls the matching setter, so a value of another type throws
        // ClassCastException. An unknown id leaves all state untouched and returns false.
        boolean variableSet = true;
        if (BR.onRlPlayDataClick == variableId) {
            setOnRlPlayDataClick((OnNoDoubleClickListener) variable);
        } else if (BR.onTvUnFollowClick == variableId) {
            setOnTvUnFollowClick((OnNoDoubleClickListener) variable);
        } else if (BR.onTvAttentionClick == variableId) {
            setOnTvAttentionClick((OnNoDoubleClickListener) variable);
        } else if (BR.onTvPullBlackClick == variableId) {
            setOnTvPullBlackClick((OnNoDoubleClickListener) variable);
        } else if (BR.onShareClick == variableId) {
            setOnShareClick((OnNoDoubleClickListener) variable);
        } else if (BR.onTvRelieveClick == variableId) {
            setOnTvRelieveClick((OnNoDoubleClickListener) variable);
        } else if (BR.onTvChatClick == variableId) {
            setOnTvChatClick((OnNoDoubleClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnRlPlayDataClick(@Nullable OnNoDoubleClickListener OnRlPlayDataClick) {
        // Stores the listener first, then raises bit 0x1 under the object lock, so the next
        // executeBindings reapplies it to rlPlayData. notifyPropertyChanged reports the change
        // under BR.onRlPlayDataClick, and requestRebind schedules the pass. The six setters below
        // repeat these three steps, each with its own bit.
        this.mOnRlPlayDataClick = OnRlPlayDataClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onRlPlayDataClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnRlPlayDataClick() {
        return mOnRlPlayDataClick;
    }

    public void setOnTvUnFollowClick(@Nullable OnNoDoubleClickListener OnTvUnFollowClick) {
        // Bit 0x2 makes the next executeBindings reapply this listener to tvBtnUnfollow.
        this.mOnTvUnFollowClick = OnTvUnFollowClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onTvUnFollowClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnTvUnFollowClick() {
        return mOnTvUnFollowClick;
    }

    public void setOnTvAttentionClick(@Nullable OnNoDoubleClickListener OnTvAttentionClick) {
        // Bit 0x4 routes this listener to tvBtnFollow; it is not attached to tvAttentionNum.
        this.mOnTvAttentionClick = OnTvAttentionClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onTvAttentionClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnTvAttentionClick() {
        return mOnTvAttentionClick;
    }

    public void setOnTvPullBlackClick(@Nullable OnNoDoubleClickListener OnTvPullBlackClick) {
        // Bit 0x8 makes the next executeBindings reapply this listener to tvPullBlack.
        this.mOnTvPullBlackClick = OnTvPullBlackClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onTvPullBlackClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnTvPullBlackClick() {
        return mOnTvPullBlackClick;
    }

    public void setOnShareClick(@Nullable OnNoDoubleClickListener OnShareClick) {
        // Bit 0x10 makes the next executeBindings reapply this listener to tvShare.
        this.mOnShareClick = OnShareClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onShareClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnShareClick() {
        return mOnShareClick;
    }

    public void setOnTvRelieveClick(@Nullable OnNoDoubleClickListener OnTvRelieveClick) {
        // Bit 0x20 makes the next executeBindings reapply this listener to tvRelieve.
        this.mOnTvRelieveClick = OnTvRelieveClick;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onTvRelieveClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnTvRelieveClick() {
        return mOnTvRelieveClick;
    }

    public void setOnTvChatClick(@Nullable OnNoDoubleClickListener OnTvChatClick) {
        // Bit 0x40 makes the next executeBindings reapply this listener to tvBtnChat.
        this.mOnTvChatClick = OnTvChatClick;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onTvChatClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnTvChatClick() {
        return mOnTvChatClick;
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
        // Copying and zeroing the flags in one locked step means a setter running at the same time
        // either lands in this snapshot or leaves a fresh bit for the next pass. No bit is lost
        // between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each listener field is read once into a local after the snapshot, so every view below
        // gets the value current at that moment.
        OnNoDoubleClickListener onRlPlayDataClick = mOnRlPlayDataClick;
        OnNoDoubleClickListener onTvUnFollowClick = mOnTvUnFollowClick;
        OnNoDoubleClickListener onTvAttentionClick = mOnTvAttentionClick;
        OnNoDoubleClickListener onTvPullBlackClick = mOnTvPullBlackClick;
        OnNoDoubleClickListener onShareClick = mOnShareClick;
        OnNoDoubleClickListener onTvRelieveClick = mOnTvRelieveClick;
        OnNoDoubleClickListener onTvChatClick = mOnTvChatClick;
        // Each mask pairs one listener bit with the full-rebind bit 0x80. For example, after only
        // setOnTvChatClick, dirtyFlags is 0x40: 0x40 & 0xc0 is nonzero, so tvBtnChat gets its
        // listener, while 0x40 & 0x81 and the other masks give zero and those views are skipped.
        // After invalidateAll, 0x80 matches all seven masks.
        if ((dirtyFlags & 0x81L) != 0) {
            this.rlPlayData.setOnClickListener(onRlPlayDataClick);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.tvBtnChat.setOnClickListener(onTvChatClick);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The attention listener, bit 0x4, goes onto tvBtnFollow.
            this.tvBtnFollow.setOnClickListener(onTvAttentionClick);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.tvBtnUnfollow.setOnClickListener(onTvUnFollowClick);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.tvPullBlack.setOnClickListener(onTvPullBlackClick);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.tvRelieve.setOnClickListener(onTvRelieveClick);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.tvShare.setOnClickListener(onShareClick);
        }
    }

    @NonNull
    public static ActivityPlayerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and leaves the work to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_player_info under the optional parent, with
        // attachToRoot working as in LayoutInflater, and returns the binding typed as this class.
        return DataBindingUtil.<ActivityPlayerInfoBinding>inflate(inflater, R.layout.activity_player_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the root tag check
        // applies here too.
        return bind(inflater.inflate(R.layout.activity_player_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPlayerInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout tag string. Any other tag, or none, throws
        // RuntimeException naming the tag found, so bind cannot wrap a view from another layout.
        if (!"layout/activity_player_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlayerInfoBinding(bindingComponent, view);
    }
}
