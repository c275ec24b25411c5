/*
 * Binds the match-record layout's views to typed fields so callers reach them without ID lookups.
 * The static table gives each ID'd view a slot, the constructor has mapBindings fill a 26-slot
 * array from the view tree and copies each slot into its field, and the inflate and bind factories
 * are the ways in. No variables or observed fields are handled, so the dirty flag only tracks
 * whether a rebind is pending.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityMatchRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run 1 to 25 because mapBindings puts the root in slot 0. The size 26 passed in the
        // constructor must stay one above the largest slot, so adding a view needs a new slot
        // here, a larger size and a field cast from that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_main_team, 1);
        sViewsWithIds.put(R.id.tv_main_team, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        sViewsWithIds.put(R.id.iv_guest_team, 4);
        sViewsWithIds.put(R.id.tv_guest_team, 5);
        sViewsWithIds.put(R.id.tv_match, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_place, 8);
        sViewsWithIds.put(R.id.tv_format, 9);
        sViewsWithIds.put(R.id.ll_game, 10);
        sViewsWithIds.put(R.id.iv_main_team1, 11);
        sViewsWithIds.put(R.id.iv_vs, 12);
        sViewsWithIds.put(R.id.iv_guest_team1, 13);
        sViewsWithIds.put(R.id.tv_main_team1, 14);
        sViewsWithIds.put(R.id.tv_guest_team1, 15);
        sViewsWithIds.put(R.id.tv_main_jinqiu, 16);
        sViewsWithIds.put(R.id.tv_guest_jinqiu, 17);
        sViewsWithIds.put(R.id.tv_main_zhugong, 18);
        sViewsWithIds.put(R.id.tv_guest_zhugong, 19);
        sViewsWithIds.put(R.id.tv_main_fangui, 20);
        sViewsWithIds.put(R.id.tv_guest_fangui, 21);
        sViewsWithIds.put(R.id.tv_main_huangpai, 22);
        sViewsWithIds.put(R.id.tv_guest_huangpai, 23);
        sViewsWithIds.put(R.id.tv_main_hongpai, 24);
        sViewsWithIds.put(R.id.tv_guest_hongpai, 25);
    }

    /**
     * Starts at -1 with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView ivGuestTeam;
    @NonNull
    public final ImageView ivGuestTeam1;
    @NonNull
    public final ImageView ivMainTeam;
    @NonNull
    public final ImageView ivMainTeam1;
    @NonNull
    public final ImageView ivVs;
    @NonNull
    public final LinearLayout llGame;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvFormat;
    @NonNull
    public final TextView tvGuestFangui;
    @NonNull
    public final TextView tvGuestHongpai;
    @NonNull
    public final TextView tvGuestHuangpai;
    @NonNull
    public final TextView tvGuestJinqiu;
    @NonNull
    public final TextView tvGuestTeam;
    @NonNull
    public final TextView tvGuestTeam1;
    @NonNull
    public final TextView tvGuestZhugong;
    @NonNull
    public final TextView tvMainFangui;
    @NonNull
    public final TextView tvMainHongpai;
    @NonNull
    public final TextView tvMainHuangpai;
    @NonNull
    public final TextView tvMainJinqiu;
    @NonNull
    public final TextView tvMainTeam;
    @NonNull
    public final TextView tvMainTeam1;
    @NonNull
    public final TextView tvMainZhugong;
    @NonNull
    public final TextView tvMatch;
    @NonNull
    public final TextView tvPlace;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvTime;

    public ActivityMatchRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and fills each slot named in sViewsWithIds; with
        // sIncludes null, no included layouts are expanded. If a field's type differs from the
        // view's type in the layout, its cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.ivGuestTeam = (ImageView) bindings[4];
        this.ivGuestTeam1 = (ImageView) bindings[13];
        this.ivMainTeam = (ImageView) bindings[1];
        this.ivMainTeam1 = (ImageView) bindings[11];
        this.ivVs = (ImageView) bindings[12];
        this.llGame = (LinearLayout) bindings[10];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the tag that bind checked, so a second bind on this same root sees a null tag and
        // throws.
        this.rootView.setTag(null);
        this.tvFormat = (TextView) bindings[9];
        this.tvGuestFangui = (TextView) bindings[21];
        this.tvGuestHongpai = (TextView) bindings[25];
        this.tvGuestHuangpai = (TextView) bindings[23];
        this.tvGuestJinqiu = (TextView) bindings[17];
        this.tvGuestTeam = (TextView) bindings[5];
        this.tvGuestTeam1 = (TextView) bindings[15];
        this.tvGuestZhugong = (TextView) bindings[19];
        this.tvMainFangui = (TextView) bindings[20];
        this.tvMainHongpai = (TextView) bindings[24];
        this.tvMainHuangpai = (TextView) bindings[22];
        this.tvMainJinqiu = (TextView) bindings[16];
        this.tvMainTeam = (TextView) bindings[2];
        this.tvMainTeam1 = (TextView) bindings[14];
        this.tvMainZhugong = (TextView) bindings[18];
        this.tvMatch = (TextView) bindings[6];
        this.tvPlace = (TextView) bindings[8];
        this.tvScore = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[7];
        // setRootTag stores this binding on the root under the library's separate key, which
        // DataBindingUtil.getBinding reads, so clearing the plain tag above does not unlink it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        {
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMatchRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMatchRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Parses the layout against root, so its layout params come from that parent, and attaches
        // it when attachToRoot is true.
        return DataBindingUtil.<ActivityMatchRecordBinding>inflate(inflater, R.layout.activity_match_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMatchRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMatchRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes yield no layout params, and
        // then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_match_record, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMatchRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMatchRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or a root whose tag is null or already cleared, fails this
        // equals and throws rather than binding the wrong views.
        if (!"layout/activity_match_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMatchRecordBinding(bindingComponent, view);
    }
}
