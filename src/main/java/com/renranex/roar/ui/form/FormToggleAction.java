/*
 * Flips the view model's datePickerSwitch flag. This flip is the change that makes the fragment's
 * callback open the birthday picker.
 */
package com.renranex.roar.ui.form;

import androidx.databinding.ObservableBoolean;

import unnamed.VoidCallback;

class FormToggleAction implements VoidCallback {
    final FormViewModel viewModel;

    FormToggleAction(FormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // unnamed.VoidCallback
    public void call() {
        ObservableBoolean observableBoolean = this.viewModel.uiChange.datePickerSwitch;
        observableBoolean.set(!observableBoolean.get());
    }
}
