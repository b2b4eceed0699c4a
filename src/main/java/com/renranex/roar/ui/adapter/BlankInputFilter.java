package com.renranex.roar.ui.adapter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops inserts that are empty or all whitespace.
 */
class BlankInputFilter implements InputFilter {
    final EditLevelTitleClickListener parent;

    BlankInputFilter(EditLevelTitleClickListener editLevelTitleClickListener) {
        this.parent = editLevelTitleClickListener;
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // Returning "" discards the insert, so typing " " is dropped. Returning null keeps it as
        // typed, so "a b" stays.
        if (charSequence.toString().trim().length() == 0) {
            return "";
        }
        return null;
    }
}
