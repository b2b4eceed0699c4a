/*
 * Click action for one pager page: it writes the page's title into the positionChanged event of
 * the ViewPagerViewModel that owns the page.
 */
package com.renranex.roar.ui.viewpager.vm;

import unnamed.VoidCallback;

class ItemTitleCallback implements VoidCallback {

    final ItemViewModel item;

    ItemTitleCallback(ItemViewModel item) {
        this.item = item;
    }
    @Override
    public void call() {
            ((ViewPagerViewModel) item.viewModel)
            .positionChanged.setValue(item.title);
    }
}
