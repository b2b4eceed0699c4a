/*
 * LinearLayoutManager with the standard constructors whose only change is in laying out children.
 * An IndexOutOfBoundsException thrown during layout is logged instead of propagated.
 */
package com.renranex.roar.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
	public WrapContentLinearLayoutManager(Context context) {
		super(context);
	}

	public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}


	// 数据与布局不一致时吞掉越界异常，避免崩溃
	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
			// If the exception fires partway through, this layout pass ends with only the work
			// done before it. Any other exception type still propagates.
			super.onLayoutChildren(recycler, state);
		} catch (IndexOutOfBoundsException e) {
			// The stack trace is printed to standard error, and nothing else is done to recover.
			e.printStackTrace();
		}
	}
}
