/*
 * Exposes the four text views of a team notice row as typed fields. A direct bind, or the
 * parentless inflate, reaches the constructor. There mapBindings builds a five-slot array keyed by
 * sViewsWithIds, and each slot is cast into its field. The root LinearLayout is kept private, and
 * with no bound expressions the rebind cycle only clears one dirty bit.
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
 * Binding for one notice in the team notice list: the text, the poster, the time and the read
 * count. It has no variables.
 */
public class ItemTeamNoticeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views take slots 1 to 4 and the root takes slot 0, hence the 5 in the constructor.
        // For example, tv_read_num at 4 is read back as bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_publish_name, 2);
        sViewsWithIds.put(R.id.tv_publish_time, 3);
        sViewsWithIds.put(R.id.tv_read_num, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvPublishName;
    @NonNull
    public final android.widget.TextView tvPublishTime;
    @NonNull
    public final android.widget.TextView tvReadNum;

    public ItemTeamNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After this the root's tag is null, so passing the same view to bind again throws.
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        this.tvPublishName = (android.widget.TextView) bindings[2];
        this.tvPublishTime = (android.widget.TextView) bindings[3];
        this.tvReadNum = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, during which no view changes.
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
        // Any variable id is reported as set, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to zero under the same lock that invalidateAll and hasPendingBindings
        // use, so hasPendingBindings turns false after this.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTeamNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Can attach the new root to the given parent. The result is cast on the assumption that
        // DataBindingUtil maps this layout id to this class.
        return (ItemTeamNoticeBinding) DataBindingUtil.inflate(inflater, R.layout.item_team_notice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTeamNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_team_notice, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTeamNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal the marker the layout root was built with. Anything else, including
        // the null left by an earlier bind, raises a RuntimeException naming the tag it found.
        if (!"layout/item_team_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTeamNoticeBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
