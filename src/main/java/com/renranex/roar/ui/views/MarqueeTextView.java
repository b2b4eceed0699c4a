/*
 * TextView that always reports itself as focused and ignores callbacks for losing focus or window
 * focus. Text behaviour that needs focus, such as a marquee, therefore keeps running.
 */
package com.renranex.roar.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class MarqueeTextView extends TextView{

	public MarqueeTextView(Context context) {
		super(context);
	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 始终视为获得焦点，使跑马灯持续滚动
	@Override
	public boolean isFocused() {
		return true;
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		// Only gaining focus reaches TextView. A loss is dropped, so the focus-driven state set on
		// gain is never torn down.
		if(focused) {
			super.onFocusChanged(focused, direction, previouslyFocusedRect);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		// Same rule for window focus: losing it never reaches TextView.
		if(hasFocus) {
			super.onWindowFocusChanged(hasFocus);
		}
	}
}
