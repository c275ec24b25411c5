/*
 * Exposes the root and six child views of an entered-competition row as typed public fields,
 * resolved once by the constructor from a 7-slot array. Construction happens only after bind has
 * matched the root's layout tag, whichever inflate overload is used, and the constructor ends by
 * marking the binding dirty. With no variables, the lock-guarded dirty bit is the only state that
 * changes afterwards.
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
 * Binding for one competition the user's team entered: name with its type icon, player count,
 * area, sign-up deadline, the entered team and the entry status image. The root is exposed as
 * itemView for clicks. It has no variables.
 */
public class ItemCompetition1Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 hold the child ids; the constructor reads tv_competition_team, say, from
        // slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_competition_name, 1);
        sViewsWithIds.put(R.id.tv_competition_system, 2);
        sViewsWithIds.put(R.id.tv_competition_area, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_competition_team, 5);
        sViewsWithIds.put(R.id.iv_status, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout itemView;
    @NonNull
    public final android.widget.ImageView ivStatus;
    @NonNull
    public final android.widget.TextView tvCompetitionArea;
    @NonNull
    public final android.widget.TextView tvCompetitionName;
    @NonNull
    public final android.widget.TextView tvCompetitionSystem;
    @NonNull
    public final android.widget.TextView tvCompetitionTeam;
    @NonNull
    public final android.widget.TextView tvTime;

    public ItemCompetition1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 7 is the six mapped ids plus the root in slot 0; if the layout put another widget
        // type at an id, its cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.itemView = (android.widget.LinearLayout) bindings[0];
        // The root is kept as the public itemView, and its layout marker tag is cleared, so a
        // repeat bind on it throws.
        this.itemView.setTag(null);
        this.ivStatus = (android.widget.ImageView) bindings[6];
        this.tvCompetitionArea = (android.widget.TextView) bindings[3];
        this.tvCompetitionName = (android.widget.TextView) bindings[1];
        this.tvCompetitionSystem = (android.widget.TextView) bindings[2];
        this.tvCompetitionTeam = (android.widget.TextView) bindings[5];
        this.tvTime = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Called last, so the flags go from all ones to the single bit 0x1 and one rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // No variable ids exist, so any call returns true and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read-and-clear sits in one synchronized block, so a flag set by invalidateAll on
            // another thread is either taken now or stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemCompetition1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCompetition1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns the binding for the layout, cast here to this type; the
        // parent supplies layout parameters.
        return (ItemCompetition1Binding) DataBindingUtil.inflate(inflater, R.layout.item_competition1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCompetition1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCompetition1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The two-argument path skips any parent, then goes through the same tag check in bind.
        return bind(inflater.inflate(R.layout.item_competition1, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCompetition1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCompetition1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view with no tag or with another layout's tag, e.g. a root from
        // item_competition, whose tag is "layout/item_competition_0".
        if (!"layout/item_competition1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCompetition1Binding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
