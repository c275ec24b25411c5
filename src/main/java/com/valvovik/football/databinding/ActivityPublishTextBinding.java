/*
 * Gives typed access to the views of the activity_publish_text layout through the Android data
 * binding base class. Callers get an instance from the inflate overloads or from bind. The inflate
 * overloads either go through DataBindingUtil or inflate the layout directly and hand the root to
 * bind. bind refuses a root whose layout tag differs. The constructor resolves twenty slots with
 * mapBindings, using the id-to-slot table built in the static block, and casts each into a final
 * field. There are no bound variables, so executeBindings only clears the dirty mask.
 */
package com.valvovik.football.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.valvovik.football.R;

public class ActivityPublishTextBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so nothing is passed for includes.
        sIncludes = null;
        // Each id maps to a fixed slot in the bindings array. The slots run from 1 to 19, because
        // slot 0 belongs to the unnamed root. Reordering these entries means the constructor's
        // indexes must change to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_publish, 3);
        sViewsWithIds.put(R.id.ic_decorate, 4);
        sViewsWithIds.put(R.id.et_content, 5);
        sViewsWithIds.put(R.id.tv_add_topic, 6);
        sViewsWithIds.put(R.id.ll_forward, 7);
        sViewsWithIds.put(R.id.iv_image, 8);
        sViewsWithIds.put(R.id.tv_forward_name, 9);
        sViewsWithIds.put(R.id.tv_forward_content, 10);
        sViewsWithIds.put(R.id.cb_pinglun, 11);
        sViewsWithIds.put(R.id.gridView, 12);
        sViewsWithIds.put(R.id.view_line1, 13);
        sViewsWithIds.put(R.id.ll_city, 14);
        sViewsWithIds.put(R.id.tv_city, 15);
        sViewsWithIds.put(R.id.ll_team, 16);
        sViewsWithIds.put(R.id.tv_team, 17);
        sViewsWithIds.put(R.id.ll_guanlian, 18);
        sViewsWithIds.put(R.id.tv_guanlian, 19);
    }
    /**
     * The constructor overwrites this value with 0x1 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @android.support.annotation.NonNull
    public final android.widget.CheckBox cbPinglun;
    @android.support.annotation.NonNull
    public final com.valvovik.football.view.TopicEdittext etContent;
    @android.support.annotation.NonNull
    public final android.widget.GridView gridView;
    @android.support.annotation.NonNull
    public final android.widget.ImageView icDecorate;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivImage;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llCity;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llForward;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llGuanlian;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llTeam;
    /**
     * The root layout at slot 0. It has no id, so it is only held privately here.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAddTopic;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCity;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvForwardContent;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvForwardName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvGuanlian;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPublish;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTeam;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @android.support.annotation.NonNull
    public final View viewLine1;

    public ActivityPublishTextBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 20 covers the root plus the nineteen id slots. For example, et_content sits
        // at slot 5, so bindings[5] is cast to TopicEdittext and stored as etContent.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.cbPinglun = (android.widget.CheckBox) bindings[11];
        this.etContent = (com.valvovik.football.view.TopicEdittext) bindings[5];
        this.gridView = (android.widget.GridView) bindings[12];
        this.icDecorate = (android.widget.ImageView) bindings[4];
        this.ivImage = (android.widget.ImageView) bindings[8];
        this.llCity = (android.widget.LinearLayout) bindings[14];
        this.llForward = (android.widget.LinearLayout) bindings[7];
        this.llGuanlian = (android.widget.LinearLayout) bindings[18];
        this.llTeam = (android.widget.LinearLayout) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag that bind verified, before setRootTag ties the root to
        // this binding.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvAddTopic = (android.widget.TextView) bindings[6];
        this.tvCity = (android.widget.TextView) bindings[15];
        this.tvForwardContent = (android.widget.TextView) bindings[10];
        this.tvForwardName = (android.widget.TextView) bindings[9];
        this.tvGuanlian = (android.widget.TextView) bindings[19];
        this.tvPublish = (android.widget.TextView) bindings[3];
        this.tvTeam = (android.widget.TextView) bindings[17];
        this.tvTitle = (android.widget.TextView) bindings[2];
        // viewLine1 is held as a plain View because the cast here imposes no narrower type.
        this.viewLine1 = (android.view.View) bindings[13];
        setRootTag(root);
        // Starts with a pending rebind so the first frame goes through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit, because the binding declares no variables with flags of
                // their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, including unknown ones, and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, because no observable fields are registered.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the mask under the lock, so bits set afterwards by another call remain
        // pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
        public static ActivityPublishTextBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {

            // Delegates with the default binding component from DataBindingUtil.
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
        public static ActivityPublishTextBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {

            // The parent and attachToRoot flag go straight to DataBindingUtil, which inflates
            // activity_publish_text and binds it.
            return android.databinding.DataBindingUtil.<ActivityPublishTextBinding>inflate(inflater, R.layout.activity_publish_text, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
        public static ActivityPublishTextBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {

            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
        public static ActivityPublishTextBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {

            // Inflates detached from any parent and then validates through bind.
            return bind(inflater.inflate(R.layout.activity_publish_text, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
        public static ActivityPublishTextBinding bind(@android.support.annotation.NonNull View view) {

            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
        public static ActivityPublishTextBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
            // The root must carry the layout marker tag. A null or foreign tag makes equals return
            // false and raises a RuntimeException showing the tag found.
            if (!"layout/activity_publish_text_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }

            return new ActivityPublishTextBinding(bindingComponent, view);
    }
}
