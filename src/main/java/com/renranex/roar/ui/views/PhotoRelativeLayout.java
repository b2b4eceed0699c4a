/*
 * RelativeLayout that measures itself as a square, with its side set by the width constraint.
 */
package com.renranex.roar.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PhotoRelativeLayout extends RelativeLayout {
	public PhotoRelativeLayout(Context context) {
		super(context);
	}
	public PhotoRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public PhotoRelativeLayout(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	// 高度按宽度测量，保持正方形
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec is passed as the height spec too. For example, an exact 300px width
		// yields an exact 300px height, whatever height the parent asked for.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
