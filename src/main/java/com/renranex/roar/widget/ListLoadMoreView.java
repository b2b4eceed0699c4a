package com.renranex.roar.widget;

/**
 * Load-more footer of the love detail list; it looks like the app's standard {@link LoadMoreView}.
 */
public class ListLoadMoreView extends LoadMoreView {
}
