/*
 * Trims a FlowLayout to its first rowCount rows. It counts the children in those rows and saves
 * the full child list into childViews, so FlowLayoutRefreshTask can restore it. It then keeps only
 * the counted children and requests a new layout.
 */
package com.renranex.roar.widget;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class FlowLayoutRelayoutTask implements Runnable {
    final FlowLayout layout;
    final int rowCount;

    FlowLayoutRelayoutTask(FlowLayout layout, int rowCount) {
        this.layout = layout;
        this.rowCount = rowCount;
    }

    @Override
    public void run() {
        List<View> childViews;
        int keptRows = rowCount;
        // Clamps to the number of rows; for example, rowCount 5 with 3 rows keeps 3.
        if (keptRows > layout.rows.size()) keptRows = layout.rows.size();

        int childNum = 0;
        for (int i = 0; i < keptRows; i++) {
            childNum += layout.rows.get(i).size();
        }
        childViews = new ArrayList<>();
        for (int i = 0; i < childNum; i++) {
            // Collected before removeAllViews, which would empty getChildAt.
            childViews.add(layout.getChildAt(i));
        }

        layout.childViews.clear();
        for (int i = 0, n = layout.getChildCount(); i < n; i++) {
            layout.childViews.add(layout.getChildAt(i));
        }

        layout.removeAllViews();

        for (View child : childViews) {
            // getChildAt returns null past the child count, so those slots are skipped.
            if (child != null) {
                layout.addView(child);
            }
        }

        layout.requestLayout();
        layout.invalidate();
    }
}
