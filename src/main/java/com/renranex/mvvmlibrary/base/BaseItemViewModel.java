package com.renranex.mvvmlibrary.base;

/**
 * A list item's model; it knows the page model it belongs to.
 */
public class BaseItemViewModel<VM extends BaseViewModel> {

    public VM viewModel;

    public BaseItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
