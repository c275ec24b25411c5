/*
 * Wraps an item_my_dynamic_message layout whose LinearLayout root is exposed as itemView, together
 * with eight child views found by id: the head, like, photo and video_but images and the name,
 * content, time and dynamic_content texts. The layout has no variables, so the binding only
 * carries view references. The static inflate and bind paths reach the constructor, which maps the
 * views, links the binding to the root and marks it dirty. Later, executeBindings just resets the
 * flags.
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

public class ItemMyDynamicMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Child ids take slots 1 to 8, and slot 0 is the root, so mapBindings is given a size of 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.iv_like, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.iv_photo, 6);
        sViewsWithIds.put(R.id.tv_dynamic_content, 7);
        sViewsWithIds.put(R.id.iv_video_but, 8);
    }
    // views
    @NonNull
    public final LinearLayout itemView;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final ImageView ivVideoBut;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDynamicContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    public ItemMyDynamicMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Traverses the root once to fill all 9 slots. A view type that does not match a cast
        // below raises ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.itemView = (LinearLayout) bindings[0];
        // Unlike the other layouts, the root is public here, under the name itemView. Its layout
        // tag is still cleared, so bind cannot be repeated on the same view.
        this.itemView.setTag(null);
        this.ivHead = (ImageView) bindings[1];
        this.ivLike = (ImageView) bindings[4];
        this.ivPhoto = (ImageView) bindings[6];
        this.ivVideoBut = (ImageView) bindings[8];
        this.tvContent = (TextView) bindings[3];
        this.tvDynamicContent = (TextView) bindings[7];
        this.tvName = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[5];
        // Associates this binding with the root view.
        setRootTag(root);
        // Marks the binding dirty from the start, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only defined flag and means refresh everything; nothing else ever
                // sets a bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True as long as invalidateAll has run without a following executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding declares no variables; any id returns true and nothing is stored.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, because no observable fields are registered.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // Takes and resets the flags under the lock so a concurrent invalidateAll is not
        // overwritten mid-swap. No views change afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMyDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil applies root and attachToRoot and returns the binding for this layout.
        return DataBindingUtil.<ItemMyDynamicMessageBinding>inflate(inflater, R.layout.item_my_dynamic_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyDynamicMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind to verify the layout tag.
        return bind(inflater.inflate(R.layout.item_my_dynamic_message, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMyDynamicMessageBinding bind(@NonNull View view) {
        // Uses the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyDynamicMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a null tag, with a
        // RuntimeException that names the tag it found.
        if (!"layout/item_my_dynamic_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyDynamicMessageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
