// Stand-in for BaseRecyclerViewAdapterHelper 2.x: the default load-more footer, built in code
// (the library's own layout resource is not available); used until a caller sets its own.
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {
    private static final int ID_LOADING = 0x7f0b1001;
    private static final int ID_FAIL = 0x7f0b1002;
    private static final int ID_END = 0x7f0b1003;

    /**
     * This stub returns 0 rather than a layout resource, unlike the library, whose default footer
     * inflates its own bundled layout; here the footer views come from createView instead.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return ID_LOADING;
    }

    @Override
    protected int getLoadFailViewId() {
        return ID_FAIL;
    }

    @Override
    protected int getLoadEndViewId() {
        return ID_END;
    }

    /** Builds the footer used when {@link #getLayoutId()} names no layout. */
    public static View createView(Context context, ViewGroup parent) {
        int height = (int) (context.getResources().getDisplayMetrics().density * 40);
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        ProgressBar loading = new ProgressBar(context);
        loading.setId(ID_LOADING);
        loading.setIndeterminate(true);
        root.addView(loading, new FrameLayout.LayoutParams(height / 2, height / 2, Gravity.CENTER));
        TextView fail = new TextView(context);
        fail.setId(ID_FAIL);
        fail.setText("Load failed, tap to retry");
        root.addView(fail, center);
        TextView end = new TextView(context);
        end.setId(ID_END);
        end.setText("No more data");
        root.addView(end, new FrameLayout.LayoutParams(center));
        return root;
    }
}
