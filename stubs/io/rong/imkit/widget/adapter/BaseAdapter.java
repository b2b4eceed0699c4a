// Stand-in for RongCloud IMKit's BaseAdapter: a ListView adapter over a plain, editable item list.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    protected final List<T> mList = new ArrayList<>();

    public BaseAdapter() {
    }

    public BaseAdapter(Context context) {
        this.mContext = context;
    }

    /** The live item list; change it and call notifyDataSetChanged. */
    public List<T> getItems() {
        return mList;
    }

    public void add(T item) { mList.add(item); }
    public void add(T item, int position) { mList.add(position, item); }
    public void addCollection(Collection<T> collection) { mList.addAll(collection); }
    public void remove(int position) { mList.remove(position); }
    public void removeAll() { mList.clear(); }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract View newView(Context context, int position, ViewGroup group);

    protected abstract void bindView(View v, int position, T data);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mContext == null) mContext = parent.getContext();
        View view = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }
}
