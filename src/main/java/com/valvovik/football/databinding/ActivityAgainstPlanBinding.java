/*
 * Gives typed access to every view of the activity_against_plan layout that has an id, as final
 * fields that the constructor fills once. The static map sViewsWithIds gives each view id its own
 * slot number. mapBindings walks the inflated tree into an array of 118 slots, and the constructor
 * casts each slot into its field. The layout binds no expressions. mDirtyFlags is the only mutable
 * state; invalidateAll, hasPendingBindings and executeBindings share it under the instance lock.
 * Callers get an instance through the static inflate or bind methods, and bind first checks the
 * root view's tag.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.view.VerticalTextView;

/**
 * Extends ViewDataBinding, which runs the rebind scheduling that requestRebind starts and that
 * ends in executeBindings; this class adds the view fields and the view lookup table.
 */
public class ActivityAgainstPlanBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts to map, so mapBindings gets no include
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array from mapBindings; index 0 is not listed here
     * because it holds the root view itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 are the toolbar views; for example the view with id tv_title lands at
        // bindings[2] and the constructor casts it into tvTitle.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
        sViewsWithIds.put(R.id.ll_against, 4);
        // Each numbered iv/tv pair takes two consecutive slots, image first, so pair k of the 8-up
        // group sits at 3 + 2k and 4 + 2k: k = 1 gives slots 5 and 6.
        sViewsWithIds.put(R.id.iv_8_up_1, 5);
        sViewsWithIds.put(R.id.tv_8_up_1, 6);
        sViewsWithIds.put(R.id.iv_8_up_2, 7);
        sViewsWithIds.put(R.id.tv_8_up_2, 8);
        sViewsWithIds.put(R.id.iv_8_up_3, 9);
        sViewsWithIds.put(R.id.tv_8_up_3, 10);
        sViewsWithIds.put(R.id.iv_8_up_4, 11);
        sViewsWithIds.put(R.id.tv_8_up_4, 12);
        sViewsWithIds.put(R.id.iv_8_up_5, 13);
        sViewsWithIds.put(R.id.tv_8_up_5, 14);
        sViewsWithIds.put(R.id.iv_8_up_6, 15);
        sViewsWithIds.put(R.id.tv_8_up_6, 16);
        sViewsWithIds.put(R.id.iv_8_up_7, 17);
        sViewsWithIds.put(R.id.tv_8_up_7, 18);
        sViewsWithIds.put(R.id.iv_8_up_8, 19);
        sViewsWithIds.put(R.id.tv_8_up_8, 20);
        // Rotation, vs and time rows come in triples after their group's pairs; triple k of the
        // 8-up group starts at 18 + 3k, so k = 1 gives 21, 22 and 23.
        sViewsWithIds.put(R.id.tv_8_up_rotation_1, 21);
        sViewsWithIds.put(R.id.tv_8_up_vs_1, 22);
        sViewsWithIds.put(R.id.tv_8_up_time_1, 23);
        sViewsWithIds.put(R.id.tv_8_up_rotation_2, 24);
        sViewsWithIds.put(R.id.tv_8_up_vs_2, 25);
        sViewsWithIds.put(R.id.tv_8_up_time_2, 26);
        sViewsWithIds.put(R.id.tv_8_up_rotation_3, 27);
        sViewsWithIds.put(R.id.tv_8_up_vs_3, 28);
        sViewsWithIds.put(R.id.tv_8_up_time_3, 29);
        sViewsWithIds.put(R.id.tv_8_up_rotation_4, 30);
        sViewsWithIds.put(R.id.tv_8_up_vs_4, 31);
        sViewsWithIds.put(R.id.tv_8_up_time_4, 32);
        // The 1-up group breaks the pair-then-triple pattern: one extra image, iv_1_up_vs, sits at
        // 59 between the first rotation row and its vs text.
        sViewsWithIds.put(R.id.iv_4_up_1, 33);
        sViewsWithIds.put(R.id.tv_4_up_1, 34);
        sViewsWithIds.put(R.id.iv_4_up_2, 35);
        sViewsWithIds.put(R.id.tv_4_up_2, 36);
        sViewsWithIds.put(R.id.iv_4_up_3, 37);
        sViewsWithIds.put(R.id.tv_4_up_3, 38);
        sViewsWithIds.put(R.id.iv_4_up_4, 39);
        sViewsWithIds.put(R.id.tv_4_up_4, 40);
        sViewsWithIds.put(R.id.tv_4_up_rotation_1, 41);
        sViewsWithIds.put(R.id.tv_4_up_vs_1, 42);
        sViewsWithIds.put(R.id.tv_4_up_time_1, 43);
        sViewsWithIds.put(R.id.tv_4_up_rotation_2, 44);
        sViewsWithIds.put(R.id.tv_4_up_vs_2, 45);
        sViewsWithIds.put(R.id.tv_4_up_time_2, 46);
        sViewsWithIds.put(R.id.iv_2_up_1, 47);
        sViewsWithIds.put(R.id.tv_2_up_1, 48);
        sViewsWithIds.put(R.id.iv_2_up_2, 49);
        sViewsWithIds.put(R.id.tv_2_up_2, 50);
        sViewsWithIds.put(R.id.tv_2_up_rotation_1, 51);
        sViewsWithIds.put(R.id.tv_2_up_vs_1, 52);
        sViewsWithIds.put(R.id.tv_2_up_time_1, 53);
        // Slots 54 to 68 cover the whole 1-up group, with two pairs and a triple on each side of
        // it.
        sViewsWithIds.put(R.id.iv_1_up_1, 54);
        sViewsWithIds.put(R.id.tv_1_up_1, 55);
        sViewsWithIds.put(R.id.iv_1_up_2, 56);
        sViewsWithIds.put(R.id.tv_1_up_2, 57);
        sViewsWithIds.put(R.id.tv_1_up_rotation_1, 58);
        sViewsWithIds.put(R.id.iv_1_up_vs, 59);
        sViewsWithIds.put(R.id.tv_1_up_vs_1, 60);
        sViewsWithIds.put(R.id.tv_1_up_time_1, 61);
        sViewsWithIds.put(R.id.iv_1_up_3, 62);
        sViewsWithIds.put(R.id.tv_1_up_3, 63);
        sViewsWithIds.put(R.id.iv_1_up_4, 64);
        sViewsWithIds.put(R.id.tv_1_up_4, 65);
        sViewsWithIds.put(R.id.tv_1_up_rotation_2, 66);
        sViewsWithIds.put(R.id.tv_1_up_vs_2, 67);
        sViewsWithIds.put(R.id.tv_1_up_time_2, 68);
        // The down groups mirror the up groups in reverse size order (2, 4, then 8), taking slots
        // 69 through 117.
        sViewsWithIds.put(R.id.iv_2_down_1, 69);
        sViewsWithIds.put(R.id.tv_2_down_1, 70);
        sViewsWithIds.put(R.id.iv_2_down_2, 71);
        sViewsWithIds.put(R.id.tv_2_down_2, 72);
        sViewsWithIds.put(R.id.tv_2_down_rotation_1, 73);
        sViewsWithIds.put(R.id.tv_2_down_vs_1, 74);
        sViewsWithIds.put(R.id.tv_2_down_time_1, 75);
        sViewsWithIds.put(R.id.iv_4_down_1, 76);
        sViewsWithIds.put(R.id.tv_4_down_1, 77);
        sViewsWithIds.put(R.id.iv_4_down_2, 78);
        sViewsWithIds.put(R.id.tv_4_down_2, 79);
        sViewsWithIds.put(R.id.iv_4_down_3, 80);
        sViewsWithIds.put(R.id.tv_4_down_3, 81);
        sViewsWithIds.put(R.id.iv_4_down_4, 82);
        sViewsWithIds.put(R.id.tv_4_down_4, 83);
        sViewsWithIds.put(R.id.tv_4_down_rotation_1, 84);
        sViewsWithIds.put(R.id.tv_4_down_vs_1, 85);
        sViewsWithIds.put(R.id.tv_4_down_time_1, 86);
        sViewsWithIds.put(R.id.tv_4_down_rotation_2, 87);
        sViewsWithIds.put(R.id.tv_4_down_vs_2, 88);
        sViewsWithIds.put(R.id.tv_4_down_time_2, 89);
        sViewsWithIds.put(R.id.iv_8_down_1, 90);
        sViewsWithIds.put(R.id.tv_8_down_1, 91);
        sViewsWithIds.put(R.id.iv_8_down_2, 92);
        sViewsWithIds.put(R.id.tv_8_down_2, 93);
        sViewsWithIds.put(R.id.iv_8_down_3, 94);
        sViewsWithIds.put(R.id.tv_8_down_3, 95);
        sViewsWithIds.put(R.id.iv_8_down_4, 96);
        sViewsWithIds.put(R.id.tv_8_down_4, 97);
        sViewsWithIds.put(R.id.iv_8_down_5, 98);
        sViewsWithIds.put(R.id.tv_8_down_5, 99);
        sViewsWithIds.put(R.id.iv_8_down_6, 100);
        sViewsWithIds.put(R.id.tv_8_down_6, 101);
        sViewsWithIds.put(R.id.iv_8_down_7, 102);
        sViewsWithIds.put(R.id.tv_8_down_7, 103);
        sViewsWithIds.put(R.id.iv_8_down_8, 104);
        sViewsWithIds.put(R.id.tv_8_down_8, 105);
        sViewsWithIds.put(R.id.tv_8_down_rotation_1, 106);
        sViewsWithIds.put(R.id.tv_8_down_vs_1, 107);
        sViewsWithIds.put(R.id.tv_8_down_time_1, 108);
        sViewsWithIds.put(R.id.tv_8_down_rotation_2, 109);
        sViewsWithIds.put(R.id.tv_8_down_vs_2, 110);
        sViewsWithIds.put(R.id.tv_8_down_time_2, 111);
        sViewsWithIds.put(R.id.tv_8_down_rotation_3, 112);
        sViewsWithIds.put(R.id.tv_8_down_vs_3, 113);
        sViewsWithIds.put(R.id.tv_8_down_time_3, 114);
        sViewsWithIds.put(R.id.tv_8_down_rotation_4, 115);
        sViewsWithIds.put(R.id.tv_8_down_vs_4, 116);
        // The highest slot used is 117, which is why the constructor asks mapBindings for 118
        // entries (slots 0 to 117).
        sViewsWithIds.put(R.id.tv_8_down_time_4, 117);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll call narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Each field is final and set once in the constructor from its slot; the NonNull mark holds
     * only if the layout really contains a view with that id and type.
     */
    @NonNull
    public final ImageView iv1Up1;
    @NonNull
    public final ImageView iv1Up2;
    @NonNull
    public final ImageView iv1Up3;
    @NonNull
    public final ImageView iv1Up4;
    @NonNull
    public final ImageView iv1UpVs;
    @NonNull
    public final ImageView iv2Down1;
    @NonNull
    public final ImageView iv2Down2;
    @NonNull
    public final ImageView iv2Up1;
    @NonNull
    public final ImageView iv2Up2;
    @NonNull
    public final ImageView iv4Down1;
    @NonNull
    public final ImageView iv4Down2;
    @NonNull
    public final ImageView iv4Down3;
    @NonNull
    public final ImageView iv4Down4;
    @NonNull
    public final ImageView iv4Up1;
    @NonNull
    public final ImageView iv4Up2;
    @NonNull
    public final ImageView iv4Up3;
    @NonNull
    public final ImageView iv4Up4;
    @NonNull
    public final ImageView iv8Down1;
    @NonNull
    public final ImageView iv8Down2;
    @NonNull
    public final ImageView iv8Down3;
    @NonNull
    public final ImageView iv8Down4;
    @NonNull
    public final ImageView iv8Down5;
    @NonNull
    public final ImageView iv8Down6;
    @NonNull
    public final ImageView iv8Down7;
    @NonNull
    public final ImageView iv8Down8;
    @NonNull
    public final ImageView iv8Up1;
    @NonNull
    public final ImageView iv8Up2;
    @NonNull
    public final ImageView iv8Up3;
    @NonNull
    public final ImageView iv8Up4;
    @NonNull
    public final ImageView iv8Up5;
    @NonNull
    public final ImageView iv8Up6;
    @NonNull
    public final ImageView iv8Up7;
    @NonNull
    public final ImageView iv8Up8;
    /**
     * Slot 4, the container of the plan rows.
     */
    @NonNull
    public final LinearLayout llAgainst;
    /**
     * The root view from slot 0; it is private because it has no id of its own in the layout.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 1; this is the support-library Toolbar, so the layout must use that class, not the
     * platform Toolbar, or the cast fails.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * The numbered team labels use the project's VerticalTextView, while the rotation, vs and time
     * rows use plain TextView; the casts depend on this split matching the layout.
     */
    @NonNull
    public final VerticalTextView tv1Up1;
    @NonNull
    public final VerticalTextView tv1Up2;
    @NonNull
    public final VerticalTextView tv1Up3;
    @NonNull
    public final VerticalTextView tv1Up4;
    /**
     * The row fields are named after their group, then Rotation, Vs or Time plus the row number;
     * their slot order is rotation, vs, time (here 58, 60, 61 with the image at 59).
     */
    @NonNull
    public final TextView tv1UpRotation1;
    @NonNull
    public final TextView tv1UpRotation2;
    @NonNull
    public final TextView tv1UpTime1;
    @NonNull
    public final TextView tv1UpTime2;
    @NonNull
    public final TextView tv1UpVs1;
    @NonNull
    public final TextView tv1UpVs2;
    @NonNull
    public final VerticalTextView tv2Down1;
    @NonNull
    public final VerticalTextView tv2Down2;
    @NonNull
    public final TextView tv2DownRotation1;
    @NonNull
    public final TextView tv2DownTime1;
    @NonNull
    public final TextView tv2DownVs1;
    @NonNull
    public final VerticalTextView tv2Up1;
    @NonNull
    public final VerticalTextView tv2Up2;
    @NonNull
    public final TextView tv2UpRotation1;
    @NonNull
    public final TextView tv2UpTime1;
    @NonNull
    public final TextView tv2UpVs1;
    @NonNull
    public final VerticalTextView tv4Down1;
    @NonNull
    public final VerticalTextView tv4Down2;
    @NonNull
    public final VerticalTextView tv4Down3;
    @NonNull
    public final VerticalTextView tv4Down4;
    @NonNull
    public final TextView tv4DownRotation1;
    @NonNull
    public final TextView tv4DownRotation2;
    @NonNull
    public final TextView tv4DownTime1;
    @NonNull
    public final TextView tv4DownTime2;
    @NonNull
    public final TextView tv4DownVs1;
    @NonNull
    public final TextView tv4DownVs2;
    @NonNull
    public final VerticalTextView tv4Up1;
    @NonNull
    public final VerticalTextView tv4Up2;
    @NonNull
    public final VerticalTextView tv4Up3;
    @NonNull
    public final VerticalTextView tv4Up4;
    @NonNull
    public final TextView tv4UpRotation1;
    @NonNull
    public final TextView tv4UpRotation2;
    @NonNull
    public final TextView tv4UpTime1;
    @NonNull
    public final TextView tv4UpTime2;
    @NonNull
    public final TextView tv4UpVs1;
    @NonNull
    public final TextView tv4UpVs2;
    @NonNull
    public final VerticalTextView tv8Down1;
    @NonNull
    public final VerticalTextView tv8Down2;
    @NonNull
    public final VerticalTextView tv8Down3;
    @NonNull
    public final VerticalTextView tv8Down4;
    @NonNull
    public final VerticalTextView tv8Down5;
    @NonNull
    public final VerticalTextView tv8Down6;
    @NonNull
    public final VerticalTextView tv8Down7;
    @NonNull
    public final VerticalTextView tv8Down8;
    @NonNull
    public final TextView tv8DownRotation1;
    @NonNull
    public final TextView tv8DownRotation2;
    @NonNull
    public final TextView tv8DownRotation3;
    @NonNull
    public final TextView tv8DownRotation4;
    @NonNull
    public final TextView tv8DownTime1;
    @NonNull
    public final TextView tv8DownTime2;
    @NonNull
    public final TextView tv8DownTime3;
    @NonNull
    public final TextView tv8DownTime4;
    @NonNull
    public final TextView tv8DownVs1;
    @NonNull
    public final TextView tv8DownVs2;
    @NonNull
    public final TextView tv8DownVs3;
    @NonNull
    public final TextView tv8DownVs4;
    @NonNull
    public final VerticalTextView tv8Up1;
    @NonNull
    public final VerticalTextView tv8Up2;
    @NonNull
    public final VerticalTextView tv8Up3;
    @NonNull
    public final VerticalTextView tv8Up4;
    @NonNull
    public final VerticalTextView tv8Up5;
    @NonNull
    public final VerticalTextView tv8Up6;
    @NonNull
    public final VerticalTextView tv8Up7;
    @NonNull
    public final VerticalTextView tv8Up8;
    @NonNull
    public final TextView tv8UpRotation1;
    @NonNull
    public final TextView tv8UpRotation2;
    @NonNull
    public final TextView tv8UpRotation3;
    @NonNull
    public final TextView tv8UpRotation4;
    @NonNull
    public final TextView tv8UpTime1;
    @NonNull
    public final TextView tv8UpTime2;
    @NonNull
    public final TextView tv8UpTime3;
    @NonNull
    public final TextView tv8UpTime4;
    @NonNull
    public final TextView tv8UpVs1;
    @NonNull
    public final TextView tv8UpVs2;
    @NonNull
    public final TextView tv8UpVs3;
    @NonNull
    public final TextView tv8UpVs4;
    /**
     * Slot 3 in the toolbar.
     */
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;

    /**
     * Needs a root whose tag was already checked by bind(); it maps the view tree once and keeps
     * direct references, so later field access costs no findViewById.
     */
    public ActivityAgainstPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument 0 tells the base class the binding observes no local fields, matching
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Fills an array of 118 slots by walking the tree under root and placing each view at the
        // slot sViewsWithIds gives its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 118, sIncludes, sViewsWithIds);
        // Every cast below must match the view class in the layout; a mismatch throws
        // ClassCastException here, when the binding is built.
        this.iv1Up1 = (ImageView) bindings[54];
        this.iv1Up2 = (ImageView) bindings[56];
        this.iv1Up3 = (ImageView) bindings[62];
        this.iv1Up4 = (ImageView) bindings[64];
        this.iv1UpVs = (ImageView) bindings[59];
        this.iv2Down1 = (ImageView) bindings[69];
        this.iv2Down2 = (ImageView) bindings[71];
        this.iv2Up1 = (ImageView) bindings[47];
        this.iv2Up2 = (ImageView) bindings[49];
        this.iv4Down1 = (ImageView) bindings[76];
        this.iv4Down2 = (ImageView) bindings[78];
        this.iv4Down3 = (ImageView) bindings[80];
        this.iv4Down4 = (ImageView) bindings[82];
        this.iv4Up1 = (ImageView) bindings[33];
        this.iv4Up2 = (ImageView) bindings[35];
        this.iv4Up3 = (ImageView) bindings[37];
        this.iv4Up4 = (ImageView) bindings[39];
        this.iv8Down1 = (ImageView) bindings[90];
        this.iv8Down2 = (ImageView) bindings[92];
        this.iv8Down3 = (ImageView) bindings[94];
        this.iv8Down4 = (ImageView) bindings[96];
        this.iv8Down5 = (ImageView) bindings[98];
        this.iv8Down6 = (ImageView) bindings[100];
        this.iv8Down7 = (ImageView) bindings[102];
        this.iv8Down8 = (ImageView) bindings[104];
        // The slot numbers come straight from the static map, for example iv_8_up_1 at 5, so
        // changing an index in one place without the other puts the wrong view in a field.
        this.iv8Up1 = (ImageView) bindings[5];
        this.iv8Up2 = (ImageView) bindings[7];
        this.iv8Up3 = (ImageView) bindings[9];
        this.iv8Up4 = (ImageView) bindings[11];
        this.iv8Up5 = (ImageView) bindings[13];
        this.iv8Up6 = (ImageView) bindings[15];
        this.iv8Up7 = (ImageView) bindings[17];
        this.iv8Up8 = (ImageView) bindings[19];
        this.llAgainst = (LinearLayout) bindings[4];
        // Slot 0 is the root view passed in, which must be a LinearLayout for this cast to
        // succeed.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string on the root once it has been matched, so the view no longer
        // carries the marker that bind() compares.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tv1Up1 = (VerticalTextView) bindings[55];
        this.tv1Up2 = (VerticalTextView) bindings[57];
        this.tv1Up3 = (VerticalTextView) bindings[63];
        this.tv1Up4 = (VerticalTextView) bindings[65];
        // Rotation slots do not follow field order: tv1UpRotation1 is 58 and tv1UpRotation2 is 66
        // because the rows of the two 1-up halves sit on either side of slots 62 to 65.
        this.tv1UpRotation1 = (TextView) bindings[58];
        this.tv1UpRotation2 = (TextView) bindings[66];
        this.tv1UpTime1 = (TextView) bindings[61];
        this.tv1UpTime2 = (TextView) bindings[68];
        this.tv1UpVs1 = (TextView) bindings[60];
        this.tv1UpVs2 = (TextView) bindings[67];
        this.tv2Down1 = (VerticalTextView) bindings[70];
        this.tv2Down2 = (VerticalTextView) bindings[72];
        this.tv2DownRotation1 = (TextView) bindings[73];
        this.tv2DownTime1 = (TextView) bindings[75];
        this.tv2DownVs1 = (TextView) bindings[74];
        this.tv2Up1 = (VerticalTextView) bindings[48];
        this.tv2Up2 = (VerticalTextView) bindings[50];
        this.tv2UpRotation1 = (TextView) bindings[51];
        this.tv2UpTime1 = (TextView) bindings[53];
        this.tv2UpVs1 = (TextView) bindings[52];
        this.tv4Down1 = (VerticalTextView) bindings[77];
        this.tv4Down2 = (VerticalTextView) bindings[79];
        this.tv4Down3 = (VerticalTextView) bindings[81];
        this.tv4Down4 = (VerticalTextView) bindings[83];
        this.tv4DownRotation1 = (TextView) bindings[84];
        this.tv4DownRotation2 = (TextView) bindings[87];
        this.tv4DownTime1 = (TextView) bindings[86];
        this.tv4DownTime2 = (TextView) bindings[89];
        this.tv4DownVs1 = (TextView) bindings[85];
        this.tv4DownVs2 = (TextView) bindings[88];
        this.tv4Up1 = (VerticalTextView) bindings[34];
        this.tv4Up2 = (VerticalTextView) bindings[36];
        this.tv4Up3 = (VerticalTextView) bindings[38];
        this.tv4Up4 = (VerticalTextView) bindings[40];
        this.tv4UpRotation1 = (TextView) bindings[41];
        this.tv4UpRotation2 = (TextView) bindings[44];
        this.tv4UpTime1 = (TextView) bindings[43];
        this.tv4UpTime2 = (TextView) bindings[46];
        this.tv4UpVs1 = (TextView) bindings[42];
        this.tv4UpVs2 = (TextView) bindings[45];
        this.tv8Down1 = (VerticalTextView) bindings[91];
        this.tv8Down2 = (VerticalTextView) bindings[93];
        this.tv8Down3 = (VerticalTextView) bindings[95];
        this.tv8Down4 = (VerticalTextView) bindings[97];
        this.tv8Down5 = (VerticalTextView) bindings[99];
        this.tv8Down6 = (VerticalTextView) bindings[101];
        this.tv8Down7 = (VerticalTextView) bindings[103];
        this.tv8Down8 = (VerticalTextView) bindings[105];
        this.tv8DownRotation1 = (TextView) bindings[106];
        this.tv8DownRotation2 = (TextView) bindings[109];
        this.tv8DownRotation3 = (TextView) bindings[112];
        this.tv8DownRotation4 = (TextView) bindings[115];
        this.tv8DownTime1 = (TextView) bindings[108];
        this.tv8DownTime2 = (TextView) bindings[111];
        this.tv8DownTime3 = (TextView) bindings[114];
        this.tv8DownTime4 = (TextView) bindings[117];
        this.tv8DownVs1 = (TextView) bindings[107];
        this.tv8DownVs2 = (TextView) bindings[110];
        this.tv8DownVs3 = (TextView) bindings[113];
        this.tv8DownVs4 = (TextView) bindings[116];
        this.tv8Up1 = (VerticalTextView) bindings[6];
        this.tv8Up2 = (VerticalTextView) bindings[8];
        this.tv8Up3 = (VerticalTextView) bindings[10];
        this.tv8Up4 = (VerticalTextView) bindings[12];
        this.tv8Up5 = (VerticalTextView) bindings[14];
        this.tv8Up6 = (VerticalTextView) bindings[16];
        this.tv8Up7 = (VerticalTextView) bindings[18];
        this.tv8Up8 = (VerticalTextView) bindings[20];
        this.tv8UpRotation1 = (TextView) bindings[21];
        this.tv8UpRotation2 = (TextView) bindings[24];
        this.tv8UpRotation3 = (TextView) bindings[27];
        this.tv8UpRotation4 = (TextView) bindings[30];
        this.tv8UpTime1 = (TextView) bindings[23];
        this.tv8UpTime2 = (TextView) bindings[26];
        this.tv8UpTime3 = (TextView) bindings[29];
        this.tv8UpTime4 = (TextView) bindings[32];
        this.tv8UpVs1 = (TextView) bindings[22];
        this.tv8UpVs2 = (TextView) bindings[25];
        this.tv8UpVs3 = (TextView) bindings[28];
        this.tv8UpVs4 = (TextView) bindings[31];
        this.tvRight = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        // Links the binding to its root view before the first rebind is requested.
        setRootTag(root);
        // Must run last, after every field is assigned, because it requests a rebind that may then
        // run executeBindings.
        invalidateAll();
    }

    /**
     * Marks the single dirty bit and schedules a rebind; with no bound variables, bit 0x1 stands
     * for the whole binding.
     */
    @Override
    public void invalidateAll() {
        // Locks on the instance because executeBindings reads and clears the same flags, possibly
        // on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the scheduling code never runs while this monitor is held.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set; it becomes false only after executeBindings has
     * cleared mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only compares against zero, so the starting value -1 and the value 0x1 both count as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variableId and any value, including null, and returns true without storing
     * anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Never asks for a rebind on an observable change, since the base class was told in the
     * constructor that there are zero local fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the dirty flags and clears them under the lock, so a rebind request that arrives
     * meanwhile sets new bits instead of being lost; the copied value is not used further.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default DataBindingComponent; with attachToRoot false the caller must add the
     * returned root view to a parent itself.
     */
    @NonNull
    public static ActivityAgainstPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate the layout and create the binding; the cast holds because that
     * layout resource maps to this class.
     */
    @NonNull
    public static ActivityAgainstPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAgainstPlanBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_against_plan, root, attachToRoot, bindingComponent);
    }
    /**
     * For inflating without a parent; the root's layout parameters are not resolved against any
     * container.
     */
    @NonNull
    public static ActivityAgainstPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAgainstPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind() so the root tag
        // check still applies.
        return bind(inflater.inflate(R.layout.activity_against_plan, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view with the default component, passing it to the overload below.
     */
    @NonNull
    public static ActivityAgainstPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of this layout; any other view fails the tag check before any cast
     * is tried.
     */
    @NonNull
    public static ActivityAgainstPlanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares the root's tag with the layout marker string, so a view whose tag is null or
        // different throws, and the message shows the tag that was found.
        if (!"layout/activity_against_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds a new binding each time it is called; the constructor maps the views and
        // schedules the first rebind.
        return new ActivityAgainstPlanBinding(bindingComponent, view);
    }
}
