/*
 * Shows a basic dialog with the submitted form JSON whenever the view model posts a new value.
 */
package com.renranex.roar.ui.form;

import androidx.lifecycle.Observer;

import unnamed.DialogUtils;

class FormResultObserver implements Observer<String> {
    final FormFragment formFragment;

    FormResultObserver(FormFragment formFragment) {
        this.formFragment = formFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(String json) {
        // The text is a fixed Chinese label, then a CRLF line break, then the JSON.
        DialogUtils.showBasicDialog(formFragment.getContext(), "提交的json实体数据：\r\n" + json).show();
    }
}
