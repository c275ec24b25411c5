/*
 * Binds a fragment layout's view hierarchy to fourteen OnNoDoubleClickListener click handlers and
 * exposes the views as fields. The constructor looks up views from the inflated root into a
 * 39-slot array and then calls invalidateAll, which schedules the first executeBindings pass. Each
 * setter stores its listener, sets its own bit in a shared dirty mask under the instance lock, and
 * requests a rebind. executeBindings later reads and clears that mask in one locked step. It calls
 * setOnClickListener only on views whose bit, or the refresh bit 0x4000, is set. The static
 * inflate and bind methods create instances, and bind rejects a view whose tag does not match this
 * layout.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class FragmentMyCenterBinding extends ViewDataBinding {
    /**
     * Null because no included layouts are resolved; it goes straight to mapBindings in the
     * constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a fixed slot in the array that mapBindings returns. Slots 15 through 38
     * come from here. Slot 0 is the root, and slots 1 through 14 are the views that receive
     * listeners.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot must be unique, below the size 39 given to mapBindings, and equal to the index
        // the constructor reads back. For example, R.id.iv_head is put at 17 and read as
        // bindings[17] into ivHead.
        sViewsWithIds.put(R.id.app_bar_layout, 15);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 16);
        sViewsWithIds.put(R.id.iv_head, 17);
        sViewsWithIds.put(R.id.ll_user, 18);
        sViewsWithIds.put(R.id.tv_user, 19);
        sViewsWithIds.put(R.id.iv_sex, 20);
        sViewsWithIds.put(R.id.ll_no_login, 21);
        sViewsWithIds.put(R.id.tv_go_login, 22);
        sViewsWithIds.put(R.id.ll_user_info, 23);
        sViewsWithIds.put(R.id.tv_attention_num, 24);
        sViewsWithIds.put(R.id.tv_fans_num, 25);
        sViewsWithIds.put(R.id.tv_dynamic_num, 26);
        sViewsWithIds.put(R.id.tv_topic_num, 27);
        sViewsWithIds.put(R.id.tv_title, 28);
        sViewsWithIds.put(R.id.tv_player_home, 29);
        sViewsWithIds.put(R.id.tv_smart_device, 30);
        sViewsWithIds.put(R.id.tv_joined_team, 31);
        sViewsWithIds.put(R.id.tv_match_data, 32);
        sViewsWithIds.put(R.id.tv_my_honor, 33);
        sViewsWithIds.put(R.id.tv_my_ability_model, 34);
        sViewsWithIds.put(R.id.tv_dynamic_message, 35);
        // tv_arrow and tv_arrow1 sit at 36 and 38 with tv_chat_message at 37 between them, and the
        // constructor casts them from those same slots.
        sViewsWithIds.put(R.id.tv_arrow, 36);
        sViewsWithIds.put(R.id.tv_chat_message, 37);
        sViewsWithIds.put(R.id.tv_arrow1, 38);
    }
    // views
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * Views at slots 15 through 38, such as this one, are only exposed to callers; executeBindings
     * never touches them.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final LinearLayout llJoinedTeam;
    @NonNull
    public final LinearLayout llMatchData;
    @NonNull
    public final LinearLayout llMyAbilityModel;
    @NonNull
    public final LinearLayout llMyHonour;
    @NonNull
    public final LinearLayout llNoLogin;
    /**
     * Slot 6, which receives the listener stored by setOnLlPlayerHomeClick.
     */
    @NonNull
    public final LinearLayout llPlayerNome;
    @NonNull
    public final LinearLayout llSmartDevice;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final LinearLayout llUserInfo;
    /**
     * Private containers at slots 1 to 4 with no entry in sViewsWithIds, so they are reached only
     * as click targets through their setters.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    public final RelativeLayout rlChatMessage;
    @NonNull
    public final RelativeLayout rlDynamicMessage;
    @NonNull
    public final RelativeLayout rlShare;
    @NonNull
    public final TextView tvArrow;
    @NonNull
    public final TextView tvArrow1;
    @NonNull
    public final TextView tvAttentionNum;
    @NonNull
    public final TextView tvChatMessage;
    @NonNull
    public final TextView tvDynamicMessage;
    @NonNull
    public final TextView tvDynamicNum;
    @NonNull
    public final TextView tvFansNum;
    @NonNull
    public final TextView tvGoLogin;
    @NonNull
    public final TextView tvJoinedTeam;
    @NonNull
    public final TextView tvMatchData;
    @NonNull
    public final TextView tvMyAbilityModel;
    @NonNull
    public final TextView tvMyHonor;
    @NonNull
    public final TextView tvPlayerHome;
    /**
     * Slot 5, the only TextView that receives a listener here: the one stored by
     * setOnSettingClick.
     */
    @NonNull
    public final TextView tvSetting;
    @NonNull
    public final TextView tvSmartDevice;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTopicNum;
    @NonNull
    public final TextView tvUser;
    // variables
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnLlFansNumClick;
    /**
     * Each listener field is written by its setter and read by its getter and by executeBindings.
     * Null is allowed, and once bound it removes the click listener from its view.
     */
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnLlAttentionClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnLlPlayerHomeClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnLlSmartDeviceClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnRlDynamicMessageClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnLlTopicNumClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnSettingClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnLlDynamicNumClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnRlChatMessageClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnLlMatchDataClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnRlShareClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnMyAbilityModelClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnLlMyHonourClick;
    /**
     * The bit each field uses in the dirty mask follows declaration order, from 0x1 for
     * mOnLlFansNumClick up to 0x2000 for this last one.
     */
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnLlJoinedTeamClick;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The base constructor gets a count of 0, matching onFieldChange, which tracks no field.
     * mapBindings then walks root and fills a 39-entry array whose slots the casts below depend
     * on, so a view of a different type at any slot fails here with ClassCastException. The
     * all-ones starting value of mDirtyFlags is overwritten by invalidateAll at the end.
     */
    public FragmentMyCenterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[15];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[16];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Slot 0 is the root view passed to bind. Clearing its tag removes the marker bind
        // checked, so calling the static bind again on the same view throws. The other
        // setTag(null) calls apply only to slots 1 to 14; views found by id keep their tags.
        this.coordinatorLayout.setTag(null);
        this.ivHead = (ImageView) bindings[17];
        this.ivSex = (ImageView) bindings[20];
        this.llJoinedTeam = (LinearLayout) bindings[8];
        this.llJoinedTeam.setTag(null);
        this.llMatchData = (LinearLayout) bindings[9];
        this.llMatchData.setTag(null);
        this.llMyAbilityModel = (LinearLayout) bindings[11];
        this.llMyAbilityModel.setTag(null);
        this.llMyHonour = (LinearLayout) bindings[10];
        this.llMyHonour.setTag(null);
        this.llNoLogin = (LinearLayout) bindings[21];
        this.llPlayerNome = (LinearLayout) bindings[6];
        this.llPlayerNome.setTag(null);
        this.llSmartDevice = (LinearLayout) bindings[7];
        this.llSmartDevice.setTag(null);
        this.llUser = (LinearLayout) bindings[18];
        this.llUserInfo = (LinearLayout) bindings[23];
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rlChatMessage = (RelativeLayout) bindings[13];
        this.rlChatMessage.setTag(null);
        this.rlDynamicMessage = (RelativeLayout) bindings[12];
        this.rlDynamicMessage.setTag(null);
        this.rlShare = (RelativeLayout) bindings[14];
        this.rlShare.setTag(null);
        this.tvArrow = (TextView) bindings[36];
        this.tvArrow1 = (TextView) bindings[38];
        this.tvAttentionNum = (TextView) bindings[24];
        this.tvChatMessage = (TextView) bindings[37];
        this.tvDynamicMessage = (TextView) bindings[35];
        this.tvDynamicNum = (TextView) bindings[26];
        this.tvFansNum = (TextView) bindings[25];
        this.tvGoLogin = (TextView) bindings[22];
        this.tvJoinedTeam = (TextView) bindings[31];
        this.tvMatchData = (TextView) bindings[32];
        this.tvMyAbilityModel = (TextView) bindings[34];
        this.tvMyHonor = (TextView) bindings[33];
        this.tvPlayerHome = (TextView) bindings[29];
        this.tvSetting = (TextView) bindings[5];
        this.tvSetting.setTag(null);
        this.tvSmartDevice = (TextView) bindings[30];
        this.tvTitle = (TextView) bindings[28];
        this.tvTopicNum = (TextView) bindings[27];
        this.tvUser = (TextView) bindings[19];
        // Records this binding on root through the base class, once every slot has been read.
        setRootTag(root);
        // All fields are still null here, so the first pass calls setOnClickListener(null) on all
        // fourteen target views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR leaves only the refresh bit 0x4000, which every check
                // in executeBindings includes, so all fourteen setOnClickListener calls run. Any
                // per-listener bits set earlier are dropped because this bit covers them.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings for later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the setters and executeBindings use, so a bit set
        // from another thread is seen. With no included bindings, the mask alone decides the
        // answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a BR id to its typed setter. An unlisted id changes nothing and returns
        // false, while a non-null value of another type throws ClassCastException from the cast. A
        // null value passes the cast and is stored as null.
        boolean variableSet = true;
        if (BR.onLlFansNumClick == variableId) {
            setOnLlFansNumClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlAttentionClick == variableId) {
            setOnLlAttentionClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlPlayerHomeClick == variableId) {
            setOnLlPlayerHomeClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlSmartDeviceClick == variableId) {
            setOnLlSmartDeviceClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else if (BR.onRlDynamicMessageClick == variableId) {
            setOnRlDynamicMessageClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlTopicNumClick == variableId) {
            setOnLlTopicNumClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else if (BR.onSettingClick == variableId) {
            setOnSettingClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlDynamicNumClick == variableId) {
            setOnLlDynamicNumClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else if (BR.onRlChatMessageClick == variableId) {
            setOnRlChatMessageClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlMatchDataClick == variableId) {
            setOnLlMatchDataClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else if (BR.onRlShareClick == variableId) {
            setOnRlShareClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else if (BR.onMyAbilityModelClick == variableId) {
            setOnMyAbilityModelClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlMyHonourClick == variableId) {
            setOnLlMyHonourClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlJoinedTeamClick == variableId) {
            setOnLlJoinedTeamClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener before taking the lock, then sets bit 0x1, which only mboundView2 tests.
     * With mask 0x1, executeBindings finds 0x1 & 0x4001 nonzero and 0x1 & 0x4002 zero, so only
     * that container changes.
     */
    public void setOnLlFansNumClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnLlFansNumClick) {
        this.mOnLlFansNumClick = OnLlFansNumClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires change callbacks for this BR id on every call, since the setter never compares old
        // and new values.
        notifyPropertyChanged(BR.onLlFansNumClick);
        // Bits accumulate with OR until executeBindings clears them, so one pass after several
        // setter calls applies all of them.
        super.requestRebind();
    }
    /**
     * Returns the stored value even when the scheduled pass has not yet applied it to the view.
     */
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnLlFansNumClick() {
        return mOnLlFansNumClick;
    }
    /**
     * Bit 0x2 reaches only mboundView1, so this listener lands on a private container rather than
     * a named field.
     */
    public void setOnLlAttentionClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnLlAttentionClick) {
        this.mOnLlAttentionClick = OnLlAttentionClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onLlAttentionClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnLlAttentionClick() {
        return mOnLlAttentionClick;
    }
    /**
     * Bit 0x4 reaches llPlayerNome through the 0x4004 check.
     */
    public void setOnLlPlayerHomeClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnLlPlayerHomeClick) {
        this.mOnLlPlayerHomeClick = OnLlPlayerHomeClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onLlPlayerHomeClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnLlPlayerHomeClick() {
        return mOnLlPlayerHomeClick;
    }
    /**
     * Bit 0x8 is tested only for llSmartDevice.
     */
    public void setOnLlSmartDeviceClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnLlSmartDeviceClick) {
        this.mOnLlSmartDeviceClick = OnLlSmartDeviceClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onLlSmartDeviceClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnLlSmartDeviceClick() {
        return mOnLlSmartDeviceClick;
    }
    /**
     * Bit 0x10 is applied to rlDynamicMessage; tvDynamicMessage gets no listener.
     */
    public void setOnRlDynamicMessageClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnRlDynamicMessageClick) {
        this.mOnRlDynamicMessageClick = OnRlDynamicMessageClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onRlDynamicMessageClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnRlDynamicMessageClick() {
        return mOnRlDynamicMessageClick;
    }
    /**
     * Bit 0x20 goes to mboundView4.
     */
    public void setOnLlTopicNumClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnLlTopicNumClick) {
        this.mOnLlTopicNumClick = OnLlTopicNumClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onLlTopicNumClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnLlTopicNumClick() {
        return mOnLlTopicNumClick;
    }
    /**
     * Bit 0x40 goes to tvSetting.
     */
    public void setOnSettingClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnSettingClick) {
        this.mOnSettingClick = OnSettingClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onSettingClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnSettingClick() {
        return mOnSettingClick;
    }
    /**
     * Bit 0x80 goes to mboundView3.
     */
    public void setOnLlDynamicNumClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnLlDynamicNumClick) {
        this.mOnLlDynamicNumClick = OnLlDynamicNumClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onLlDynamicNumClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnLlDynamicNumClick() {
        return mOnLlDynamicNumClick;
    }
    /**
     * Bit 0x100 goes to rlChatMessage; tvChatMessage gets no listener.
     */
    public void setOnRlChatMessageClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnRlChatMessageClick) {
        this.mOnRlChatMessageClick = OnRlChatMessageClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onRlChatMessageClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnRlChatMessageClick() {
        return mOnRlChatMessageClick;
    }
    /**
     * Bit 0x200 goes to llMatchData through the 0x4200 check.
     */
    public void setOnLlMatchDataClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnLlMatchDataClick) {
        this.mOnLlMatchDataClick = OnLlMatchDataClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onLlMatchDataClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnLlMatchDataClick() {
        return mOnLlMatchDataClick;
    }
    /**
     * Bit 0x400 goes to rlShare.
     */
    public void setOnRlShareClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnRlShareClick) {
        this.mOnRlShareClick = OnRlShareClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onRlShareClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnRlShareClick() {
        return mOnRlShareClick;
    }
    /**
     * Bit 0x800 goes to llMyAbilityModel.
     */
    public void setOnMyAbilityModelClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnMyAbilityModelClick) {
        this.mOnMyAbilityModelClick = OnMyAbilityModelClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.onMyAbilityModelClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnMyAbilityModelClick() {
        return mOnMyAbilityModelClick;
    }
    /**
     * Bit 0x1000 goes to llMyHonour.
     */
    public void setOnLlMyHonourClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnLlMyHonourClick) {
        this.mOnLlMyHonourClick = OnLlMyHonourClick;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.onLlMyHonourClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnLlMyHonourClick() {
        return mOnLlMyHonourClick;
    }
    /**
     * Bit 0x2000 is the highest per-listener bit. Combined with 0x4000, it forms the 0x6000 mask
     * checked for llJoinedTeam.
     */
    public void setOnLlJoinedTeamClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnLlJoinedTeamClick) {
        this.mOnLlJoinedTeamClick = OnLlJoinedTeamClick;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.onLlJoinedTeamClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnLlJoinedTeamClick() {
        return mOnLlJoinedTeamClick;
    }

    /**
     * No observable fields are registered, so nothing reaches the dirty mask through this path and
     * it always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask in one locked step. A setter that sets its bit after this
        // point triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are copied into locals after the mask is taken, so each view gets the value
        // current at this moment.
        com.valvovik.football.view.OnNoDoubleClickListener onLlFansNumClick = mOnLlFansNumClick;
        com.valvovik.football.view.OnNoDoubleClickListener onLlAttentionClick = mOnLlAttentionClick;
        com.valvovik.football.view.OnNoDoubleClickListener onLlPlayerHomeClick = mOnLlPlayerHomeClick;
        com.valvovik.football.view.OnNoDoubleClickListener onLlSmartDeviceClick = mOnLlSmartDeviceClick;
        com.valvovik.football.view.OnNoDoubleClickListener onRlDynamicMessageClick = mOnRlDynamicMessageClick;
        com.valvovik.football.view.OnNoDoubleClickListener onLlTopicNumClick = mOnLlTopicNumClick;
        com.valvovik.football.view.OnNoDoubleClickListener onSettingClick = mOnSettingClick;
        com.valvovik.football.view.OnNoDoubleClickListener onLlDynamicNumClick = mOnLlDynamicNumClick;
        com.valvovik.football.view.OnNoDoubleClickListener onRlChatMessageClick = mOnRlChatMessageClick;
        com.valvovik.football.view.OnNoDoubleClickListener onLlMatchDataClick = mOnLlMatchDataClick;
        com.valvovik.football.view.OnNoDoubleClickListener onRlShareClick = mOnRlShareClick;
        com.valvovik.football.view.OnNoDoubleClickListener onMyAbilityModelClick = mOnMyAbilityModelClick;
        com.valvovik.football.view.OnNoDoubleClickListener onLlMyHonourClick = mOnLlMyHonourClick;
        com.valvovik.football.view.OnNoDoubleClickListener onLlJoinedTeamClick = mOnLlJoinedTeamClick;

        // Each test pairs one listener bit with 0x4000. A mask of 0x4000 passes all fourteen
        // tests, while 0x2000 alone passes only this one: 0x2000 & 0x6000 is nonzero and 0x2000 &
        // 0x4200 is zero.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.llJoinedTeam.setOnClickListener(onLlJoinedTeamClick);
        }
        if ((dirtyFlags & 0x4200L) != 0) {

            this.llMatchData.setOnClickListener(onLlMatchDataClick);
        }
        if ((dirtyFlags & 0x4800L) != 0) {

            this.llMyAbilityModel.setOnClickListener(onMyAbilityModelClick);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            this.llMyHonour.setOnClickListener(onLlMyHonourClick);
        }
        if ((dirtyFlags & 0x4004L) != 0) {

            this.llPlayerNome.setOnClickListener(onLlPlayerHomeClick);
        }
        if ((dirtyFlags & 0x4008L) != 0) {

            this.llSmartDevice.setOnClickListener(onLlSmartDeviceClick);
        }
        // mboundView1 through mboundView4 take the attention, fans-number, dynamic-number and
        // topic-number listeners, so their order here does not follow bit order.
        if ((dirtyFlags & 0x4002L) != 0) {

            this.mboundView1.setOnClickListener(onLlAttentionClick);
        }
        if ((dirtyFlags & 0x4001L) != 0) {

            this.mboundView2.setOnClickListener(onLlFansNumClick);
        }
        if ((dirtyFlags & 0x4080L) != 0) {

            this.mboundView3.setOnClickListener(onLlDynamicNumClick);
        }
        if ((dirtyFlags & 0x4020L) != 0) {

            this.mboundView4.setOnClickListener(onLlTopicNumClick);
        }
        if ((dirtyFlags & 0x4100L) != 0) {

            this.rlChatMessage.setOnClickListener(onRlChatMessageClick);
        }
        if ((dirtyFlags & 0x4010L) != 0) {

            this.rlDynamicMessage.setOnClickListener(onRlDynamicMessageClick);
        }
        if ((dirtyFlags & 0x4400L) != 0) {

            this.rlShare.setOnClickListener(onRlShareClick);
        }
        // The tests are independent of one another, so the order in which views are updated has no
        // effect on the result.
        if ((dirtyFlags & 0x4040L) != 0) {

            this.tvSetting.setOnClickListener(onSettingClick);
        }
    }
    @NonNull
    public static FragmentMyCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding for fragment_my_center; the cast to this
        // class depends on that layout mapping to this binding.
        return android.databinding.DataBindingUtil.<FragmentMyCenterBinding>inflate(inflater, com.valvovik.football.R.layout.fragment_my_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyCenterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then passes the view through bind so
        // the tag check applies.
        return bind(inflater.inflate(com.valvovik.football.R.layout.fragment_my_center, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMyCenterBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyCenterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, including a null tag, which
        // appears as "null" in the message. The check runs before the constructor clears that tag.
        if (!"layout/fragment_my_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each successful call builds a new binding that takes over the view's listeners on its
        // first pass.
        return new FragmentMyCenterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onLlFansNumClick
        flag 1 (0x2L): onLlAttentionClick
        flag 2 (0x4L): onLlPlayerHomeClick
        flag 3 (0x8L): onLlSmartDeviceClick
        flag 4 (0x10L): onRlDynamicMessageClick
        flag 5 (0x20L): onLlTopicNumClick
        flag 6 (0x40L): onSettingClick
        flag 7 (0x80L): onLlDynamicNumClick
        flag 8 (0x100L): onRlChatMessageClick
        flag 9 (0x200L): onLlMatchDataClick
        flag 10 (0x400L): onRlShareClick
        flag 11 (0x800L): onMyAbilityModelClick
        flag 12 (0x1000L): onLlMyHonourClick
        flag 13 (0x2000L): onLlJoinedTeamClick
        flag 14 (0x4000L): null
    flag mapping end
    */
}
