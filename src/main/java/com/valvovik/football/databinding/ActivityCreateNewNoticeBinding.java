/*
 * Holds typed references to the views of the new-notice screen: a toolbar with title and create
 * text, a character-count text, an emoji-capable content editor and a notify-method row under a
 * root LinearLayout. Every inflate and bind path ends in the constructor, which has mapBindings
 * fill an eight-slot array in one walk of the tree, using the slots fixed in sViewsWithIds, and
 * casts each slot into its field. With no layout variables, the dirty-flag methods only track
 * whether a rebind is still pending.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityCreateNewNoticeBinding extends ViewDataBinding {
    /**
     * No included layouts are declared, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_create, 3);
        sViewsWithIds.put(R.id.tv_txt_num, 4);
        sViewsWithIds.put(R.id.et_notice_content, 5);
        sViewsWithIds.put(R.id.rl_notify_method, 6);
        sViewsWithIds.put(R.id.tv_notify_method, 7);
    }

    @NonNull
    public final EmojiEditText etNoticeContent;
    @NonNull
    public final LinearLayout rlNotifyMethod;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCreate;
    @NonNull
    public final TextView tvNotifyMethod;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTxtNum;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Begins as all bits set, then the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityCreateNewNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 is the highest slot, 7 for tv_notify_method, plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etNoticeContent = (EmojiEditText) bindings[5];
        // rl_notify_method is a LinearLayout here despite its name, so a layout change to
        // RelativeLayout must also change the cast below.
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag checked by bind; setRootTag below then links this binding to the
        // root.
        this.rootLayout.setTag(null);
        this.rlNotifyMethod = (LinearLayout) bindings[6];
        this.toolbar = (Toolbar) bindings[1];
        this.tvCreate = (TextView) bindings[3];
        this.tvNotifyMethod = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[2];
        this.tvTxtNum = (TextView) bindings[4];
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
        invalidateAll();
    }

    @NonNull
    public static ActivityCreateNewNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateNewNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and builds the binding, attaching it to root only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityCreateNewNoticeBinding>inflate(inflater, R.layout.activity_create_new_notice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCreateNewNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateNewNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to confirm the tag.
        return bind(inflater.inflate(R.layout.activity_create_new_notice, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCreateNewNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateNewNoticeBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only a root from activity_create_new_notice has this tag. Any other view, or a null tag,
        // fails the check and throws with the tag shown in the message.
        if (!"layout/activity_create_new_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateNewNoticeBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, and the snapshot is then unused
            // because nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
            // True from construction or invalidateAll until the next executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variableId is accepted and nothing is stored, as the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never reports a change.
        return false;
    }
}
