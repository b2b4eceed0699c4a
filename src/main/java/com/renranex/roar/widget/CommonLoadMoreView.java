package com.renranex.roar.widget;

/**
 * Load-more footer of the wallet detail lists; it looks like the app's standard {@link LoadMoreView}.
 */
public class CommonLoadMoreView extends LoadMoreView {
}
