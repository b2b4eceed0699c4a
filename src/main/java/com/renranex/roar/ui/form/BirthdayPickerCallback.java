/*
 * Opens a birthday date picker, preset to today, whenever the observed property changes, and
 * routes the picked date back through a date-set listener.
 */
package com.renranex.roar.ui.form;

import android.app.DatePickerDialog;

import androidx.databinding.Observable;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Calendar;

class BirthdayPickerCallback extends Observable.OnPropertyChangedCallback {
    final FormFragment formFragment;

    BirthdayPickerCallback(FormFragment formFragment) {
        this.formFragment = formFragment;
    }

    /**
     * Fires on any change, so each flip of the switch opens the picker, whether the value became
     * true or false.
     */
    @Override // androidx.databinding.Observable.OnPropertyChangedCallback
    public void onPropertyChanged(Observable observable, int propertyId) {
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The month is zero-based,
        // which is what DatePickerDialog expects.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1);
        int month = calendar.get(2);
        int dayOfMonth = calendar.get(5);
        DatePickerDialog datePickerDialog = new DatePickerDialog(formFragment.getContext(), new BirthdayDateSetListener(this), year, month, dayOfMonth);
        datePickerDialog.setMessage("生日选择");
        datePickerDialog.show();
        // After it is shown, the dialog is also passed to VdsAgent.
        VdsAgent.showDialog(datePickerDialog);
    }
}
