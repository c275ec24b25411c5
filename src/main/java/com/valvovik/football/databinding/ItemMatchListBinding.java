/*
 * Gives typed access to the views of the item_match_list row, where each row holds a home-side
 * block, an away-side block and an empty note. The inflate and bind factories either build the
 * view tree or take an existing one. The constructor then looks up every view once through the id
 * table, so callers read fields instead of searching the tree. No data flows through this class:
 * the dirty flag only records that a pass is pending, and executeBindings clears it without
 * touching any view, so callers set text and visibility on the public fields directly.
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

import com.valvovik.football.R;

/**
 * Binding for one player in a match's home or away line-up: shirt number, name, starter or
 * substitute, and position badge, on the home side or the away side; or the empty note. It has no
 * variables.
 */
public class ItemMatchListBinding extends ViewDataBinding {

    /**
     * No other layouts are included, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the 11 ids fill slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_main_team, 1);
        sViewsWithIds.put(R.id.tv_main_team_clothes_num, 2);
        sViewsWithIds.put(R.id.tv_main_team_player_name, 3);
        sViewsWithIds.put(R.id.tv_main_team_player_position, 4);
        sViewsWithIds.put(R.id.tv_main_team_player_site, 5);
        sViewsWithIds.put(R.id.ll_guest_team, 6);
        sViewsWithIds.put(R.id.tv_guest_team_player_site, 7);
        sViewsWithIds.put(R.id.tv_guest_team_player_position, 8);
        sViewsWithIds.put(R.id.tv_guest_team_player_name, 9);
        sViewsWithIds.put(R.id.tv_guest_team_clothes_num, 10);
        sViewsWithIds.put(R.id.tv_empty, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llGuestTeam;
    @NonNull
    public final android.widget.LinearLayout llMainTeam;
    /**
     * The root LinearLayout in slot 0; it has no entry in the id table and stays private, but
     * getRoot() still returns it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    public final android.widget.TextView tvGuestTeamClothesNum;
    @NonNull
    public final android.widget.TextView tvGuestTeamPlayerName;
    @NonNull
    public final android.widget.TextView tvGuestTeamPlayerPosition;
    @NonNull
    public final android.widget.TextView tvGuestTeamPlayerSite;
    @NonNull
    public final android.widget.TextView tvMainTeamClothesNum;
    @NonNull
    public final android.widget.TextView tvMainTeamPlayerName;
    @NonNull
    public final android.widget.TextView tvMainTeamPlayerPosition;
    @NonNull
    public final android.widget.TextView tvMainTeamPlayerSite;

    public ItemMatchListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and stores each view whose id is in sViewsWithIds
        // in its mapped slot; the size 12 is the root plus 11 ids. For example, tv_empty maps to
        // 11, so bindings[11] becomes tvEmpty.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.llGuestTeam = (android.widget.LinearLayout) bindings[6];
        this.llMainTeam = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checks, so calling bind again on this same view
        // fails that check and throws.
        this.mboundView0.setTag(null);
        this.tvEmpty = (android.widget.TextView) bindings[11];
        this.tvGuestTeamClothesNum = (android.widget.TextView) bindings[10];
        this.tvGuestTeamPlayerName = (android.widget.TextView) bindings[9];
        this.tvGuestTeamPlayerPosition = (android.widget.TextView) bindings[8];
        this.tvGuestTeamPlayerSite = (android.widget.TextView) bindings[7];
        this.tvMainTeamClothesNum = (android.widget.TextView) bindings[2];
        this.tvMainTeamPlayerName = (android.widget.TextView) bindings[3];
        this.tvMainTeamPlayerPosition = (android.widget.TextView) bindings[4];
        this.tvMainTeamPlayerSite = (android.widget.TextView) bindings[5];
        // Attaches this binding to the root view, so DataBindingUtil.getBinding can return it
        // later.
        setRootTag(root);
        // Runs only after every field is assigned, so the scheduled pass never meets an unset
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, so marking everything dirty means setting it to 0x1.
            mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings pass instead of running one inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or from the last invalidateAll, until a pass takes the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted, nothing is stored, and the
        // result is true every time.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the same lock invalidateAll uses, so a flag set
            // while a pass is running is not lost; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the row is added to root; otherwise root only supplies layout
        // params.
        return (ItemMatchListBinding) DataBindingUtil.inflate(inflater, R.layout.item_match_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMatchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container.
        return bind(inflater.inflate(R.layout.item_match_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMatchListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, a null tag, or a root this class has already bound fails
        // here and throws.
        if (!"layout/item_match_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMatchListBinding(bindingComponent, view);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1 before any pass
     * can run.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
