/*
 * Exposes the score entry screen's toolbar text, player list and empty-state views as typed
 * fields, collected by id when the layout is bound. The constructor is the only place these fields
 * are filled, and every inflate and bind factory reaches it. The bind path gets there only after
 * checking the root's tag. With no variables, the bind pass only clears the pending flag that the
 * constructor sets.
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
 * Binding for the player score entry screen: the confirm text in the toolbar, the list of players,
 * and the empty view with its hint and its submit-roster button. No variables.
 */
public class ActivityPlayerDataSetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five ids fill slots 1 to 5, one per public field. Slot 0 is the root, which needs no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_right, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
        sViewsWithIds.put(R.id.empty_click, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView emptyClick;
    @NonNull
    public final android.widget.LinearLayout emptyView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    public final android.widget.TextView tvRight;

    public ActivityPlayerDataSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the root plus the five id slots; an id added to the table without raising this
        // count would not fit the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag after mapping means a later bind call on this same view throws
        // rather than building a second binding over it.
        this.mboundView0.setTag(null);
        this.tvRight = (android.widget.TextView) bindings[1];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.emptyView = (android.widget.LinearLayout) bindings[3];
        this.tvEmpty = (android.widget.TextView) bindings[4];
        this.emptyClick = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // The last step flags a full rebind and schedules it, so the fields are all set before any
        // pass can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the full-rebind bit, the only flag this binding has.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so an invalidateAll racing with the pass
        // is either consumed now or left pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPlayerDataSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerDataSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns the binding for this layout id, so the cast holds as
        // long as the layout maps to this class.
        return (ActivityPlayerDataSetBinding) DataBindingUtil.inflate(inflater, R.layout.activity_player_data_set, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPlayerDataSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerDataSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes are not applied; bind then checks the
        // tag before constructing.
        return bind(inflater.inflate(R.layout.activity_player_data_set, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPlayerDataSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerDataSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root other than a freshly inflated one from this layout fails here with a
        // RuntimeException, including a root an earlier bind already consumed.
        if (!"layout/activity_player_data_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlayerDataSetBinding(bindingComponent, view);
    }

    /**
     * All ones before construction; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
