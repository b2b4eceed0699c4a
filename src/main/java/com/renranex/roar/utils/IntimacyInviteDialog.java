/*
 * Text watcher for the confession field. After every edit it writes the current text length into
 * the count view, so the number follows typing, deleting and pasting alike. Only afterTextChanged
 * does any work.
 */
package com.renranex.roar.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows how many characters of the confession have been typed.
 */
class IntimacyInviteDialog implements TextWatcher {
    final CustomDialogManager manager;
    final TextView countView;

    IntimacyInviteDialog(CustomDialogManager manager, TextView countView) {
        this.manager = manager;
        this.countView = countView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null text shows 0. length() counts UTF-16 units, so a character outside the Basic
        // Multilingual Plane, such as most emoji, adds 2.
        countView.setText(String.valueOf(s == null ? 0 : s.length()));
    }
}
