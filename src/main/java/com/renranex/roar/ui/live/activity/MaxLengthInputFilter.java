package com.renranex.roar.ui.live.activity;

import android.text.InputFilter;
import android.text.Spanned;

class MaxLengthInputFilter implements InputFilter {
    final AddAdminClickListener owner;
    MaxLengthInputFilter(AddAdminClickListener owner) {
        this.owner = owner;
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Drops any edit whose replaced range ends after position 7. Appending to 8 characters
        // (dend 8) is dropped, while edits ending at position 7 or earlier pass unless the
        // result would exceed 8 characters.
        if (dend>7) return "";
        else if (dest.length() - (dend - dstart) + (end - start) > 8) return "";
        else return null;
    }
}
