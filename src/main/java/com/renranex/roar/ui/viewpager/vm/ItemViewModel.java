/*
 * View model for a single pager page, holding its title and a click command whose callback
 * publishes that title to the parent ViewPagerViewModel.
 */
package com.renranex.roar.ui.viewpager.vm;

import com.renranex.mvvmlibrary.base.BaseItemViewModel;

import unnamed.ScrollCommand;

public class ItemViewModel extends BaseItemViewModel<ViewPagerViewModel> {
    /**
     * The callback reads title only when it is invoked, so it sees the constructor's value even
     * though this field is set first.
     */
    public ScrollCommand clickCommand = new ScrollCommand(new ItemTitleCallback(this));

    public ItemViewModel(ViewPagerViewModel viewModel, String title) {
        super(viewModel);
        this.title = title;
    }


    public String title;


}
