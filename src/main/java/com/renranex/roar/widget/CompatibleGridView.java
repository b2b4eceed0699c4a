package com.renranex.roar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class CompatibleGridView extends GridView {
    public CompatibleGridView(Context context) {
        super(context);
    }

    public CompatibleGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.widget.GridView, android.widget.AbsListView, android.view.View
    public void onMeasure(int i, int i2) {
        // AT_MOST with the largest size a MeasureSpec holds makes the grid measure all rows at
        // full height.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
    }
}
