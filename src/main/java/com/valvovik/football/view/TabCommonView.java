/*
 * Builds a horizontal row of equal-width tabs, each inflated from a layout with a title and an
 * optional count in parentheses. addTab appends a tab whose click handler restyles every tab
 * through setItemSelected and then reports that tab's index to the registered listener. Selection
 * is purely visual: no index is stored, and each setItemSelected call recolours every tab's
 * background and title gradient. setItemText rewrites an existing tab in place by position.
 */
package com.valvovik.football.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

/**
 * 项目公用tab
 */
public class TabCommonView extends LinearLayout {

	/**
	 * Used to inflate tab layouts and read colours.
	 */
	private Context context;
	private OnTabCommonSelectedListener onTabCommonSelectedListener;

	public TabCommonView(Context context) {
		super(context);
		this.context = context;
		setOrientation(LinearLayout.HORIZONTAL);
	}

	public TabCommonView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOrientation(LinearLayout.HORIZONTAL);
	}

	public TabCommonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		setOrientation(LinearLayout.HORIZONTAL);
	}

	public void addTab(String title) {
		addTab(title, null);
	}

	public void addTab(String title, String num) {
		initView(title, num);
	}

	/**
	 * The count label is shown only for a non-empty num, so "3" becomes "(3)"; null or "" hides it
	 * with GONE.
	 */
	private void initView(String title, String num) {
		View view = View.inflate(context, R.layout.layout_tab_common_view, null);
		TextView tv1 = (TextView) view.findViewById(R.id.tv_title);
		TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
		tv1.setText(title);
		if (!TextUtils.isEmpty(num) && num.length() > 0) {
			tvNum.setVisibility(View.VISIBLE);
			tvNum.setText("(" + num + ")");
		} else {
			tvNum.setText("");
			tvNum.setVisibility(View.GONE);
		}
		// Weight 1.0 on every tab splits the row width evenly.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
		// A new tab keeps the layout's own styling until setItemSelected runs; adding a tab
		// selects nothing.
		addView(view, lp);
		// The child position at the moment of adding is captured and stays fixed in the click
		// handler.
		final int index = getChildCount() - 1;
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Styles change before the listener is called, so the listener sees the new
				// selection already applied.
				setItemSelected(index);
				if (onTabCommonSelectedListener != null) {
					onTabCommonSelectedListener.onTabSelected(index);
				}
			}
		});
	}

	public void setItemText(int targetPosition, String title) {
		setItemText(targetPosition, title, null);
	}

	/**
	 * Positions outside 0 to childCount - 1 are ignored; the count label follows the same rule as
	 * in initView.
	 */
	public void setItemText(int targetPosition, String title, String num) {
		if (targetPosition >= 0 && targetPosition < getChildCount()) {
			View view = getChildAt(targetPosition);
			if (view != null) {
				RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
				TextView tv = (TextView) view.findViewById(R.id.tv_title);
				tv.setText(title);
				TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
				if (!TextUtils.isEmpty(num) && num.length() > 0) {
					tvNum.setVisibility(View.VISIBLE);
					tvNum.setText("(" + num + ")");
				} else {
					tvNum.setText("");
					tvNum.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Every tab is reset to the unselected style, then the one at currentPosition gets the
	 * selected style; an out-of-range position leaves every tab unselected.
	 */
	public void setItemSelected(int currentPosition) {
		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			if (view != null) {
				RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_layout);
				TextView tv = (TextView) view.findViewById(R.id.tv_title);
				setUnSelectedState(rl, tv);
			}
			if (currentPosition == i) {
				View viewCurrent = getChildAt(i);
				if (viewCurrent != null) {
					RelativeLayout rlCurrent = (RelativeLayout) viewCurrent.findViewById(R.id.rl_layout);
					TextView tvCurrent = (TextView) viewCurrent.findViewById(R.id.tv_title);
					setSelectedState(rlCurrent, tvCurrent);
				}
			}
		}
	}

	

	/**
	 * 设置文字字号及竖直方向的渐变色
	 */
	private void setTextViewGradient(TextView tvText, int color1, int color2, int textSize) {
		// setTextSize(int) takes the size in sp; the gradient then runs from y 0 down to the
		// resulting pixel size, and with CLAMP anything below that takes color2.
		tvText.setTextSize(textSize);
		//textView.getPaint().getTextSize() 获得当前textview的字号，
		LinearGradient lg = new LinearGradient(0, 0, 0, tvText.getPaint().getTextSize(), color1,
		        color2, Shader.TileMode.CLAMP);
		tvText.getPaint().setShader(lg);
		tvText.invalidate();
	}

	public OnTabCommonSelectedListener getOnTabCommonClickListener() {
		return onTabCommonSelectedListener;
	}

	public void setOnTabCommonClickListener(OnTabCommonSelectedListener onTabCommonSelectedListener) {
		this.onTabCommonSelectedListener = onTabCommonSelectedListener;
	}

	/**设置tab选中的样式
	 */
	private void setSelectedState(RelativeLayout rlView,TextView tvView) {
		rlView.setBackgroundColor(context.getResources().getColor(R.color.color_tab_common_selected));
		// Selected tabs use a 17 sp title shading from grey at the top to white.
		setTextViewGradient(tvView, Color.parseColor("#AFAFAF"), Color.parseColor("#ffffff"), 17);
	}
	
	/**设置tab未选中的样式
	 */
	private void setUnSelectedState(RelativeLayout rlView,TextView tvView) {
		rlView.setBackgroundColor(context.getResources().getColor(R.color.color_tab_common_default));
		// Unselected tabs use a smaller 12 sp title in darker greys.
		setTextViewGradient(tvView, Color.parseColor("#5c5c5c"), Color.parseColor("#999999"), 12);
	}

	/**
	 * Called on every tab click with the index captured in initView.
	 */
	public interface OnTabCommonSelectedListener {
		void onTabSelected(int position);
	}
}
