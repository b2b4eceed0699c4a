/*
 * Watches a PswEditText and passes the whole text to its inputDoneListener whenever a change
 * leaves the length exactly equal to getItemCount(). The before and after hooks do nothing.
 */
package com.renranex.roar.widget;

import android.text.Editable;
import android.text.TextWatcher;

class PswTextWatcher implements TextWatcher {

    final PswEditText editText;

    PswTextWatcher(PswEditText pswEditText) {
        editText = pswEditText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This fires again on any later change that ends at that length, for example deleting the
        // last character and typing it again.
        if (s.length() == editText.getItemCount() && editText.inputDoneListener != null) {
            editText.inputDoneListener.onDone(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
