/*
 * Lays out 18 tappable position markers on a pitch background and tracks which one is selected.
 * The constructor inflates one marker view per index along with a Place model for the same index,
 * so child k and placeList entry k describe the same position; setLevelView, setSelectPlace and
 * the click handler rely on that pairing. On each layout, setLevelView combines a column from
 * getCurrentLeft with a row at a fixed fraction of the height. It stores the result on the Place
 * as percentages and applies it as left and top margins. A tap selects one marker and reports its
 * Place to the listener.
 */
package com.valvovik.football.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.bean.Place;

import java.util.ArrayList;
import java.util.List;

public class Place11LayoutView extends RelativeLayout {

    private List<Place> placeList;
    /**
     * Copied onto every Place in addChild; the layout computed below does not read it.
     */
    private String rule = "11人制";
    private String type = "4-2-3-1";
    /**
     * Optional; a tap still selects its marker when this is null.
     */
    private onClickPlaceListener onClickPlaceListener;

    public void setOnClickPlaceListener(Place11LayoutView.onClickPlaceListener onClickPlaceListener) {
        this.onClickPlaceListener = onClickPlaceListener;
    }

    public Place11LayoutView(Context context) {
        this(context, null);
    }

    public Place11LayoutView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public Place11LayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.bg_site_bg);

        placeList = new ArrayList<>();
        // placeList must exist before addChild, which fills it in step with the child views.
        addChild();
    }

    private void addChild() {
        // Indices 0 to 17 match the position names in setParams and the row cases in setLevelView.
        for (int i = 0; i < 18; i++) {
            Place place = new Place();
            place.setType(type);
            place.setRule(rule);
            place.setPosition(i);
            placeList.add(place);
            addView(i);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // super.onLayout runs first, so each child already has its width when setLevelView centers
        // it.
        super.onLayout(changed, l, t, r, b);
        final int wight = r - l;
        final int height = b - t;

        setLevelView(wight, height);
    }

    /**
     * For each index, the switch picks a column and a row. getCurrentLeft returns a column center,
     * and half the child's width is subtracted to center the marker on it. The row is a fraction
     * of the height plus a small pixel nudge. Both are kept as percentages of the view size.
     * Example: width 1000, child width 100 and index 2 give column 300, left 250 and xPercent 25.
     */
    private void setLevelView(int wight, int height) {
        RelativeLayout.LayoutParams lParams;
        for (int k = 0; k < placeList.size(); k++) {
            Place place = placeList.get(k);
            View child = getChildAt(k);
            // The cast holds because addView(View) gave each child RelativeLayout's default
            // params.
            lParams = (RelativeLayout.LayoutParams) child.getLayoutParams();

            float xPercent = place.getPositionX();
            float yPercent = place.getPositionY();
            int left;
            switch (k) {
                case 0://守门员
                    left = getCurrentLeft(wight, 1, 0) - child.getWidth() / 2;
                    xPercent = (left * 100.0f) / wight;
                    // This uses integer arithmetic: a height of 1100 gives 1000 - 30 = 970 pixels,
                    // or about 88.18 percent.
                    yPercent = ((height * 10 / 11 - 30) * 100f) / height;
                    break;
                case 1://后卫
                case 2://后卫
                case 3://后卫
                case 4://后卫
                case 5://后卫
                    left = getCurrentLeft(wight, 5, k - 1) - child.getWidth() / 2;
                    xPercent = (left * 100.0f) / wight;
                    // Index 3 sits lower than the rest of its row, at 15/22 of the height against
                    // 14/22.
                    if (k == 3) {
                        yPercent = ((height * 15 / 22 + 5) * 100f) / height;
                    } else {
                        yPercent = ((height * 7 / 11 + 5) * 100f) / height;
                    }
                    break;
                case 6://前卫
                case 7://前卫
                case 8://前卫
                case 9://前卫
                case 10://前卫
                    left = getCurrentLeft(wight, 5, k - 6) - child.getWidth() / 2;
                    xPercent = (left * 100.0f) / wight;
                    // Index 8 sits one eleventh of the height below the rest of its row.
                    if (k == 8) {
                        yPercent = ((height * 6 / 11 + 5) * 100f) / height;
                    } else {
                        yPercent = ((height * 5 / 11 + 5) * 100f) / height;
                    }
                    break;
                case 11://前腰
                    left = getCurrentLeft(wight, 1, 0) - child.getWidth() / 2;
                    xPercent = (left * 100.0f) / wight;
                    yPercent = ((height * 4 / 11 - 10) * 100f) / height;
                    break;
                case 12://前锋
                case 13://前锋
                case 14://前锋
                case 15://前锋
                case 16://前锋
                    left = getCurrentLeft(wight, 5, k - 12) - child.getWidth() / 2;
                    xPercent = (left * 100.0f) / wight;
                    // Index 14 sits one eleventh of the height below the rest of its row.
                    if (k == 14) {
                        yPercent = ((height * 2 / 11 + 5) * 100f) / height;
                    } else {
                        yPercent = ((height / 11 + 5) * 100f) / height;
                    }
                    break;
                case 17://FM
                    left = getCurrentLeft(wight, 1, 0) - child.getWidth() / 2;
                    xPercent = (left * 100.0f) / wight;
                    // The intent is a 15-pixel top offset. Example: height 1000 gives 1.5, which
                    // becomes a 15-pixel margin below.
                    yPercent = 1500.0f / height;
                    break;
            }
            // The cast applies to the scaled result, so fractions of the percentage are kept.
            // Example: xPercent 9.5 with width 1000 gives 95.
            int leftMargin = (int) (xPercent * wight / 100);
            int topMargin = (int) (yPercent * height / 100);
            place.setPositionX(xPercent);
            place.setPositionY(yPercent);
            // New params ask for another layout, so they are set only when the place moved.
            if (lParams.leftMargin != leftMargin || lParams.topMargin != topMargin) {
                lParams.setMargins(leftMargin, topMargin, 0, 0);
                child.setLayoutParams(lParams);
            }
        }
    }

    /**
     * Returns the horizontal center of slot index out of total evenly spread slots. With five
     * slots on a width of 1000, these are 100, 300, 500, 700 and 900. Four slots use the same
     * outer positions without the center, and any other total falls back to the middle. The
     * callers in this class pass only totals 1 and 5.
     */
    private int getCurrentLeft(int width, int total, int index) {
        int left = 0;
        switch (total) {
            case 1:
                left = width / 2;
                break;
            case 2:
                left = index == 0 ? (width / 3) : (width * 2 / 3);
                break;
            case 3:
                if (index == 0) {
                    left = width / 6;
                } else if (index == 1) {
                    left = width / 2;
                } else {
                    left = width * 5 / 6;
                }
                break;
            case 4:
                if (index == 0) {
                    left = width / 10;
                } else if (index == 1) {
                    left = width * 3 / 10;
                } else if (index == 2) {
                    left = width * 7 / 10;
                } else {
                    left = width * 9 / 10;
                }
                break;
            case 5:
                if (index == 0) {
                    left = width / 10;
                } else if (index == 1) {
                    left = width * 3 / 10;
                } else if (index == 2) {
                    left = width / 2;
                } else if (index == 3) {
                    left = width * 7 / 10;
                } else {
                    left = width * 9 / 10;
                }
                break;
            default:
                left = width / 2;
                break;
        }
        return left;
    }

    /**
     * Gives the Place at this index its position name and shows the same text on its marker. Names
     * repeat (CB at 2 and 4, CMF at 7 and 9, CF at 13 and 15), which affects setSelectPlace. The
     * click handler captures this index's Place and image.
     */
    private void setParams(final int position, View view) {
        final Place place = placeList.get(position);
        TextView tv = (TextView) view.findViewById(R.id.tv_place);
        final ImageView iv = (ImageView) view.findViewById(R.id.iv_img);
        switch (position) {
            case 0://守门员
                place.setPositionName("GK");
                tv.setText("GK");
                break;
            case 1://后卫
                place.setPositionName("LB");
                tv.setText("LB");
                break;
            case 2://后卫
                place.setPositionName("CB");
                tv.setText("CB");
                break;
            case 3://后卫
                place.setPositionName("CWP");
                tv.setText("CWP");
                break;
            case 4://后卫
                place.setPositionName("CB");
                tv.setText("CB");
                break;
            case 5://后卫
                place.setPositionName("RB");
                tv.setText("RB");
                break;
            case 6://前卫
                place.setPositionName("LMF");
                tv.setText("LMF");
                break;
            case 7://前卫
                place.setPositionName("CMF");
                tv.setText("CMF");
                break;
            case 8://前卫
                place.setPositionName("DMF");
                tv.setText("DMF");
                break;
            case 9://前卫
                place.setPositionName("CMF");
                tv.setText("CMF");
                break;
            case 10://前卫
                place.setPositionName("RMF");
                tv.setText("RMF");
                break;
            case 11://前腰
                place.setPositionName("AMF");
                tv.setText("AMF");
                break;
            case 12://前锋
                place.setPositionName("LWF");
                tv.setText("LWF");
                break;
            case 13://前锋
                place.setPositionName("CF");
                tv.setText("CF");
                break;
            case 14://前锋
                place.setPositionName("SS");
                tv.setText("SS");
                break;
            case 15://前锋
                place.setPositionName("CF");
                tv.setText("CF");
                break;
            case 16://前锋
                place.setPositionName("RWF");
                tv.setText("RWF");
                break;
            case 17://FM
                place.setPositionName("FM");
                tv.setText("FM");
                break;
        }
        view.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clearing every marker first means a tap leaves only this marker selected; the
                // listener is called after the selection is shown.
                clearSelectedView();

                iv.setSelected(true);
                if (onClickPlaceListener != null) {
                    onClickPlaceListener.onClickPlace(place);
                }
            }
        });
    }

    public void clearSelectedView() {
        View child;
        for (int i = 0; i < getChildCount(); i++) {
            // Children without an image view are skipped.
            child = getChildAt(i).findViewById(R.id.iv_img);
            if (child != null) {
                child.setSelected(false);
            }
        }
    }

    /**
     * Selects the first marker whose Place name matches. Because names repeat, "CB" selects index
     * 2, not 4. A name that matches nothing leaves every marker cleared.
     */
    public void setSelectPlace(String position) {
        clearSelectedView();
        View child;
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i).findViewById(R.id.iv_img);

            if (TextUtils.equals(placeList.get(i).getPositionName(), position)) {
                child.setSelected(true);
                break;
            }
        }
    }

    private void addView(final int index) {
        // Inflated with no parent, so the root's layout attributes are not applied. addView(view)
        // then assigns default RelativeLayout params, which setLevelView later fills with margins.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_place11_view, null);
        setParams(index, view);

        addView(view);
    }

    /**
     * Receives the tapped marker's Place, which carries its index, its name and the percentages
     * saved at the last layout.
     */
    public interface onClickPlaceListener {
        void onClickPlace(Place place);
    }
}
