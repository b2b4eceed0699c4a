package com.renranex.roar.ui.jchat;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty steps, so a watcher overrides only the step it needs.
 */
public class JChatTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
