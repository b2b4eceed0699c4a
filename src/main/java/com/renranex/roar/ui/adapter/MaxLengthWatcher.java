package com.renranex.roar.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.renranex.roar.utils.ToastUtils;

/**
 * Limits the title input of the edit dialog to 4 characters.
 */
class MaxLengthWatcher implements TextWatcher {
    final ConfirmDialog dialog;
    final EditLevelTitleClickListener parent;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    MaxLengthWatcher(EditLevelTitleClickListener parent, ConfirmDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s) && s.length() > 4) {
            EditText inputEdit = this.dialog.getInputEdit();
            // Trims only from index 4 up to the cursor. For example, "abcdef" with the cursor at 6
            // becomes "abcd". With the cursor at or before 4, everything after index 4 is trimmed.
            if (inputEdit.getSelectionEnd() > 4) {
                EditText inputEdit2 = this.dialog.getInputEdit();
                // Editing inside afterTextChanged fires the watcher again. The second pass sees
                // length 4 and stops.
                s.delete(4, inputEdit2.getSelectionEnd());
                ToastUtils.showToast("支持最大长度为4个字符");
            } else {
                s.delete(4, s.length());
                ToastUtils.showToast("支持最大长度为4个字符");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
