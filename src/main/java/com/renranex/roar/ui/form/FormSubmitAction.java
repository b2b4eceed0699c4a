/*
 * Serializes the view model's current form entity to JSON with Gson and posts it on
 * submitJsonEvent, which FormResultObserver displays.
 */
package com.renranex.roar.ui.form;

import com.google.gson.Gson;

import unnamed.VoidCallback;

class FormSubmitAction implements VoidCallback {
    final FormViewModel viewModel;

    FormSubmitAction(FormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // unnamed.VoidCallback
    public void call() {
        viewModel.submitJsonEvent.setValue(new Gson().toJson(viewModel.formEntity));
    }
}
