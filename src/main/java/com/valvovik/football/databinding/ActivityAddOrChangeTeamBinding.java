/*
 * Binds the views of the activity_add_or_change_team layout to three click listeners: one for the
 * submit button, one for the team logo area and one for the city row. Callers get an instance
 * through inflate or bind, then assign listeners with the setters or setVariable. Each assignment
 * sets a bit in mDirtyFlags and requests a rebind. The rebind later runs executeBindings, which
 * takes and clears the flags under the object lock and attaches only the listeners whose bits are
 * set. The other public view fields are only assigned in the constructor and are left for callers
 * to use directly.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.view.OnNoDoubleClickListener;

public class ActivityAddOrChangeTeamBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 5 to 13 of the bindings array by view id. Slots 0 to 4 are found through the
     * layout's binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * One listener shared by the city row and its text view, tracked by dirty bit 0x1.
     */
    @Nullable
    private OnNoDoubleClickListener mTeamCityClick;
    @Nullable
    private OnNoDoubleClickListener mAddOrChangeSubmitClick;
    @NonNull
    public final TextView btnAddOrChange;
    @NonNull
    public final EditText etTeamDeclaration;
    @NonNull
    public final EditText etTeamName;
    @NonNull
    public final ImageView icLogoRight;
    @NonNull
    public final ImageView ivCityRight;
    @NonNull
    public final ImageView ivTeamLogo;
    @Nullable
    private OnNoDoubleClickListener mAddOrChangeTeamLogoClick;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Bits are 0x1 for city, 0x2 for submit, 0x4 for logo and 0x8 for a full rebind. The initial
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout rlTeamCity;
    @NonNull
    public final LinearLayout rlTeamSports;
    @NonNull
    public final TextView tvTeamCity;
    @NonNull
    public final TextView tvTeamSports;
    @NonNull
    public final TextView tvTeamSportsDetail;
    @NonNull
    public final TextView tvTeamXuanyan;

    static {
        sViewsWithIds.put(R.id.iv_team_logo, 5);
        sViewsWithIds.put(R.id.ic_logo_right, 6);
        sViewsWithIds.put(R.id.et_team_name, 7);
        sViewsWithIds.put(R.id.iv_city_right, 8);
        sViewsWithIds.put(R.id.rl_team_sports, 9);
        sViewsWithIds.put(R.id.tv_team_sports, 10);
        sViewsWithIds.put(R.id.tv_team_sports_detail, 11);
        sViewsWithIds.put(R.id.tv_team_xuanyan, 12);
        sViewsWithIds.put(R.id.et_team_declaration, 13);
    }

    public ActivityAddOrChangeTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 14 views. Each cast below must match the view at that index, or construction
        // fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnAddOrChange = (TextView) bindings[4];
        // Views found through binding tags have the tag cleared once they are mapped.
        this.btnAddOrChange.setTag(null);
        this.etTeamDeclaration = (EditText) bindings[13];
        this.etTeamName = (EditText) bindings[7];
        this.icLogoRight = (ImageView) bindings[6];
        this.ivCityRight = (ImageView) bindings[8];
        this.ivTeamLogo = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlTeamCity = (RelativeLayout) bindings[2];
        this.rlTeamCity.setTag(null);
        this.rlTeamSports = (LinearLayout) bindings[9];
        this.tvTeamCity = (TextView) bindings[3];
        this.tvTeamCity.setTag(null);
        this.tvTeamSports = (TextView) bindings[10];
        this.tvTeamSportsDetail = (TextView) bindings[11];
        this.tvTeamXuanyan = (TextView) bindings[12];
        setRootTag(root);
        // Schedules the first executeBindings, so all three listeners are applied once even if
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because every mask in executeBindings includes 0x8,
                // so this one bit makes all blocks run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.teamCityClick == variableId) {
            setTeamCityClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.addOrChangeSubmitClick == variableId) {
            setAddOrChangeSubmitClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.addOrChangeTeamLogoClick == variableId) {
            setAddOrChangeTeamLogoClick((OnNoDoubleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, marks bit 0x1, notifies property observers and schedules a rebind. The
     * views themselves change only later, in executeBindings.
     */
    public void setTeamCityClick(@Nullable OnNoDoubleClickListener TeamCityClick) {
        this.mTeamCityClick = TeamCityClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.teamCityClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getTeamCityClick() {
        return mTeamCityClick;
    }
    /**
     * Same sequence as the city setter, using bit 0x2.
     */
    public void setAddOrChangeSubmitClick(@Nullable OnNoDoubleClickListener AddOrChangeSubmitClick) {
        this.mAddOrChangeSubmitClick = AddOrChangeSubmitClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.addOrChangeSubmitClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getAddOrChangeSubmitClick() {
        return mAddOrChangeSubmitClick;
    }
    /**
     * Same sequence, using bit 0x4.
     */
    public void setAddOrChangeTeamLogoClick(@Nullable OnNoDoubleClickListener AddOrChangeTeamLogoClick) {
        this.mAddOrChangeTeamLogoClick = AddOrChangeTeamLogoClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.addOrChangeTeamLogoClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getAddOrChangeTeamLogoClick() {
        return mAddOrChangeTeamLogoClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a concurrent setter either lands
            // in this pass or leaves a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // teamCityClick
        final OnNoDoubleClickListener teamCityClickJavaLangObjectNullOnNoDoubleClickListener = mTeamCityClick;
        // addOrChangeSubmitClick
        final OnNoDoubleClickListener addOrChangeSubmitClickJavaLangObjectNullOnNoDoubleClickListener = mAddOrChangeSubmitClick;
        // addOrChangeTeamLogoClick
        final OnNoDoubleClickListener addOrChangeTeamLogoClickJavaLangObjectNullOnNoDoubleClickListener = mAddOrChangeTeamLogoClick;

        // 0xa is the submit bit 0x2 plus 0x8. After only setAddOrChangeSubmitClick, dirtyFlags is
        // 0x2, so just this block runs. After invalidateAll it is 0x8, so all three blocks run.
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnAddOrChange.setOnClickListener(addOrChangeSubmitClickJavaLangObjectNullOnNoDoubleClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc pairs the logo bit 0x4 with 0x8. The handler goes on the container in slot 1,
            // not on ivTeamLogo.
            this.mboundView1.setOnClickListener(addOrChangeTeamLogoClickJavaLangObjectNullOnNoDoubleClickListener);
        }
        // 0x9 is 0x1 plus 0x8. The row and its text view receive the same listener, so a tap on
        // either reaches it.
        if ((dirtyFlags & 0x9L) != 0) {
            this.rlTeamCity.setOnClickListener(teamCityClickJavaLangObjectNullOnNoDoubleClickListener);
            this.tvTeamCity.setOnClickListener(teamCityClickJavaLangObjectNullOnNoDoubleClickListener);
        }
    }

    @NonNull
    public static ActivityAddOrChangeTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddOrChangeTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout, attaching to root only when
        // attachToRoot is true.
        return (ActivityAddOrChangeTeamBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_or_change_team, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddOrChangeTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddOrChangeTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_add_or_change_team, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddOrChangeTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddOrChangeTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag. Any other tag, or none, raises a
        // RuntimeException naming the tag found.
        if (!"layout/activity_add_or_change_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddOrChangeTeamBinding(bindingComponent, view);
    }
}
