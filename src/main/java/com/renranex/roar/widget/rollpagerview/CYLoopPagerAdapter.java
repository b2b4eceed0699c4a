package com.renranex.roar.widget.rollpagerview;

import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Looping adapter of a {@link CYRollPagerView} over a list of items: subclasses build the view of
 * one item, and a tap on a page reaches {@link #onItemClick(int, Object)}.
 */
public abstract class CYLoopPagerAdapter<T> extends LoopPagerAdapter {
    List<T> dataList = new ArrayList<>();

    public CYLoopPagerAdapter(RollPagerView viewPager) {
        super(viewPager);
    }

    public void setDataList(List<T> list) {
        dataList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return dataList;
    }

    /** The page view of {@code item}, the {@code position}-th of the list. */
    protected abstract View getItemView(ViewGroup container, T item, int position);

    /** A tap on the page of {@code item}; nothing happens unless a subclass says so. */
    protected void onItemClick(int position, T item) {
    }

    @Override
    public View getView(ViewGroup container, int position) {
        View view = getItemView(container, dataList.get(position), position);
        view.setOnClickListener(new ItemClickListener(this, position));
        return view;
    }

    @Override
    public int getRealCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
