/*
 * Binds the create-topic screen's layout to typed view fields. The static block maps five view ids
 * to slot numbers, and the constructor has mapBindings fill a six-slot array, then casts each slot
 * into a field. The static inflate and bind methods are the ways to obtain an instance. No
 * variables are declared, so mDirtyFlags only records whether a rebind is pending, and
 * executeBindings just resets it.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.text.emoji.widget.EmojiEditText;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityCreateTopicBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EmojiEditText etTopicIntroduce;
    @NonNull
    public final EditText etTopicTitle;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCreate;
    @NonNull
    public final TextView tvTitle;

    static {
        sIncludes = null;
        // Each entry pairs a view id with the index of the bindings array that mapBindings fills
        // with that view. Index 0 is taken by the root, so slots run 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_create, 3);
        sViewsWithIds.put(R.id.et_topic_title, 4);
        sViewsWithIds.put(R.id.et_topic_introduce, 5);
    }

    public ActivityCreateTopicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 covers indices 0 to 5, one more than the highest slot registered in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etTopicIntroduce = (EmojiEditText) bindings[5];
        this.etTopicTitle = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind matched on, now that the views are mapped.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tvCreate = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 from the field initializer with a single dirty bit, so
            // hasPendingBindings reports true until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flags under the lock is the whole binding pass, since no view here
            // depends on a variable.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally into the parent, and creates the binding
        // for it; the cast narrows that result to this class.
        return (ActivityCreateTopicBinding) DataBindingUtil.inflate(inflater, R.layout.activity_create_topic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root's layout
        // tag is checked.
        return bind(inflater.inflate(R.layout.activity_create_topic, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCreateTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateTopicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view, including one with no
        // tag, reaches the exception, whose message shows the tag that was found (null when
        // absent).
        if ("layout/activity_create_topic_0".equals(view.getTag())) {
            return new ActivityCreateTopicBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
