/*
 * Page-change handler behind pageChangeCommand: it passes the new page index, with a label
 * prefixed, to ChatCacheCleaner.showShort.
 */
package com.renranex.roar.ui.viewpager.vm;

import unnamed.ValueCallback;
import unnamed.ChatCacheCleaner;

class PageChangeCallback implements ValueCallback<Integer> {

    final ViewPagerViewModel viewModel;

    PageChangeCallback(ViewPagerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Integer value) {
        ChatCacheCleaner.showShort("ViewPager切换：" + value);
    }
}
