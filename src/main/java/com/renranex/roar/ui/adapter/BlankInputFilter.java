/*
 * Rejects an insertion that is empty or only whitespace after trimming, such as a typed space, and
 * lets any other insertion through unchanged.
 */
package com.renranex.roar.ui.adapter;

import android.text.InputFilter;
import android.text.Spanned;

class BlankInputFilter implements InputFilter {
    final EditLevelTitleClickListener parent;

    BlankInputFilter(EditLevelTitleClickListener parent) {
        this.parent = parent;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning "" drops the inserted text, while null keeps it as typed.
        if (source.toString().trim().length() == 0) {
            return "";
        }
        return null;
    }
}
