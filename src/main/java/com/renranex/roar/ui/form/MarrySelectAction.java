/*
 * Stores the chosen Boolean marriage answer on the view model's form entity as is, so a null
 * choice is passed through.
 */
package com.renranex.roar.ui.form;

import unnamed.ValueCallback;

class MarrySelectAction implements ValueCallback<Boolean> {
    final FormViewModel viewModel;

    MarrySelectAction(FormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // unnamed.ValueCallback
    public void call(Boolean bool) {
        this.viewModel.formEntity.setMarry(bool);
    }
}
