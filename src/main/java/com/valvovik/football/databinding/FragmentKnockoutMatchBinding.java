/*
 * Holds typed references to the views of the fragment_knockout_match layout, so callers can reach
 * each view without findViewById. A static table gives each view id a slot index. The constructor
 * has the data binding library walk the inflated tree once, fill a 122-slot array by those
 * indexes, and cast each slot into a final field. The static inflate and bind methods are the
 * entry points: inflate builds the view tree and then binds it, while bind only accepts a root
 * whose tag names this layout. No variables or observable fields are bound, so the dirty-flag
 * methods only track whether a rebind was requested.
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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvovik.football.R;
import com.valvovik.football.view.StickyExpandListView;
import com.valvovik.football.view.VerticalTextView;

/**
 * Extends ViewDataBinding, which supplies mapBindings, setRootTag, requestRebind and the
 * scheduling that later calls executeBindings; this class only fills in the view fields and the
 * bookkeeping overrides.
 */
public class FragmentKnockoutMatchBinding extends ViewDataBinding {
    /**
     * No other layout is pulled in through an include, so mapBindings gets no include table and
     * every slot comes from this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps an R.id value to the slot in the bindings array where mapBindings stores the view
     * carrying that id. Slots 1 to 121 are listed; slot 0 is left out because the root is found by
     * its tag instead. Each slot number must match the index the constructor reads, and the array
     * size of 122 passed there must exceed the largest slot, or a field gets the wrong view or the
     * lookup runs out of range.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The first slots hold the outer containers and controls (refresh layout, top bar,
        // checkbox, against text, list, empty and against panels, list text) before the bracket
        // views start at slot 9.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.cb_local_team, 3);
        sViewsWithIds.put(R.id.tv_against, 4);
        sViewsWithIds.put(R.id.lv_group, 5);
        sViewsWithIds.put(R.id.ll_empty, 6);
        sViewsWithIds.put(R.id.ll_against, 7);
        sViewsWithIds.put(R.id.tv_list, 8);
        // Image and text views come in pairs with consecutive slots, image first: iv_8_up_1 is
        // slot 9 and tv_8_up_1 is slot 10, continuing to tv_8_up_8 at slot 24.
        sViewsWithIds.put(R.id.iv_8_up_1, 9);
        sViewsWithIds.put(R.id.tv_8_up_1, 10);
        sViewsWithIds.put(R.id.iv_8_up_2, 11);
        sViewsWithIds.put(R.id.tv_8_up_2, 12);
        sViewsWithIds.put(R.id.iv_8_up_3, 13);
        sViewsWithIds.put(R.id.tv_8_up_3, 14);
        sViewsWithIds.put(R.id.iv_8_up_4, 15);
        sViewsWithIds.put(R.id.tv_8_up_4, 16);
        sViewsWithIds.put(R.id.iv_8_up_5, 17);
        sViewsWithIds.put(R.id.tv_8_up_5, 18);
        sViewsWithIds.put(R.id.iv_8_up_6, 19);
        sViewsWithIds.put(R.id.tv_8_up_6, 20);
        sViewsWithIds.put(R.id.iv_8_up_7, 21);
        sViewsWithIds.put(R.id.tv_8_up_7, 22);
        sViewsWithIds.put(R.id.iv_8_up_8, 23);
        sViewsWithIds.put(R.id.tv_8_up_8, 24);
        // After a group of pairs come triplets of rotation, vs and time text views, three
        // consecutive slots each: rotation_1 at 25, vs_1 at 26, time_1 at 27, then rotation_2
        // starting at 28.
        sViewsWithIds.put(R.id.tv_8_up_rotation_1, 25);
        sViewsWithIds.put(R.id.tv_8_up_vs_1, 26);
        sViewsWithIds.put(R.id.tv_8_up_time_1, 27);
        sViewsWithIds.put(R.id.tv_8_up_rotation_2, 28);
        sViewsWithIds.put(R.id.tv_8_up_vs_2, 29);
        sViewsWithIds.put(R.id.tv_8_up_time_2, 30);
        sViewsWithIds.put(R.id.tv_8_up_rotation_3, 31);
        sViewsWithIds.put(R.id.tv_8_up_vs_3, 32);
        sViewsWithIds.put(R.id.tv_8_up_time_3, 33);
        sViewsWithIds.put(R.id.tv_8_up_rotation_4, 34);
        sViewsWithIds.put(R.id.tv_8_up_vs_4, 35);
        sViewsWithIds.put(R.id.tv_8_up_time_4, 36);
        // The 4 group follows the same pairs-then-triplets pattern, starting at slot 37 where the
        // 8 group ended, and the 2 group follows it from slot 51.
        sViewsWithIds.put(R.id.iv_4_up_1, 37);
        sViewsWithIds.put(R.id.tv_4_up_1, 38);
        sViewsWithIds.put(R.id.iv_4_up_2, 39);
        sViewsWithIds.put(R.id.tv_4_up_2, 40);
        sViewsWithIds.put(R.id.iv_4_up_3, 41);
        sViewsWithIds.put(R.id.tv_4_up_3, 42);
        sViewsWithIds.put(R.id.iv_4_up_4, 43);
        sViewsWithIds.put(R.id.tv_4_up_4, 44);
        sViewsWithIds.put(R.id.tv_4_up_rotation_1, 45);
        sViewsWithIds.put(R.id.tv_4_up_vs_1, 46);
        sViewsWithIds.put(R.id.tv_4_up_time_1, 47);
        sViewsWithIds.put(R.id.tv_4_up_rotation_2, 48);
        sViewsWithIds.put(R.id.tv_4_up_vs_2, 49);
        sViewsWithIds.put(R.id.tv_4_up_time_2, 50);
        sViewsWithIds.put(R.id.iv_2_up_1, 51);
        sViewsWithIds.put(R.id.tv_2_up_1, 52);
        sViewsWithIds.put(R.id.iv_2_up_2, 53);
        sViewsWithIds.put(R.id.tv_2_up_2, 54);
        sViewsWithIds.put(R.id.tv_2_up_rotation_1, 55);
        sViewsWithIds.put(R.id.tv_2_up_vs_1, 56);
        sViewsWithIds.put(R.id.tv_2_up_time_1, 57);
        sViewsWithIds.put(R.id.iv_1_up_1, 58);
        sViewsWithIds.put(R.id.tv_1_up_1, 59);
        sViewsWithIds.put(R.id.iv_1_up_2, 60);
        sViewsWithIds.put(R.id.tv_1_up_2, 61);
        sViewsWithIds.put(R.id.tv_1_up_rotation_1, 62);
        // The 1 group differs: an extra image view, iv_1_up_vs, takes slot 63 between rotation_1
        // and vs_1, and a second set of pairs (slots 66 to 69) with its own triplet follows, so
        // its slots run from 58 to 72.
        sViewsWithIds.put(R.id.iv_1_up_vs, 63);
        sViewsWithIds.put(R.id.tv_1_up_vs_1, 64);
        sViewsWithIds.put(R.id.tv_1_up_time_1, 65);
        sViewsWithIds.put(R.id.iv_1_up_3, 66);
        sViewsWithIds.put(R.id.tv_1_up_3, 67);
        sViewsWithIds.put(R.id.iv_1_up_4, 68);
        sViewsWithIds.put(R.id.tv_1_up_4, 69);
        sViewsWithIds.put(R.id.tv_1_up_rotation_2, 70);
        sViewsWithIds.put(R.id.tv_1_up_vs_2, 71);
        sViewsWithIds.put(R.id.tv_1_up_time_2, 72);
        // From here the down side repeats the up side in reverse order, 2 then 4 then 8, with the
        // same slot pattern ending at slot 121, the highest index in the table.
        sViewsWithIds.put(R.id.iv_2_down_1, 73);
        sViewsWithIds.put(R.id.tv_2_down_1, 74);
        sViewsWithIds.put(R.id.iv_2_down_2, 75);
        sViewsWithIds.put(R.id.tv_2_down_2, 76);
        sViewsWithIds.put(R.id.tv_2_down_rotation_1, 77);
        sViewsWithIds.put(R.id.tv_2_down_vs_1, 78);
        sViewsWithIds.put(R.id.tv_2_down_time_1, 79);
        sViewsWithIds.put(R.id.iv_4_down_1, 80);
        sViewsWithIds.put(R.id.tv_4_down_1, 81);
        sViewsWithIds.put(R.id.iv_4_down_2, 82);
        sViewsWithIds.put(R.id.tv_4_down_2, 83);
        sViewsWithIds.put(R.id.iv_4_down_3, 84);
        sViewsWithIds.put(R.id.tv_4_down_3, 85);
        sViewsWithIds.put(R.id.iv_4_down_4, 86);
        sViewsWithIds.put(R.id.tv_4_down_4, 87);
        sViewsWithIds.put(R.id.tv_4_down_rotation_1, 88);
        sViewsWithIds.put(R.id.tv_4_down_vs_1, 89);
        sViewsWithIds.put(R.id.tv_4_down_time_1, 90);
        sViewsWithIds.put(R.id.tv_4_down_rotation_2, 91);
        sViewsWithIds.put(R.id.tv_4_down_vs_2, 92);
        sViewsWithIds.put(R.id.tv_4_down_time_2, 93);
        sViewsWithIds.put(R.id.iv_8_down_1, 94);
        sViewsWithIds.put(R.id.tv_8_down_1, 95);
        sViewsWithIds.put(R.id.iv_8_down_2, 96);
        sViewsWithIds.put(R.id.tv_8_down_2, 97);
        sViewsWithIds.put(R.id.iv_8_down_3, 98);
        sViewsWithIds.put(R.id.tv_8_down_3, 99);
        sViewsWithIds.put(R.id.iv_8_down_4, 100);
        sViewsWithIds.put(R.id.tv_8_down_4, 101);
        sViewsWithIds.put(R.id.iv_8_down_5, 102);
        sViewsWithIds.put(R.id.tv_8_down_5, 103);
        sViewsWithIds.put(R.id.iv_8_down_6, 104);
        sViewsWithIds.put(R.id.tv_8_down_6, 105);
        sViewsWithIds.put(R.id.iv_8_down_7, 106);
        sViewsWithIds.put(R.id.tv_8_down_7, 107);
        sViewsWithIds.put(R.id.iv_8_down_8, 108);
        sViewsWithIds.put(R.id.tv_8_down_8, 109);
        sViewsWithIds.put(R.id.tv_8_down_rotation_1, 110);
        sViewsWithIds.put(R.id.tv_8_down_vs_1, 111);
        sViewsWithIds.put(R.id.tv_8_down_time_1, 112);
        sViewsWithIds.put(R.id.tv_8_down_rotation_2, 113);
        sViewsWithIds.put(R.id.tv_8_down_vs_2, 114);
        sViewsWithIds.put(R.id.tv_8_down_time_2, 115);
        sViewsWithIds.put(R.id.tv_8_down_rotation_3, 116);
        sViewsWithIds.put(R.id.tv_8_down_vs_3, 117);
        sViewsWithIds.put(R.id.tv_8_down_time_3, 118);
        sViewsWithIds.put(R.id.tv_8_down_rotation_4, 119);
        sViewsWithIds.put(R.id.tv_8_down_vs_4, 120);
        sViewsWithIds.put(R.id.tv_8_down_time_4, 121);
    }
    // views
    @NonNull
    public final CheckBox cbLocalTeam;
    /**
     * Each public field is final and set once in the constructor from its slot. The NonNull
     * annotation is not checked at run time: if the layout lacked a view with the mapped id, the
     * slot would stay null, and the cast would pass that null into the field.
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
    @NonNull
    public final LinearLayout llAgainst;
    @NonNull
    public final LinearLayout llEmpty;
    /**
     * Typed as the project's StickyExpandListView, so the view with id lv_group in the layout must
     * be that class or a subclass, or the constructor's cast throws ClassCastException.
     */
    @NonNull
    public final StickyExpandListView lvGroup;
    /**
     * The layout root, read from slot 0; it is private because callers reach the root through
     * getRoot() of the base class.
     */
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlTop;
    /**
     * The numbered tv fields without a suffix are VerticalTextView, while the rotation, vs and
     * time fields are plain TextView; each field type must match the view class declared in the
     * layout for the constructor's cast to succeed.
     */
    @NonNull
    public final VerticalTextView tv1Up1;
    @NonNull
    public final VerticalTextView tv1Up2;
    @NonNull
    public final VerticalTextView tv1Up3;
    @NonNull
    public final VerticalTextView tv1Up4;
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
    @NonNull
    public final TextView tvAgainst;
    @NonNull
    public final TextView tvList;

    /**
     * Builds the binding over a root already inflated from fragment_knockout_match. It is normally
     * reached through bind, which checks the root's tag first.
     */
    public FragmentKnockoutMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable local fields to listen to, which is
        // why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Walks the view tree under root once and returns 122 slots filled by the id-to-slot
        // table, instead of a separate findViewById per field; 122 is one more than the largest
        // slot, 121.
        final Object[] bindings = mapBindings(bindingComponent, root, 122, sIncludes, sViewsWithIds);
        // Each assignment reads the slot that sViewsWithIds gives its id; for example, cbLocalTeam
        // comes from slot 3 because cb_local_team is mapped to 3. Changing a slot number in one
        // place but not the other hands the field a different view or a failing cast.
        this.cbLocalTeam = (CheckBox) bindings[3];
        this.iv1Up1 = (ImageView) bindings[58];
        this.iv1Up2 = (ImageView) bindings[60];
        this.iv1Up3 = (ImageView) bindings[66];
        this.iv1Up4 = (ImageView) bindings[68];
        this.iv1UpVs = (ImageView) bindings[63];
        this.iv2Down1 = (ImageView) bindings[73];
        this.iv2Down2 = (ImageView) bindings[75];
        this.iv2Up1 = (ImageView) bindings[51];
        this.iv2Up2 = (ImageView) bindings[53];
        this.iv4Down1 = (ImageView) bindings[80];
        this.iv4Down2 = (ImageView) bindings[82];
        this.iv4Down3 = (ImageView) bindings[84];
        this.iv4Down4 = (ImageView) bindings[86];
        this.iv4Up1 = (ImageView) bindings[37];
        this.iv4Up2 = (ImageView) bindings[39];
        this.iv4Up3 = (ImageView) bindings[41];
        this.iv4Up4 = (ImageView) bindings[43];
        this.iv8Down1 = (ImageView) bindings[94];
        this.iv8Down2 = (ImageView) bindings[96];
        this.iv8Down3 = (ImageView) bindings[98];
        this.iv8Down4 = (ImageView) bindings[100];
        this.iv8Down5 = (ImageView) bindings[102];
        this.iv8Down6 = (ImageView) bindings[104];
        this.iv8Down7 = (ImageView) bindings[106];
        this.iv8Down8 = (ImageView) bindings[108];
        this.iv8Up1 = (ImageView) bindings[9];
        this.iv8Up2 = (ImageView) bindings[11];
        this.iv8Up3 = (ImageView) bindings[13];
        this.iv8Up4 = (ImageView) bindings[15];
        this.iv8Up5 = (ImageView) bindings[17];
        this.iv8Up6 = (ImageView) bindings[19];
        this.iv8Up7 = (ImageView) bindings[21];
        this.iv8Up8 = (ImageView) bindings[23];
        this.llAgainst = (LinearLayout) bindings[7];
        this.llEmpty = (LinearLayout) bindings[6];
        this.lvGroup = (StickyExpandListView) bindings[5];
        // Slot 0 holds the root itself, which mapBindings places there without an id entry.
        this.frameLayout = (FrameLayout) bindings[0];
        // Clears the layout marker tag that bind checked. As a result, the same root no longer
        // passes that check.
        this.frameLayout.setTag(null);
        // The refresh layout and top bar sit at slots 1 and 2, just under the root in the table's
        // order.
        this.refresh = (SmartRefreshLayout) bindings[1];
        this.rlTop = (RelativeLayout) bindings[2];
        this.tv1Up1 = (VerticalTextView) bindings[59];
        this.tv1Up2 = (VerticalTextView) bindings[61];
        this.tv1Up3 = (VerticalTextView) bindings[67];
        this.tv1Up4 = (VerticalTextView) bindings[69];
        this.tv1UpRotation1 = (TextView) bindings[62];
        this.tv1UpRotation2 = (TextView) bindings[70];
        this.tv1UpTime1 = (TextView) bindings[65];
        this.tv1UpTime2 = (TextView) bindings[72];
        this.tv1UpVs1 = (TextView) bindings[64];
        this.tv1UpVs2 = (TextView) bindings[71];
        this.tv2Down1 = (VerticalTextView) bindings[74];
        this.tv2Down2 = (VerticalTextView) bindings[76];
        this.tv2DownRotation1 = (TextView) bindings[77];
        this.tv2DownTime1 = (TextView) bindings[79];
        this.tv2DownVs1 = (TextView) bindings[78];
        this.tv2Up1 = (VerticalTextView) bindings[52];
        this.tv2Up2 = (VerticalTextView) bindings[54];
        this.tv2UpRotation1 = (TextView) bindings[55];
        this.tv2UpTime1 = (TextView) bindings[57];
        this.tv2UpVs1 = (TextView) bindings[56];
        this.tv4Down1 = (VerticalTextView) bindings[81];
        this.tv4Down2 = (VerticalTextView) bindings[83];
        this.tv4Down3 = (VerticalTextView) bindings[85];
        this.tv4Down4 = (VerticalTextView) bindings[87];
        this.tv4DownRotation1 = (TextView) bindings[88];
        this.tv4DownRotation2 = (TextView) bindings[91];
        this.tv4DownTime1 = (TextView) bindings[90];
        this.tv4DownTime2 = (TextView) bindings[93];
        this.tv4DownVs1 = (TextView) bindings[89];
        this.tv4DownVs2 = (TextView) bindings[92];
        this.tv4Up1 = (VerticalTextView) bindings[38];
        this.tv4Up2 = (VerticalTextView) bindings[40];
        this.tv4Up3 = (VerticalTextView) bindings[42];
        this.tv4Up4 = (VerticalTextView) bindings[44];
        this.tv4UpRotation1 = (TextView) bindings[45];
        this.tv4UpRotation2 = (TextView) bindings[48];
        this.tv4UpTime1 = (TextView) bindings[47];
        this.tv4UpTime2 = (TextView) bindings[50];
        this.tv4UpVs1 = (TextView) bindings[46];
        this.tv4UpVs2 = (TextView) bindings[49];
        this.tv8Down1 = (VerticalTextView) bindings[95];
        this.tv8Down2 = (VerticalTextView) bindings[97];
        this.tv8Down3 = (VerticalTextView) bindings[99];
        this.tv8Down4 = (VerticalTextView) bindings[101];
        this.tv8Down5 = (VerticalTextView) bindings[103];
        this.tv8Down6 = (VerticalTextView) bindings[105];
        this.tv8Down7 = (VerticalTextView) bindings[107];
        this.tv8Down8 = (VerticalTextView) bindings[109];
        this.tv8DownRotation1 = (TextView) bindings[110];
        this.tv8DownRotation2 = (TextView) bindings[113];
        this.tv8DownRotation3 = (TextView) bindings[116];
        this.tv8DownRotation4 = (TextView) bindings[119];
        this.tv8DownTime1 = (TextView) bindings[112];
        this.tv8DownTime2 = (TextView) bindings[115];
        this.tv8DownTime3 = (TextView) bindings[118];
        this.tv8DownTime4 = (TextView) bindings[121];
        this.tv8DownVs1 = (TextView) bindings[111];
        this.tv8DownVs2 = (TextView) bindings[114];
        this.tv8DownVs3 = (TextView) bindings[117];
        this.tv8DownVs4 = (TextView) bindings[120];
        this.tv8Up1 = (VerticalTextView) bindings[10];
        this.tv8Up2 = (VerticalTextView) bindings[12];
        this.tv8Up3 = (VerticalTextView) bindings[14];
        this.tv8Up4 = (VerticalTextView) bindings[16];
        this.tv8Up5 = (VerticalTextView) bindings[18];
        this.tv8Up6 = (VerticalTextView) bindings[20];
        this.tv8Up7 = (VerticalTextView) bindings[22];
        this.tv8Up8 = (VerticalTextView) bindings[24];
        this.tv8UpRotation1 = (TextView) bindings[25];
        this.tv8UpRotation2 = (TextView) bindings[28];
        this.tv8UpRotation3 = (TextView) bindings[31];
        this.tv8UpRotation4 = (TextView) bindings[34];
        this.tv8UpTime1 = (TextView) bindings[27];
        this.tv8UpTime2 = (TextView) bindings[30];
        this.tv8UpTime3 = (TextView) bindings[33];
        this.tv8UpTime4 = (TextView) bindings[36];
        this.tv8UpVs1 = (TextView) bindings[26];
        this.tv8UpVs2 = (TextView) bindings[29];
        this.tv8UpVs3 = (TextView) bindings[32];
        this.tv8UpVs4 = (TextView) bindings[35];
        this.tvAgainst = (TextView) bindings[4];
        this.tvList = (TextView) bindings[8];
        // Records this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass, after every field has been
        // assigned.
        invalidateAll();
    }

    /**
     * Sets bit 0 of mDirtyFlags, the only flag this binding uses since it has no variables, then
     * asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // all touch, possibly from different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set: from construction, or after invalidateAll, until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored; the method returns true for any id
     * and leaves the passed object untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero local fields registered in the constructor, no observable change is routed here,
     * so the answer is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when the scheduled rebind fires. It snapshots mDirtyFlags and resets it to 0 inside the
     * lock, so a flag set by invalidateAll on another thread after the swap survives for the next
     * pass. mDirtyFlags starts with every bit set; the constructor's invalidateAll then narrows it
     * to 1, and this reset clears it. With no expressions to evaluate, clearing the flags is this
     * method's only effect.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Inflates into an optional parent, using the default binding component set on
     * DataBindingUtil.
     */
    @NonNull
    public static FragmentKnockoutMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate inflates the layout, attaching it to root only when attachToRoot is
     * true, and returns this binding for it. When root is non-null, its layout params are applied
     * even without attaching.
     */
    @NonNull
    public static FragmentKnockoutMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentKnockoutMatchBinding>inflate(inflater, R.layout.fragment_knockout_match, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent view, using the default component.
     */
    @NonNull
    public static FragmentKnockoutMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentKnockoutMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and false gives the new root no layout params from a
        // parent, so the caller must supply them when adding the view. The root is then passed
        // through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.fragment_knockout_match, null, false), bindingComponent);
    }
    /**
     * Binds an existing view tree, using the default component.
     */
    @NonNull
    public static FragmentKnockoutMatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes a component that may be null; it is handed on to the constructor and the base class as
     * is.
     */
    @NonNull
    public static FragmentKnockoutMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be the exact marker placed on the root of fragment_knockout_match. A view
        // from another layout fails here, and so does a root already bound once, because the
        // constructor cleared the marker. A null tag also fails, since equals on the literal is
        // false for null, giving the message "view tag isn't correct on view:null".
        if (!"layout/fragment_knockout_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Only reached with a correctly tagged root, so the slot table lines up with the tree that
        // mapBindings will walk.
        return new FragmentKnockoutMatchBinding(bindingComponent, view);
    }
}
