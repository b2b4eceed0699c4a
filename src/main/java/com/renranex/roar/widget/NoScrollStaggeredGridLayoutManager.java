/*
 * StaggeredGridLayoutManager with a switch for vertical scrolling and a layout step that cannot
 * throw. canScrollVertically reports scrollEnabled, which starts true; horizontal scrolling is
 * inherited. Any Exception from the parent's onLayoutChildren is printed and dropped, leaving
 * children as far as the parent got.
 */
package com.renranex.roar.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class NoScrollStaggeredGridLayoutManager extends StaggeredGridLayoutManager{
    private boolean scrollEnabled = true;

    public NoScrollStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount,orientation);
    }

    @Override
    public boolean canScrollVertically() {
        //是否能垂直滑动
        return scrollEnabled;
    }
    public void setScrollEnabled(boolean flag){
        //这个方法是设置RecyclerView是否可以滑动的方法（false不可滑动，true可滑动）
        this.scrollEnabled = flag;
    }
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //布局时的异常只打印，不抛出
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
