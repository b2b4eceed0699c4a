/*
 * Stores the picked option item's value, not the item itself, as the sex on the view model's form
 * entity.
 */
package com.renranex.roar.ui.form;

import unnamed.OptionItem;
import unnamed.ValueCallback;

class SexSelectAction implements ValueCallback<OptionItem> {
    final FormViewModel viewModel;

    SexSelectAction(FormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // unnamed.ValueCallback
    public void call(OptionItem optionItem) {
        this.viewModel.formEntity.setSex(optionItem.getValue());
    }
}
