/*
 * Exposes the chat layout's views as final typed fields: a RecyclerView, an EditText, four
 * ImageViews and two TextViews, plus the LinearLayout root, which is kept private. A caller
 * inflates through one of the static overloads or wraps an existing root with bind. Either way the
 * constructor runs mapBindings once over the tree, assigns the fields from fixed slots, stores
 * this binding on the root and queues a first rebind. No variables are held, so executeBindings
 * only resets the dirty flag and leaves the views as inflated.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityImChatBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 1 to 8 of the mapped array; slot 0 is kept for the root, which is
        // found by its layout tag and not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_chat_more, 3);
        sViewsWithIds.put(R.id.rv_chat, 4);
        sViewsWithIds.put(R.id.iv_chat_voice, 5);
        sViewsWithIds.put(R.id.et_chat, 6);
        sViewsWithIds.put(R.id.iv_send_more, 7);
        sViewsWithIds.put(R.id.tv_send_msg, 8);
    }
    @NonNull
    public final EditText etChat;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivChatMore;
    @NonNull
    public final ImageView ivChatVoice;
    @NonNull
    public final ImageView ivSendMore;
    @NonNull
    public final RecyclerView rvChat;
    @NonNull
    public final TextView tvSendMsg;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at all ones, so hasPendingBindings reports work before invalidateAll in the
     * constructor sets the value to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityImChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 covers slot 0 for the root and slots 1 to 8 from the table; a slot whose view
        // is missing from the tree stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etChat = (EditText) bindings[6];
        this.ivBack = (ImageView) bindings[1];
        this.ivChatMore = (ImageView) bindings[3];
        this.ivChatVoice = (ImageView) bindings[5];
        this.ivSendMore = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvChat = (RecyclerView) bindings[4];
        this.tvSendMsg = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[2];
        // Stores this binding on the root view, so the library can find the binding from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty and requests a first rebind for the newly mapped views.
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
            // Any nonzero bit counts as pending; after executeBindings the value is 0 and this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id without storing anything, since there are no variable
        // fields.
        return true;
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
            // Zeroing the flags under the lock keeps a concurrent invalidateAll from being lost
            // between the read and the reset.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityImChatBinding>inflate(inflater, com.valvovik.football.R.layout.activity_im_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, then passed through the same tag check as any other
        // root.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_im_chat, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityImChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is null or belongs to another layout is rejected before any field is
        // assigned.
        if (!"layout/activity_im_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImChatBinding(bindingComponent, view);
    }

}
