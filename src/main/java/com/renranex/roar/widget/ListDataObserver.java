/*
 * Adapter observer that brings the HorizontalListView up to date. A change sets dataChanged under
 * the list's lock, and invalidation calls reset. Both cases then redraw and request a new layout.
 */
package com.renranex.roar.widget;

import android.database.DataSetObserver;

class ListDataObserver extends DataSetObserver {

    final HorizontalListView listView;

    ListDataObserver(HorizontalListView hListView) {
        listView = hListView;
    }

    @Override
    public void onChanged() {
        synchronized(listView){
            listView.dataChanged = true;
        }
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }
}
