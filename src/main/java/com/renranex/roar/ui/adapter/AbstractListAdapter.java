/*
 * Base for list adapters: getItemId returns the position, and getItem returns null here.
 */
package com.renranex.roar.ui.adapter;

import android.widget.BaseAdapter;

public abstract class AbstractListAdapter extends BaseAdapter{


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
