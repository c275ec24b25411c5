/*
 * Shows a football formation as a RelativeLayout with one inflated slot view per Place: one
 * goalkeeper plus up to four lines, whose sizes are parsed from a type such as "4-2-3-1" or
 * "4-4-2". setType rebuilds placeList and the children so that list index k and child k describe
 * the same slot. onLayout then places each child by level at fixed fractions of the width and
 * height, and writes the percentages back into its Place. Tapping a slot selects it and reports
 * its Place to the listener. Dragging a slot and releasing it over another swaps the player data
 * of the two Places and rebinds both views; the views themselves snap back.
 */
package com.valvovik.football.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlaceLayoutView extends RelativeLayout {
    /**
     * Rule label copied onto every Place; it is not used for any layout calculation.
     */
    private String rule = "11人制";
    /**
     * Default formation, kept consistent with the defaults of one..four below, which give
     * 4+2+3+1+1 = 11 slots.
     */
    private String type = "4-2-3-1";
    /**
     * Slot counts of the lines with levels 2 to 5. Slot indices run goalkeeper first, then line by
     * line, so line offsets are sums of these counts.
     */
    private int one = 4;
    private int two = 2;
    private int three = 3;
    private int four = 1;
    /**
     * Raw screen position and child bounds captured at ACTION_DOWN. They are shared by all child
     * touch listeners and reused by MOVE, UP and CANCEL of the same gesture.
     */
    private int sx;
    private int sy;
    private int sl;
    private int sr;
    private int st;
    private int sb;
    /**
     * Value returned from onTouch; it is set to true only on an UP that ends a real drag.
     */
    private boolean isIntercept = false;
    /**
     * False while a child is being dragged, so a layout pass in the middle of a drag does not move
     * slots back to their computed spots.
     */
    private boolean isRelayout = true;
    private onClickPlaceListener onClickPlaceListener;
    private List<Place> placeList;
    /**
     * Set by setType so that the next onLayout repositions children even when this view's bounds
     * did not change.
     */
    private boolean isChangeChildView = false;

    /**
     * Unlike the attribute constructors, this one adds no children and no background; slots appear
     * only after setType.
     */
    public PlaceLayoutView(Context context) {
        super(context);
        placeList = new ArrayList<>();
    }

    public void setOnClickPlaceListener(PlaceLayoutView.onClickPlaceListener onClickPlaceListener) {
        this.onClickPlaceListener = onClickPlaceListener;
    }

    public PlaceLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation from XML builds the default 4-2-3-1 formation right away through addChild.
     */
    public PlaceLayoutView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.bg_zhenxing_bg);
        placeList = new ArrayList<>();
        addChild();
    }

    /**
     * Reuses placeList when it already holds exactly one slot per position, as after setType with
     * places; otherwise it creates fresh Places. For 4-2-3-1, index 0 gets level 1, indices 1–4
     * level 2, 5–6 level 3, 7–9 level 4 and 10 level 5.
     */
    private void addChild() {
        boolean isChange = false;
        if (placeList.size() == one + two + three + four + 1) {
            isChange = true;
        }
        for (int i = 0; i < one + two + three + four + 1; i++) {
            if (!isChange) {
                Place place = new Place();
                place.setType(type);
                place.setRule(rule);
                place.setPosition(i);
                if (i == 0) {
                    place.setLevel(1);
                } else if (i <= one) {
                    place.setLevel(2);
                } else if (i <= one + two) {
                    place.setLevel(3);
                } else if (i <= one + two + three) {
                    place.setLevel(4);
                } else if (i <= one + two + three + four) {
                    place.setLevel(5);
                }
                placeList.add(place);
            } else {
                Place place = placeList.get(i);
                place.setType(type);
                place.setRule(rule);
            }
            // The child is added at index i, matching placeList index i.
            addView(i);
        }
    }

    /**
     * Resets to empty slots for the new formation, since no places are passed.
     */
    public void setType(String rule, String type) {
        setType(rule, type, null);
    }

    /**
     * Parses the type, rebuilds placeList to one Place per slot, merging in matching places, then
     * recreates all children. A non-numeric segment such as "4-x-3" makes Integer.parseInt throw
     * NumberFormatException.
     */
    public void setType(String rule, String type, List<Place> places) {
        this.rule = rule;
        this.type = type;
        // Returns before any view is touched, so the old children and counts stay in place while
        // rule and type already hold the new values.
        if (TextUtils.isEmpty(type)) {
            Log.e("PlaceLayoutView", "type出错了" + type);
            return;
        }
        String[] ar = type.split("-");
        if (ar.length == 3) {
            one = Integer.parseInt(ar[0]);
            two = Integer.parseInt(ar[1]);
            three = Integer.parseInt(ar[2]);
            // A three-line formation has no level-5 line, so its level-4 slots are placed and
            // labelled as forwards.
            four = 0;
        } else if (ar.length == 4) {
            one = Integer.parseInt(ar[0]);
            two = Integer.parseInt(ar[1]);
            three = Integer.parseInt(ar[2]);
            four = Integer.parseInt(ar[3]);
        } else {
            Log.e("PlaceLayoutView", "type出错了" + type);
            return;
        }
        // Children are rebuilt from index 0 so that child indices line up with placeList again.
        removeAllViews();
        if (placeList == null) {
            placeList = new ArrayList<>();
        } else {
            // A caller may pass the list from getPlaceList; it is copied first because clear()
            // below would otherwise empty it before it is read.
            if (places == placeList) {
                places = new ArrayList<>(places);
            }
            placeList.clear();
        }
        if (places != null && places.size() > 0) {
            // An exact-size list is taken as is; the sort below puts it in position order.
            if (places.size() == one + two + three + four + 1) {
                placeList.addAll(places);
            } else {
                // Otherwise slot i takes the first place whose position is i, or a new empty
                // Place. Entries with positions outside 0..n-1 are dropped. Five places passed for
                // 4-4-2 leave at least six new empty slots.
                for (int i = 0; i < one + two + three + four + 1; i++) {
                    Place place = null;
                    for (int j = 0; j < places.size(); j++) {
                        if (i == places.get(j).getPosition()) {
                            place = places.get(j);
                            break;
                        }
                    }
                    if (place == null) {
                        place = new Place();
                        place.setType(type);
                        place.setRule(rule);
                        place.setPosition(i);
                        if (i == 0) {
                            place.setLevel(1);
                        } else if (i <= one) {
                            place.setLevel(2);
                        } else if (i <= one + two) {
                            place.setLevel(3);
                        } else if (i <= one + two + three) {
                            place.setLevel(4);
                        } else if (i <= one + two + three + four) {
                            place.setLevel(5);
                        }
                    }
                    placeList.add(place);
                }
            }
        }
        // Forces the next onLayout to run setLevelView for the new children.
        isChangeChildView = true;
        // Orders by position so that index k in the list is the slot shown by child k.
        Collections.sort(placeList, new Comparator<Place>() {
            @Override
            public int compare(Place o1, Place o2) {
                return o1.getPosition() > o2.getPosition() ? 1 : -1;
            }
        });
        // placeList now has the full slot count, so addChild reuses these Places and only stamps
        // type and rule.
        addChild();
        postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // super.onLayout has already measured and placed the children, so their widths are valid
        // here. During a drag the flag stays set, so positioning runs on the first pass after
        // release.
        if (changed || isChangeChildView) {
            if (isRelayout) {
                isChangeChildView = false;
                setLevelView();
            }
        }
    }

    /**
     * Computes each slot's top-left corner from its level and its index within its line, stores it
     * as a percentage of this view's size, and applies it as margins. For 1000×1500 with 4-2-3-1,
     * slot 1 is centred at 100; a child 100 wide gives left 50 (5%) and a top of 3/5·1500+5 = 905.
     */
    private void setLevelView() {
        int wight = getWidth();
        int height = getHeight();
        for (int k = 0; k < placeList.size(); k++) {
            Place place = placeList.get(k);
            int le = place.getLevel();
            View child = getChildAt(k);
            // These stored values survive only for a level outside 1..5; every level branch
            // replaces them.
            float xPercent = place.getPositionX();
            float yPercent = place.getPositionY();
            int left;
            if (le == 1) {
                left = getCurrentLeft(wight, 1, 0);
                left = left - child.getWidth() / 2;
                xPercent = left * 100.0f / wight;
                // The goalkeeper sits at 4/5 of the height; integer division happens before the
                // percentage is taken.
                yPercent = (height * 4 / 5) * 100.0f / height;
            } else if (le == 2) {
                // k - 1 is the index within the defenders because the goalkeeper holds index 0.
                left = getCurrentLeft(wight, one, k - 1);
                left = left - child.getWidth() / 2;
                xPercent = left * 100.0f / wight;
                yPercent = (height * 3 / 5 + 5) * 100.0f / height;
            } else if (le == 3) {
                // Subtracting the defender count and the goalkeeper gives the index within this
                // line.
                left = getCurrentLeft(wight, two, k - one - 1);
                left = left - child.getWidth() / 2;
                if (four > 0) {
                    xPercent = left * 100.0f / wight;
                    yPercent = (height * 2 / 5 + 5) * 100.0f / height;
                } else {
                    xPercent = left * 100.0f / wight;
                    // Without a fourth line, this line moves up to a quarter of the height.
                    yPercent = (height / 4 + 5) * 100.0f / height;
                }
            } else if (le == 4) {
                left = getCurrentLeft(wight, three, k - one - two - 1);
                left = left - child.getWidth() / 2;
                if (four > 0) {
                    xPercent = left * 100.0f / wight;
                    yPercent = (height / 5 + 5) * 100.0f / height;
                } else {
                    xPercent = left * 100.0f / wight;
                    // The percentage is chosen so that margin equals 10 px from the top
                    // (1000/height percent × height / 100).
                    yPercent = 1000f / height;
                }
            } else if (le == 5) {
                left = getCurrentLeft(wight, four, k - one - two - three - 1);
                left = left - child.getWidth() / 2;
                xPercent = left * 100.0f / wight;
                // The top line ends up at a fixed 5 px from the top, whatever the height.
                yPercent = 500f / height;
            }
            LayoutParams lParams = (LayoutParams) child.getLayoutParams();
            // The cast applies to the scaled result, so fractions of the percentage are kept. The
            // margins only take effect because the child's params are RelativeLayout.LayoutParams,
            // which addView(view) supplies for an inflated view with no parent.
            lParams.setMargins((int) (xPercent * wight / 100), (int) (yPercent * height / 100), 0, 0);
            place.setPositionX(xPercent);
            place.setPositionY(yPercent);
            child.setLayoutParams(lParams);
        }
    }

    /**
     * Returns the horizontal centre of the i-th of total slots in a line, using integer division.
     * Three slots give width/6, width/2 and 5·width/6. Any total outside 1..5 puts every slot at
     * the centre.
     */
    private int getCurrentLeft(int width, int total, int i) {
        int result;
        switch (total) {
            case 1:
                result = width / 2;
                break;
            case 2:
                result = i == 0 ? width / 3 : width * 2 / 3;
                break;
            case 3:
                result = i == 0 ? width / 6 : i == 1 ? width / 2 : width * 5 / 6;
                break;
            case 4:
                result = i == 0 ? width / 10 : i == 1 ? width * 3 / 10 :
                        i == 2 ? width * 7 / 10 : width * 9 / 10;
                break;
            case 5:
                result = i == 0 ? width / 10 : i == 1 ? width * 3 / 10 :
                        i == 2 ? width / 2 : i == 3 ? width * 7 / 10 : width * 9 / 10;
                break;
            default:
                result = width / 2;
                break;
        }
        return result;
    }

    /**
     * Fills one slot view from its Place and installs its click handler. It is called again after
     * swaps and by adapterView, so it must restore every visual state from the Place and the
     * view's selected flag.
     */
    private void initViewData(final Place place, final View view) {
        final int level = place.getLevel();
        TextView tv = view.findViewById(R.id.tv_place);
        TextView tv_site = view.findViewById(R.id.tv_site);
        View rlIv = view.findViewById(R.id.rl_iv);
        final ImageView iv = view.findViewById(R.id.iv_img);
        ImageView iv_border = view.findViewById(R.id.iv_border);
        final ImageView iv_select_border = view.findViewById(R.id.iv_select_border);
        // Without a player position, positionName is derived from the level. With one, that text
        // is shown but positionName keeps its earlier value, and the border colour below follows
        // positionName.
        if (StringUtil.isEmpty(place.getPlayerPosition())) {
            if (level == 1) {
                place.setPositionName("GK");
                tv_site.setText("GK");
            } else if (level == 2) {
                place.setPositionName("DF");
                tv_site.setText("DF");
            } else if (level == 3) {
                place.setPositionName("MF");
                tv_site.setText("MF");
            } else if (level == 4) {
                if (four > 0) {
                    place.setPositionName("MF");
                    tv_site.setText("MF");
                } else {
                    place.setPositionName("FW");
                    tv_site.setText("FW");
                }
            } else if (level == 5) {
                place.setPositionName("FW");
                tv_site.setText("FW");
            }
        } else {
            tv_site.setText(place.getPlayerPosition());
        }
        // A named player grows the icon to 35dp and shows name and position. An empty slot shrinks
        // it to 30dp and hides both texts.
        if (!TextUtils.isEmpty(place.getPlayerName())) {
            tv.setVisibility(View.VISIBLE);
            tv_site.setVisibility(View.VISIBLE);
            tv.setText(place.getPlayerName());
            rlIv.setLayoutParams(new LinearLayout.LayoutParams(AppUtil.dip2px(35), AppUtil.dip2px(35)));
            RequestOptions requestOptions = new RequestOptions().
                    placeholder(R.drawable.ic_default_head)
                    .error(R.drawable.ic_default_head)
                    .transform(new CircleCrop());
            // Glide loads the player image with a circle crop, using the default head both while
            // loading and on error.
            Glide.with(iv.getContext())
                    .load(place.getPlayerImg())
                    .apply(requestOptions)
                    .into(iv);
            // Any positionName other than GK, DF or MF, including null, gets the red border.
            if (TextUtils.equals(place.getPositionName(), "GK")) {
                iv_border.setImageResource(R.drawable.ic_formation_place_yellow_has_data);
            } else if (TextUtils.equals(place.getPositionName(), "DF")) {
                iv_border.setImageResource(R.drawable.ic_formation_place_blue_has_data);
            } else if (TextUtils.equals(place.getPositionName(), "MF")) {
                iv_border.setImageResource(R.drawable.ic_formation_place_green_has_data);
            } else {
                iv_border.setImageResource(R.drawable.ic_formation_place_red_has_data);
            }
            // The selection ring is restored from the view's own selected state, so rebinding
            // keeps the highlight.
            if (view.isSelected()) {
                iv_select_border.setImageResource(R.drawable.ic_formation_place_choosed);
            } else {
                iv_select_border.setImageResource(0);
            }
        } else {
            rlIv.setLayoutParams(new LinearLayout.LayoutParams(AppUtil.dip2px(30), AppUtil.dip2px(30)));
            iv.setImageResource(R.drawable.ic_formation_default_circle);
            if (TextUtils.equals(place.getPositionName(), "GK")) {
                iv_border.setImageResource(R.drawable.ic_formation_place_yellow_default);
            } else if (TextUtils.equals(place.getPositionName(), "DF")) {
                iv_border.setImageResource(R.drawable.ic_formation_place_blue_default);
            } else if (TextUtils.equals(place.getPositionName(), "MF")) {
                iv_border.setImageResource(R.drawable.ic_formation_place_green_default);
            } else {
                iv_border.setImageResource(R.drawable.ic_formation_place_red_default);
            }
            tv.setVisibility(View.INVISIBLE);
            tv_site.setVisibility(View.INVISIBLE);
            if (view.isSelected()) {
                iv_select_border.setImageResource(R.drawable.ic_formation_place_choosed_small);
            } else {
                iv_select_border.setImageResource(0);
            }
        }
        // The listener is replaced on every bind and captures this exact Place and view. Clearing
        // all selections first keeps at most one slot selected.
        view.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                clearSelectedView();
                view.setSelected(true);
                if (StringUtil.isEmpty(place.getPlayerName())) {
                    iv_select_border.setImageResource(R.drawable.ic_formation_place_choosed_small);
                } else {
                    iv_select_border.setImageResource(R.drawable.ic_formation_place_choosed);
                }
                if (PlaceLayoutView.this.onClickPlaceListener != null) {
                    PlaceLayoutView.this.onClickPlaceListener.onClickPlace(place);
                }
            }
        });
    }

    /**
     * Expects every child to contain iv_select_border, which holds for views inflated from
     * layout_place_view.
     */
    public void clearSelectedView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(false);
            ImageView iv_select_border = child.findViewById(R.id.iv_select_border);
            iv_select_border.setImageResource(0);
        }
    }

    /**
     * Rebinds child i from placeList index i, so placeList must be at least as long as the child
     * count.
     */
    public void adapterView() {
        for (int i = 0; i < getChildCount(); i++) {
            initViewData(placeList.get(i), getChildAt(i));
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null id matches any place whose id is null.
     */
    public boolean containsPlayerId(String playerId) {
        boolean contain = false;
        for (int i = 0; i < placeList.size(); i++) {
            if (TextUtils.equals(playerId, placeList.get(i).getPlayerId())) {
                contain = true;
                break;
            }
        }
        return contain;
    }

    /**
     * Blanks the player fields with empty strings rather than null, then redraws every slot as
     * empty.
     */
    public void clearAllPlayerId() {
        for (int i = 0; i < placeList.size(); i++) {
            placeList.get(i).setPlayerId("");
            placeList.get(i).setPlayerName("");
            placeList.get(i).setPlayerImg("");
        }
        adapterView();
    }

    /**
     * Returns the live list, so edits to it change what the view shows; setType copies it when it
     * is passed back in.
     */
    public List<Place> getPlaceList() {
        return placeList;
    }

    private void addView(final int position) {
        // Inflating without a parent leaves the view's own root layout params unused;
        // addView(view) assigns this layout's default params.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_place_view, null);
        initViewData(placeList.get(position), view);
        // 添加拖拽效果
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Reset on every event, so DOWN and MOVE return false and the view's own touch
                // handling still sees the gesture.
                isIntercept = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        sx = (int) event.getRawX();
                        sy = (int) event.getRawY();
                        sl = view.getLeft();
                        sr = view.getRight();
                        st = view.getTop();
                        sb = view.getBottom();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int x = (int) event.getRawX();
                        int y = (int) event.getRawY();
                        int dx = x - sx;
                        int dy = y - sy;
                        // New bounds are the start bounds shifted by the finger's raw movement, so
                        // the child follows the finger from where it was grabbed.
                        int nl = sl + dx;
                        int nr = sr + dx;
                        int nt = st + dy;
                        int nb = sb + dy;
                        // Clamps to this layout's own area; getRight() - getLeft() is its width in
                        // child coordinates. With sl 50 and dx -80, nl becomes 0 and nr the child
                        // width.
                        if (nl < 0) {
                            nl = 0;
                            nr = nl + view.getWidth();
                        }
                        if (nr > getRight() - getLeft()) {
                            nr = getRight() - getLeft();
                            nl = nr - view.getWidth();
                        }
                        if (nt < 0) {
                            nt = 0;
                            nb = nt + view.getHeight();
                        }
                        if (nb > getBottom() - getTop()) {
                            nb = getBottom() - getTop();
                            nt = nb - view.getHeight();
                        }
                        // view.layout moves the child without changing its layout params, so the
                        // move is only visual until the next layout.
                        view.layout(nl, nt, nr, nb);
                        isRelayout = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        // Movement above 10 px in either axis counts as a drag; anything smaller
                        // is left to the click listener.
                        if (Math.abs(event.getRawX() - sx) > 10 || Math.abs(event.getRawY() - sy) > 10) {
                            isIntercept = true;
                            int[] lo = new int[2];
                            // Converts the raw release point into this layout's coordinates so it
                            // can be compared with child bounds.
                            PlaceLayoutView.this.getLocationOnScreen(lo);
                            int lastx = (int) event.getRawX() - lo[0];
                            int lasty = (int) event.getRawY() - lo[1];
                            Place place = null;
                            for (int i = 0; i < PlaceLayoutView.this.getChildCount(); i++) {
                                View childAt = PlaceLayoutView.this.getChildAt(i);
                                // 与松手位置重叠的其他位置交换球员
                                boolean result = !childAt.equals(view) && Math.abs(lastx -
                                        childAt.getLeft()) < childAt.getWidth() &&
                                        Math.abs(lastx - childAt.getRight()) < childAt.getWidth() &&
                                        Math.abs(lasty - childAt.getTop()) < childAt.getHeight() &&
                                        Math.abs(lasty - childAt.getBottom()) < childAt.getHeight();
                                // The four checks together mean the release point lies strictly
                                // inside childAt. With left 100 and width 60, |x-100| < 60 and
                                // |x-160| < 60 both hold only for 100 < x < 160.
                                if (result) {
                                    // The indices i and position address placeList because list
                                    // and children share order.
                                    place = placeList.get(i);
                                    Place curPlace = placeList.get(position);
                                    String curPlacePlayerName = curPlace.getPlayerName();
                                    String curPlacePlayerId = curPlace.getPlayerId();
                                    String curPlacePlayerIcon = curPlace.getPlayerImg();
                                    String curPlacePlayerPosition = curPlace.getPlayerPosition();
                                    // Only player fields move; level, slot position and
                                    // positionName stay with the slot.
                                    curPlace.setPlayerName(place.getPlayerName());
                                    curPlace.setPlayerImg(place.getPlayerImg());
                                    curPlace.setPlayerId(place.getPlayerId());
                                    curPlace.setPlayerPosition(place.getPlayerPosition());
                                    place.setPlayerName(curPlacePlayerName);
                                    place.setPlayerId(curPlacePlayerId);
                                    place.setPlayerImg(curPlacePlayerIcon);
                                    place.setPlayerPosition(curPlacePlayerPosition);
                                    initViewData(place, childAt);
                                    initViewData(curPlace, view);
                                    break;
                                }
                            }
                            // The dragged view returns to its own slot; the players moved, not the
                            // views.
                            view.layout(sl, st, sr, sb);
                        } else {
                            isIntercept = false;
                        }
                        // Re-enables layout positioning, which applies any setType that arrived
                        // during the drag.
                        isRelayout = true;
                        postInvalidate();
                        break;
                    // A cancelled gesture restores the dragged view and swaps nothing.
                    case MotionEvent.ACTION_CANCEL:
                        view.layout(sl, st, sr, sb);
                        isRelayout = true;
                        postInvalidate();
                        break;
                    default:
                        break;
                }
                // Returning true only on the UP that ends a drag keeps that release from also
                // firing the slot's click listener.
                return isIntercept;
            }
        });
        addView(view);
    }

    /**
     * Receives the live Place from placeList, so changes the listener makes show after
     * adapterView.
     */
    public interface onClickPlaceListener {
        void onClickPlace(Place place);
    }
}
