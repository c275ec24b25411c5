/*
 * Holds typed references to the views of the activity_publish_schedule layout, built on the
 * Android data binding base class. The static inflate methods either let DataBindingUtil inflate
 * and bind the layout, or inflate it themselves and pass the root to bind. bind checks the root's
 * layout tag before it calls the constructor. The constructor has mapBindings fill a nine-slot
 * array, using the slot numbers in sViewsWithIds, and copies each slot into a final field. No
 * variables are declared, so a rebind does nothing beyond clearing the dirty mask.
 */
package com.valvovik.football.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.valvovik.football.R;

public class ActivityPublishScheduleBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so ids take slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_publish, 3);
        sViewsWithIds.put(R.id.ic_decorate, 4);
        sViewsWithIds.put(R.id.ll_create, 5);
        sViewsWithIds.put(R.id.tab_common_view, 6);
        sViewsWithIds.put(R.id.vp_pager, 7);
        sViewsWithIds.put(R.id.ll_change, 8);
    }
    /**
     * All bits start set, but the constructor's invalidateAll call replaces this with 0x1 before
     * the binding is used.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView icDecorate;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llChange;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llCreate;
    /**
     * The root LinearLayout at slot 0. It has no id entry, so it stays private and is reached only
     * through the bindings array.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final com.valvovik.football.view.TabCommonView tabCommonView;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPublish;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager vpPager;

    public ActivityPublishScheduleBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 9 is the root plus the eight ids in sViewsWithIds. For example, ll_change
        // was given slot 8, so bindings[8] becomes llChange.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.icDecorate = (android.widget.ImageView) bindings[4];
        this.llChange = (android.widget.LinearLayout) bindings[8];
        this.llCreate = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so setRootTag below can associate this
        // root with the binding object.
        this.mboundView0.setTag(null);
        this.tabCommonView = (com.valvovik.football.view.TabCommonView) bindings[6];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvPublish = (android.widget.TextView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.vpPager = (android.support.v4.view.ViewPager) bindings[7];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable has a flag of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This stays true from construction or invalidateAll
            // until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and reports success without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change is never reported as needing a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask under the same lock the invalidate path uses, so a bit set
        // after this point survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
        public static ActivityPublishScheduleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {

            // Uses the process-wide default binding component.
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
        public static ActivityPublishScheduleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {

            // DataBindingUtil inflates the layout under the optional parent and returns the
            // binding attached to the root it creates.
            return android.databinding.DataBindingUtil.<ActivityPublishScheduleBinding>inflate(inflater, R.layout.activity_publish_schedule, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
        public static ActivityPublishScheduleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {

            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
        public static ActivityPublishScheduleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {

            // Inflates with no parent and without attaching, then routes through bind so the tag
            // check still applies.
            return bind(inflater.inflate(R.layout.activity_publish_schedule, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
        public static ActivityPublishScheduleBinding bind(@android.support.annotation.NonNull View view) {

            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
        public static ActivityPublishScheduleBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
            // A view from a different layout, or a view with no tag, fails this equals check. In
            // that case a RuntimeException naming the tag is thrown, and no binding is created.
            if (!"layout/activity_publish_schedule_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }

            return new ActivityPublishScheduleBinding(bindingComponent, view);
    }
}
