/*
 * Connects the activity_create_sports_place layout to thirteen OnNoDoubleClickListener variables,
 * and each variable is attached to exactly one clickable view. Each setter stores its listener,
 * sets one bit in mDirtyFlags, notifies observers and asks for a rebind. executeBindings later
 * takes a copy of those bits under the lock and clears them. It then re-attaches only the
 * listeners whose own bit, or the shared invalidate bit 0x2000, is set. Views that have no
 * variable are only fetched out of the mapBindings array by index. Instances come from the static
 * inflate and bind factories, and bind checks the root view's tag first.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.ToggleRadioButton;

/**
 * Holds two kinds of final view references: those at array indexes 0 to 13, which the layout tags
 * for binding, and those at indexes 14 to 35, which are found through the id table below. It also
 * holds one listener field per variable, all guarded by the instance lock through mDirtyFlags.
 */
public class ActivityCreateSportsPlaceBinding extends ViewDataBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array. The
     * slots run from 14 to 35, right after the 0 to 13 slots that the tagged views fill. Every
     * slot must stay below the array size of 36 passed to mapBindings in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.tv_guide, 16);
        sViewsWithIds.put(R.id.tv_my_equipment, 17);
        sViewsWithIds.put(R.id.et_place_name, 18);
        sViewsWithIds.put(R.id.tv_sports_place, 19);
        sViewsWithIds.put(R.id.rg_pasture, 20);
        sViewsWithIds.put(R.id.rb_tame_pasture, 21);
        sViewsWithIds.put(R.id.rb_native_pasture, 22);
        sViewsWithIds.put(R.id.tv_left_far_lon, 23);
        sViewsWithIds.put(R.id.tv_left_far_lat, 24);
        sViewsWithIds.put(R.id.ll_btn_left_far, 25);
        sViewsWithIds.put(R.id.ll_btn_left_near, 26);
        sViewsWithIds.put(R.id.tv_left_near_log, 27);
        sViewsWithIds.put(R.id.tv_left_near_lat, 28);
        sViewsWithIds.put(R.id.tv_right_far_log, 29);
        sViewsWithIds.put(R.id.tv_right_far_lat, 30);
        sViewsWithIds.put(R.id.ll_btn_right_far, 31);
        sViewsWithIds.put(R.id.ll_btn_right_near, 32);
        sViewsWithIds.put(R.id.tv_right_near_lon, 33);
        sViewsWithIds.put(R.id.tv_right_near_lat, 34);
        sViewsWithIds.put(R.id.tv_create_place_help, 35);
    }
    // views
    @NonNull
    public final TextView btnSave;
    /**
     * Found through the id table at slot 18. No variable drives it, so this binding never changes
     * it after construction.
     */
    @NonNull
    public final EditText etPlaceName;
    @NonNull
    public final ImageView ivResetLeftFar;
    @NonNull
    public final ImageView ivResetLeftNear;
    @NonNull
    public final ImageView ivResetRightFar;
    @NonNull
    public final ImageView ivResetRightNear;
    @NonNull
    public final ImageView ivSureLeftFar;
    @NonNull
    public final ImageView ivSureLeftNear;
    @NonNull
    public final ImageView ivSureRightFar;
    @NonNull
    public final ImageView ivSureRightNear;
    /**
     * These four button rows come from id slots 25, 26, 31 and 32 and get no listener here. Click
     * listeners go to the llLayout containers instead.
     */
    @NonNull
    public final LinearLayout llBtnLeftFar;
    @NonNull
    public final LinearLayout llBtnLeftNear;
    @NonNull
    public final LinearLayout llBtnRightFar;
    @NonNull
    public final LinearLayout llBtnRightNear;
    @NonNull
    public final LinearLayout llLayoutLeftFar;
    @NonNull
    public final LinearLayout llLayoutLeftNear;
    @NonNull
    public final LinearLayout llLayoutRightFar;
    @NonNull
    public final LinearLayout llLayoutRightNear;
    // variables
    @Nullable
    private OnNoDoubleClickListener mOnLlLeftFarClick;
    @Nullable
    private OnNoDoubleClickListener mOnLlLeftNearClick;
    @Nullable
    private OnNoDoubleClickListener mOnLlRightFarClick;
    @Nullable
    private OnNoDoubleClickListener mOnLlRightNearClick;
    @Nullable
    private OnNoDoubleClickListener mOnResetLeftFarClick;
    @Nullable
    private OnNoDoubleClickListener mOnResetLeftNearClick;
    @Nullable
    private OnNoDoubleClickListener mOnResetRightFarClick;
    @Nullable
    private OnNoDoubleClickListener mOnResetRightNearClick;
    @Nullable
    private OnNoDoubleClickListener mOnSureLeftFarClick;
    @Nullable
    private OnNoDoubleClickListener mOnSureLeftNearClick;
    @Nullable
    private OnNoDoubleClickListener mOnSureRightFarClick;
    @Nullable
    private OnNoDoubleClickListener mOnSureRightNearClick;
    /**
     * Although its name says TvSave, executeBindings attaches this listener to btnSave.
     */
    @Nullable
    private OnNoDoubleClickListener mOnTvSaveClick;

    /**
     * Passes 0 to the superclass because the layout observes no fields, which is why onFieldChange
     * never has work to do. The constructor then casts each array slot to its view type in place.
     */
    public ActivityCreateSportsPlaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 36 equals the 14 tagged slots (0 to 13) plus the 22 id-mapped slots (14 to 35).
        // mapBindings walks the root's tree and puts each view into the slot given by its tag or
        // by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.btnSave = (TextView) bindings[13];
        // Clearing the tag removes the binding marker from a view in slots 1 to 13 once it has
        // been found. Views found by id keep their tags.
        this.btnSave.setTag(null);
        this.etPlaceName = (EditText) bindings[18];
        this.ivResetLeftFar = (ImageView) bindings[2];
        this.ivResetLeftFar.setTag(null);
        this.ivResetLeftNear = (ImageView) bindings[4];
        this.ivResetLeftNear.setTag(null);
        this.ivResetRightFar = (ImageView) bindings[8];
        this.ivResetRightFar.setTag(null);
        this.ivResetRightNear = (ImageView) bindings[10];
        this.ivResetRightNear.setTag(null);
        this.ivSureLeftFar = (ImageView) bindings[3];
        this.ivSureLeftFar.setTag(null);
        this.ivSureLeftNear = (ImageView) bindings[5];
        this.ivSureLeftNear.setTag(null);
        this.ivSureRightFar = (ImageView) bindings[9];
        this.ivSureRightFar.setTag(null);
        this.ivSureRightNear = (ImageView) bindings[11];
        this.ivSureRightNear.setTag(null);
        this.llBtnLeftFar = (LinearLayout) bindings[25];
        this.llBtnLeftNear = (LinearLayout) bindings[26];
        this.llBtnRightFar = (LinearLayout) bindings[31];
        this.llBtnRightNear = (LinearLayout) bindings[32];
        this.llLayoutLeftFar = (LinearLayout) bindings[1];
        this.llLayoutLeftFar.setTag(null);
        this.llLayoutLeftNear = (LinearLayout) bindings[6];
        this.llLayoutLeftNear.setTag(null);
        this.llLayoutRightFar = (LinearLayout) bindings[7];
        this.llLayoutRightFar.setTag(null);
        this.llLayoutRightNear = (LinearLayout) bindings[12];
        this.llLayoutRightNear.setTag(null);
        // Slot 0 is always the layout root, and it is kept private because it carries no id.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbNativePasture = (ToggleRadioButton) bindings[22];
        this.rbTamePasture = (ToggleRadioButton) bindings[21];
        this.rgPasture = (RadioGroup) bindings[20];
        this.toolbar = (Toolbar) bindings[14];
        this.tvCreatePlaceHelp = (TextView) bindings[35];
        this.tvGuide = (TextView) bindings[16];
        this.tvLeftFarLat = (TextView) bindings[24];
        this.tvLeftFarLon = (TextView) bindings[23];
        this.tvLeftNearLat = (TextView) bindings[28];
        this.tvLeftNearLog = (TextView) bindings[27];
        this.tvMyEquipment = (TextView) bindings[17];
        this.tvRightFarLat = (TextView) bindings[30];
        this.tvRightFarLog = (TextView) bindings[29];
        this.tvRightNearLat = (TextView) bindings[34];
        this.tvRightNearLon = (TextView) bindings[33];
        this.tvSportsPlace = (TextView) bindings[19];
        this.tvTitle = (TextView) bindings[15];
        // Tags the root so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets the invalidate bit, so the first executeBindings attaches all thirteen listeners,
        // including null ones that clear any existing click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of ORing into them. Bit 13 is part of every mask in
        // executeBindings, so every single-variable bit would be redundant anyway.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings instead of running it right away, so several setter calls made
        // before the next frame are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use. Any set bit, including the
        // invalidate bit after construction, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onSureRightFarClick == variableId) {
            setOnSureRightFarClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onResetRightFarClick == variableId) {
            setOnResetRightFarClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlRightNearClick == variableId) {
            setOnLlRightNearClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlLeftFarClick == variableId) {
            setOnLlLeftFarClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlLeftNearClick == variableId) {
            setOnLlLeftNearClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onSureRightNearClick == variableId) {
            setOnSureRightNearClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onTvSaveClick == variableId) {
            setOnTvSaveClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onSureLeftNearClick == variableId) {
            setOnSureLeftNearClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onResetLeftNearClick == variableId) {
            setOnResetLeftNearClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlRightFarClick == variableId) {
            setOnLlRightFarClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onSureLeftFarClick == variableId) {
            setOnSureLeftFarClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onResetRightNearClick == variableId) {
            setOnResetRightNearClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onResetLeftFarClick == variableId) {
            setOnResetLeftFarClick((OnNoDoubleClickListener) variable);
        }
        else {
            // Unknown ids fall through to here and change no state.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the field before setting the bit, so any pass that sees the bit also reads the new
     * value. For example, the flags 0x1 reach only the 0x2001 mask, so only ivSureRightFar is
     * rebound.
     */
    public void setOnSureRightFarClick(@Nullable OnNoDoubleClickListener OnSureRightFarClick) {
        this.mOnSureRightFarClick = OnSureRightFarClick;
        synchronized(this) {
            // Uses the same lock as executeBindings, so a bit set while a pass is running stays
            // for the next pass and is never wiped by it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onSureRightFarClick);
        super.requestRebind();
    }

    /**
     * Returns the stored value even before executeBindings has attached it to the view.
     */
    @Nullable
    public OnNoDoubleClickListener getOnSureRightFarClick() {
        return mOnSureRightFarClick;
    }

    /**
     * Bit 0x2 selects ivResetRightFar through the mask 0x2002.
     */
    public void setOnResetRightFarClick(@Nullable OnNoDoubleClickListener OnResetRightFarClick) {
        this.mOnResetRightFarClick = OnResetRightFarClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onResetRightFarClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnResetRightFarClick() {
        return mOnResetRightFarClick;
    }

    /**
     * Bit 0x4 selects llLayoutRightNear through the mask 0x2004.
     */
    public void setOnLlRightNearClick(@Nullable OnNoDoubleClickListener OnLlRightNearClick) {
        this.mOnLlRightNearClick = OnLlRightNearClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onLlRightNearClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnLlRightNearClick() {
        return mOnLlRightNearClick;
    }

    /**
     * Bit 0x8 selects llLayoutLeftFar through the mask 0x2008.
     */
    public void setOnLlLeftFarClick(@Nullable OnNoDoubleClickListener OnLlLeftFarClick) {
        this.mOnLlLeftFarClick = OnLlLeftFarClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onLlLeftFarClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnLlLeftFarClick() {
        return mOnLlLeftFarClick;
    }

    /**
     * Bit 0x10 selects llLayoutLeftNear through the mask 0x2010.
     */
    public void setOnLlLeftNearClick(@Nullable OnNoDoubleClickListener OnLlLeftNearClick) {
        this.mOnLlLeftNearClick = OnLlLeftNearClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onLlLeftNearClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnLlLeftNearClick() {
        return mOnLlLeftNearClick;
    }

    /**
     * Bit 0x20 selects ivSureRightNear through the mask 0x2020.
     */
    public void setOnSureRightNearClick(@Nullable OnNoDoubleClickListener OnSureRightNearClick) {
        this.mOnSureRightNearClick = OnSureRightNearClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onSureRightNearClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnSureRightNearClick() {
        return mOnSureRightNearClick;
    }

    /**
     * Bit 0x40 selects btnSave through the mask 0x2040.
     */
    public void setOnTvSaveClick(@Nullable OnNoDoubleClickListener OnTvSaveClick) {
        this.mOnTvSaveClick = OnTvSaveClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onTvSaveClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnTvSaveClick() {
        return mOnTvSaveClick;
    }

    /**
     * Bit 0x80 selects ivSureLeftNear through the mask 0x2080.
     */
    public void setOnSureLeftNearClick(@Nullable OnNoDoubleClickListener OnSureLeftNearClick) {
        this.mOnSureLeftNearClick = OnSureLeftNearClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onSureLeftNearClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnSureLeftNearClick() {
        return mOnSureLeftNearClick;
    }

    /**
     * Bit 0x100 selects ivResetLeftNear through the mask 0x2100.
     */
    public void setOnResetLeftNearClick(@Nullable OnNoDoubleClickListener OnResetLeftNearClick) {
        this.mOnResetLeftNearClick = OnResetLeftNearClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onResetLeftNearClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnResetLeftNearClick() {
        return mOnResetLeftNearClick;
    }

    /**
     * Bit 0x200 selects llLayoutRightFar through the mask 0x2200.
     */
    public void setOnLlRightFarClick(@Nullable OnNoDoubleClickListener OnLlRightFarClick) {
        this.mOnLlRightFarClick = OnLlRightFarClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onLlRightFarClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnLlRightFarClick() {
        return mOnLlRightFarClick;
    }

    /**
     * Bit 0x400 selects ivSureLeftFar through the mask 0x2400.
     */
    public void setOnSureLeftFarClick(@Nullable OnNoDoubleClickListener OnSureLeftFarClick) {
        this.mOnSureLeftFarClick = OnSureLeftFarClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onSureLeftFarClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnSureLeftFarClick() {
        return mOnSureLeftFarClick;
    }

    /**
     * Bit 0x800 selects ivResetRightNear through the mask 0x2800.
     */
    public void setOnResetRightNearClick(@Nullable OnNoDoubleClickListener OnResetRightNearClick) {
        this.mOnResetRightNearClick = OnResetRightNearClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.onResetRightNearClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnResetRightNearClick() {
        return mOnResetRightNearClick;
    }

    /**
     * Bit 0x1000 is the highest variable bit, directly below the invalidate bit 0x2000. It selects
     * ivResetLeftFar through the mask 0x3000.
     */
    public void setOnResetLeftFarClick(@Nullable OnNoDoubleClickListener OnResetLeftFarClick) {
        this.mOnResetLeftFarClick = OnResetLeftFarClick;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.onResetLeftFarClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnResetLeftFarClick() {
        return mOnResetLeftFarClick;
    }

    /**
     * The superclass was given 0 observed fields, so no field change can arrive here. It always
     * answers false, meaning no rebind is triggered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and resets them in one locked step. A setter that runs after this point
        // marks its bit for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnNoDoubleClickListener onSureRightFarClick = null;
        OnNoDoubleClickListener onResetRightFarClick = null;
        OnNoDoubleClickListener onLlRightNearClick = null;
        OnNoDoubleClickListener onLlLeftFarClick = null;
        OnNoDoubleClickListener onLlLeftNearClick = null;
        OnNoDoubleClickListener onSureRightNearClick = null;
        OnNoDoubleClickListener onTvSaveClick = null;
        OnNoDoubleClickListener onSureLeftNearClick = null;
        OnNoDoubleClickListener onResetLeftNearClick = null;
        OnNoDoubleClickListener onLlRightFarClick = null;
        OnNoDoubleClickListener onSureLeftFarClick = null;
        OnNoDoubleClickListener onResetRightNearClick = null;
        OnNoDoubleClickListener onResetLeftFarClick = null;

        // Reads all thirteen fields whatever the flags say. Only the masks below decide which of
        // these values reach a view.
        onSureRightFarClick = mOnSureRightFarClick;
        onResetRightFarClick = mOnResetRightFarClick;
        onLlRightNearClick = mOnLlRightNearClick;
        onLlLeftFarClick = mOnLlLeftFarClick;
        onLlLeftNearClick = mOnLlLeftNearClick;
        onSureRightNearClick = mOnSureRightNearClick;
        onTvSaveClick = mOnTvSaveClick;
        onSureLeftNearClick = mOnSureLeftNearClick;
        onResetLeftNearClick = mOnResetLeftNearClick;
        onLlRightFarClick = mOnLlRightFarClick;
        onSureLeftFarClick = mOnSureLeftFarClick;
        onResetRightNearClick = mOnResetRightNearClick;
        onResetLeftFarClick = mOnResetLeftFarClick;

        // 0x2040 combines the save bit 0x40 with the invalidate bit 0x2000. For example, after
        // only setOnTvSaveClick the flags are 0x40, and 0x40 & 0x2040 = 0x40, which is not 0, so
        // the listener is attached. After invalidateAll the flags are 0x2000, which also passes.
        if ((dirtyFlags & 0x2040L) != 0) {
            this.btnSave.setOnClickListener(onTvSaveClick);
        }
        // 0x3000 combines the bit 0x1000 with 0x2000.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.ivResetLeftFar.setOnClickListener(onResetLeftFarClick);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            this.ivResetLeftNear.setOnClickListener(onResetLeftNearClick);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            this.ivResetRightFar.setOnClickListener(onResetRightFarClick);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.ivResetRightNear.setOnClickListener(onResetRightNearClick);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            this.ivSureLeftFar.setOnClickListener(onSureLeftFarClick);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            this.ivSureLeftNear.setOnClickListener(onSureLeftNearClick);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            this.ivSureRightFar.setOnClickListener(onSureRightFarClick);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            this.ivSureRightNear.setOnClickListener(onSureRightNearClick);
        }
        // The listener goes on the llLayout container that holds the row, not on the llBtn row
        // itself.
        if ((dirtyFlags & 0x2008L) != 0) {
            this.llLayoutLeftFar.setOnClickListener(onLlLeftFarClick);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            this.llLayoutLeftNear.setOnClickListener(onLlLeftNearClick);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            this.llLayoutRightFar.setOnClickListener(onLlRightFarClick);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.llLayoutRightNear.setOnClickListener(onLlRightNearClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onSureRightFarClick
        flag 1 (0x2L): onResetRightFarClick
        flag 2 (0x4L): onLlRightNearClick
        flag 3 (0x8L): onLlLeftFarClick
        flag 4 (0x10L): onLlLeftNearClick
        flag 5 (0x20L): onSureRightNearClick
        flag 6 (0x40L): onTvSaveClick
        flag 7 (0x80L): onSureLeftNearClick
        flag 8 (0x100L): onResetLeftNearClick
        flag 9 (0x200L): onLlRightFarClick
        flag 10 (0x400L): onSureLeftFarClick
        flag 11 (0x800L): onResetRightNearClick
        flag 12 (0x1000L): onResetLeftFarClick
        flag 13 (0x2000L): invalidateAll
    flag mapping end*/
    @NonNull
    public final ToggleRadioButton rbNativePasture;
    /**
     * The pasture radio group and its two buttons come only from id slots 20 to 22. This binding
     * sets no listener or state on them.
     */
    @NonNull
    public final ToggleRadioButton rbTamePasture;
    @NonNull
    public final RadioGroup rgPasture;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCreatePlaceHelp;
    @NonNull
    public final TextView tvGuide;
    @NonNull
    public final TextView tvLeftFarLat;
    @NonNull
    public final TextView tvLeftFarLon;
    @NonNull
    public final TextView tvLeftNearLat;
    @NonNull
    public final TextView tvLeftNearLog;
    @NonNull
    public final TextView tvMyEquipment;
    @NonNull
    public final TextView tvRightFarLat;
    @NonNull
    public final TextView tvRightFarLog;
    @NonNull
    public final TextView tvRightNearLat;
    @NonNull
    public final TextView tvRightNearLon;
    @NonNull
    public final TextView tvSportsPlace;
    @NonNull
    public final TextView tvTitle;
    /**
     * Kept private so callers reach the root through the binding's root view instead.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Uses the app-wide default DataBindingComponent.
     */
    @NonNull
    public static ActivityCreateSportsPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateSportsPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCreateSportsPlaceBinding>inflate(inflater, R.layout.activity_create_sports_place, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreateSportsPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent view group, so the root's layout parameters are not resolved
        // against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateSportsPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_create_sports_place, null, false), bindingComponent);
    }
    /**
     * Wraps a view that is already inflated, using the default component.
     */
    @NonNull
    public static ActivityCreateSportsPlaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateSportsPlaceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_create_sports_place_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The component may be null, and it is passed through unchanged to the constructor and
        // then to mapBindings.
        return new ActivityCreateSportsPlaceBinding(bindingComponent, view);
    }
}
