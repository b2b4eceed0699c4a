package com.renranex.roar.widget;

/**
 * Load-more footer of lists with comments and moments; it looks like the app's standard {@link LoadMoreView}.
 */
public class CustomLoadMoreView extends LoadMoreView {
}
