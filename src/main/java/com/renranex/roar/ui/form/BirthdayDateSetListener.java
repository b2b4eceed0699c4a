/*
 * Receives the date chosen in the birthday picker and stores it through the form fragment's view
 * model.
 */
package com.renranex.roar.ui.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final BirthdayPickerCallback owner;

    BirthdayDateSetListener(BirthdayPickerCallback owner) {
        this.owner = owner;
    }

    /**
     * monthOfYear arrives zero-based from the picker and is passed on unchanged.
     */
    @Override // android.app.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        ((FormViewModel) owner.formFragment.viewModel).setBir(year, monthOfYear, dayOfMonth);
    }
}
