/*
 * Tab title view for a magicindicator navigator. Text is single-line, centred, padded 10dp on each
 * side and ellipsized at the end. Selecting swaps in selectedColor, selectedBg and bold type, and
 * deselecting swaps back to the normal set. The getContent* methods report where the drawn text
 * sits so an indicator can match its size. All four colour and background fields start at 0 until
 * their setters run, and setBackgroundResource(0) clears the background.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.DensityUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class SimpleTitleView extends TextView implements IMeasurablePagerTitleView {
    protected int selectedColor;
	protected int normalColor;
	protected int selectedBg;
	protected int normalBg;

	public SimpleTitleView(Context context) {
		super(context, null);
		init(context);
	}

	private void init(Context context) {
		setGravity(Gravity.CENTER);
		int padding = DensityUtil.dip2px(context, 10.0);
		setPadding(padding, 0, padding, 0);
		setSingleLine();
		setEllipsize(TextUtils.TruncateAt.END);
	}

	@Override
	public void onSelected(int index, int totalCount) {
		setTextColor(selectedColor);
		setBackgroundResource(selectedBg);
		setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	}

	@Override
	public void onDeselected(int index, int totalCount) {
		setTextColor(normalColor);
		setBackgroundResource(normalBg);
		setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
	}

	@Override
	public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

	}

	@Override
	public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

	}

	/**
	 * Returns the left edge of the centred text in parent coordinates, since it is offset by
	 * getLeft. Example: left 100, width 200, text 80 px wide gives 100 + 100 - 40 = 160.
	 */
	@Override
	public int getContentLeft() {
		Rect bound = new Rect();
		String measuredText;
		if (getText().toString().contains("\n")) {
			// For multi-line text the line with the most characters is measured, not the widest in
			// pixels, and the first one wins a tie. Text made only of newlines measures an empty
			// string, so the width is 0.
			String[] splits = getText().toString().split("\\n");
			int maxLen = 0;
			String maxLenStr = "";
			for (String item : splits) {
				if (item.length() > maxLen) {
					maxLen = item.length();
					maxLenStr = item;
				}
			}
			measuredText = maxLenStr;
		} else {
			measuredText = getText().toString();
		}
		getPaint().getTextBounds(measuredText, 0, measuredText.length(), bound);
		int contentWidth = bound.width();
		return getLeft() + getWidth() / 2 - contentWidth / 2;
	}

	@Override
	public int getContentTop() {
		Paint.FontMetrics metrics = getPaint().getFontMetrics();
		float contentHeight = metrics.bottom - metrics.top;
		return (int) (getHeight() / 2 - contentHeight / 2);
	}

	@Override
	public int getContentRight() {
		Rect bound = new Rect();
		String measuredText;
		if (getText().toString().contains("\n")) {
			String[] splits = getText().toString().split("\\n");
			int maxLen = 0;
			String maxLenStr = "";
			for (String item : splits) {
				if (item.length() > maxLen) {
					maxLen = item.length();
					maxLenStr = item;
				}
			}
			measuredText = maxLenStr;
		} else {
			measuredText = getText().toString();
		}
		getPaint().getTextBounds(measuredText, 0, measuredText.length(), bound);
		int contentWidth = bound.width();
		// Mirrors getContentLeft: with the same numbers the result is 100 + 100 + 40 = 240.
		return getLeft() + getWidth() / 2 + contentWidth / 2;
	}

	@Override
	public int getContentBottom() {
		Paint.FontMetrics metrics = getPaint().getFontMetrics();
		float contentHeight = metrics.bottom - metrics.top;
		// Example: height 60 and font height 20 gives 30 + 10 = 40.
		return (int) (getHeight() / 2 + contentHeight / 2);
	}

	public int getSelectedColor() {
		return selectedColor;
	}

	public void setSelectedColor(int selectedColor) {
		this.selectedColor = selectedColor;
	}

	public int getNormalColor() {
		return normalColor;
	}

	public void setNormalColor(int normalColor) {
		this.normalColor = normalColor;
	}

	public void setSelectedBg(int selectedBg) {
		this.selectedBg = selectedBg;
	}

	public void setNormalBg(int normalBg) {
		this.normalBg = normalBg;
	}
}
