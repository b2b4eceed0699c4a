// Stand-in for SmartRefreshLayout 1.x's layout contract (com.scwang.smartrefresh.layout.api.RefreshLayout).
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Exposes the layout view, its state, and calls that finish refresh or load.
 */
public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshState getState();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
