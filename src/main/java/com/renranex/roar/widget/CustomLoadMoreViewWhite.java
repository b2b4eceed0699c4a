package com.renranex.roar.widget;

import com.draridex.hwpeiyuyin.R;

/**
 * Load-more footer with light text, for the dark family pages.
 */
public class CustomLoadMoreViewWhite extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_load_more_white;
    }
}
