/*
 * Holds typed references to the views of the match-creation form. The form has a tab header, edit
 * fields for name, host, contact way, team count and rules, text rows for contact, season, area,
 * format and dates, a photo area, a group checkbox and a create button, all under a root
 * LinearLayout. Each factory method ends in the constructor, which asks mapBindings for a 25-slot
 * array. sViewsWithIds sets the slot of every named view, slot 0 is the root, and the fields are
 * filled by casting those slots. The layout binds no variables, so invalidateAll, executeBindings
 * and hasPendingBindings only set, clear and test one dirty bit.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.view.TabCommonView;

public class ActivityCreateMatchBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_common_view, 1);
        sViewsWithIds.put(R.id.et_match_name, 2);
        sViewsWithIds.put(R.id.tv_match_contact, 3);
        sViewsWithIds.put(R.id.tv_match_season, 4);
        sViewsWithIds.put(R.id.et_match_host, 5);
        sViewsWithIds.put(R.id.et_match_contact_way, 6);
        sViewsWithIds.put(R.id.tv_match_area, 7);
        sViewsWithIds.put(R.id.rl_match_photo, 8);
        sViewsWithIds.put(R.id.tv_match_up_photo, 9);
        sViewsWithIds.put(R.id.iv_match_photo, 10);
        sViewsWithIds.put(R.id.tv_match_liansai_system, 11);
        sViewsWithIds.put(R.id.ll_beisai_system, 12);
        sViewsWithIds.put(R.id.cb_match_group, 13);
        sViewsWithIds.put(R.id.tv_group_type, 14);
        sViewsWithIds.put(R.id.tv_match_knockout, 15);
        sViewsWithIds.put(R.id.tv_knockout_type, 16);
        sViewsWithIds.put(R.id.tv_match_people, 17);
        sViewsWithIds.put(R.id.et_match_team_num, 18);
        sViewsWithIds.put(R.id.tv_apply_start_time, 19);
        sViewsWithIds.put(R.id.tv_apply_end_time, 20);
        sViewsWithIds.put(R.id.tv_match_start_time, 21);
        sViewsWithIds.put(R.id.tv_match_end_time, 22);
        sViewsWithIds.put(R.id.et_match_rule, 23);
        sViewsWithIds.put(R.id.btn_create, 24);
    }

    @NonNull
    public final TextView btnCreate;
    @NonNull
    public final CheckBox cbMatchGroup;
    @NonNull
    public final EditText etMatchContactWay;
    @NonNull
    public final EditText etMatchHost;
    @NonNull
    public final EditText etMatchName;
    @NonNull
    public final EditText etMatchRule;
    @NonNull
    public final EditText etMatchTeamNum;
    @NonNull
    public final ImageView ivMatchPhoto;
    @NonNull
    public final LinearLayout llBeisaiSystem;
    @NonNull
    public final RelativeLayout rlMatchPhoto;
    @NonNull
    public final TabCommonView tabCommonView;
    @NonNull
    public final TextView tvApplyEndTime;
    @NonNull
    public final TextView tvApplyStartTime;
    @NonNull
    public final TextView tvGroupType;
    @NonNull
    public final TextView tvKnockoutType;
    @NonNull
    public final TextView tvMatchArea;
    @NonNull
    public final TextView tvMatchContact;
    @NonNull
    public final TextView tvMatchEndTime;
    @NonNull
    public final TextView tvMatchKnockout;
    @NonNull
    public final TextView tvMatchLiansaiSystem;
    @NonNull
    public final TextView tvMatchPeople;
    @NonNull
    public final TextView tvMatchSeason;
    @NonNull
    public final TextView tvMatchStartTime;
    @NonNull
    public final TextView tvMatchUpPhoto;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits start set. Construction narrows this to 0x1 through invalidateAll, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityCreateMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 25 equals the highest slot, 24 for btn_create, plus the root in slot 0; a new
        // view ID must fit inside this count or its slot is out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order, so each cast depends on the slot
        // index matching the view type in the layout; a type change there makes the cast throw
        // ClassCastException.
        this.btnCreate = (TextView) bindings[24];
        this.cbMatchGroup = (CheckBox) bindings[13];
        this.etMatchContactWay = (EditText) bindings[6];
        this.etMatchHost = (EditText) bindings[5];
        this.etMatchName = (EditText) bindings[2];
        this.etMatchRule = (EditText) bindings[23];
        this.etMatchTeamNum = (EditText) bindings[18];
        this.ivMatchPhoto = (ImageView) bindings[10];
        this.llBeisaiSystem = (LinearLayout) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that bind verified on the root, and setRootTag further down
        // attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.rlMatchPhoto = (RelativeLayout) bindings[8];
        // Slot 1 holds the project's own TabCommonView, so the layout must use that class for
        // tab_common_view or this cast fails.
        this.tabCommonView = (TabCommonView) bindings[1];
        this.tvApplyEndTime = (TextView) bindings[20];
        this.tvApplyStartTime = (TextView) bindings[19];
        this.tvGroupType = (TextView) bindings[14];
        this.tvKnockoutType = (TextView) bindings[16];
        this.tvMatchArea = (TextView) bindings[7];
        this.tvMatchContact = (TextView) bindings[3];
        this.tvMatchEndTime = (TextView) bindings[22];
        this.tvMatchKnockout = (TextView) bindings[15];
        this.tvMatchLiansaiSystem = (TextView) bindings[11];
        this.tvMatchPeople = (TextView) bindings[17];
        this.tvMatchSeason = (TextView) bindings[4];
        this.tvMatchStartTime = (TextView) bindings[21];
        this.tvMatchUpPhoto = (TextView) bindings[9];
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind, which then reaches executeBindings.
        invalidateAll();
    }

    @NonNull
    public static ActivityCreateMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation and creates the binding, adding the view to root only
        // when attachToRoot is true.
        return DataBindingUtil.<ActivityCreateMatchBinding>inflate(inflater, R.layout.activity_create_match, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCreateMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated root gets no container layout params. Passing through bind
        // keeps the tag check in this path too.
        return bind(inflater.inflate(R.layout.activity_create_match, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCreateMatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateMatchBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The tag is present only on a root inflated from activity_create_match. Any other view,
        // including one whose tag is null, makes the equals check fail and raises RuntimeException
        // showing the tag it found.
        if (!"layout/activity_create_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateMatchBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags while holding the lock so a concurrent invalidateAll cannot
        // be lost. Nothing is bound afterwards, since the layout has no variables.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs into, the flags with 0x1, which is the only bit this
            // layout uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports a pending pass whenever any bit is set, for example 0x1 after construction
            // until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is accepted and nothing is kept, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }
}
