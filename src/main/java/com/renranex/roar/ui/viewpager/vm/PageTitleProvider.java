/*
 * Supplies the tab titles for the pager adapter, built from a fixed label plus the page position
 * rather than from the item itself.
 */
package com.renranex.roar.ui.viewpager.vm;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

class PageTitleProvider implements BindingViewPagerAdapter.PageTitles<ItemViewModel> {
    final ViewPagerViewModel viewModel;

    PageTitleProvider(ViewPagerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public CharSequence getPageTitle(int position, ItemViewModel item) {
        // The item's own title is ignored, so the three tabs read the label followed by 0, 1 and
        // 2, not "第1个页面" and so on.
        return "条目" + position;
    }
}
