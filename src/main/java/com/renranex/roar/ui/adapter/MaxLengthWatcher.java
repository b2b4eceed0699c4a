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
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    MaxLengthWatcher(EditLevelTitleClickListener editLevelTitleClickListener, ConfirmDialog confirmDialog) {
        this.parent = editLevelTitleClickListener;
        this.dialog = confirmDialog;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable) && editable.length() > 4) {
            EditText inputEdit = this.dialog.getInputEdit();
            // Trims only from index 4 up to the cursor. For example, "abcdef" with the cursor at 6
            // becomes "abcd". With the cursor at or before 4, everything after index 4 is trimmed.
            if (inputEdit.getSelectionEnd() > 4) {
                EditText inputEdit2 = this.dialog.getInputEdit();
                // Editing inside afterTextChanged fires the watcher again. The second pass sees
                // length 4 and stops.
                editable.delete(4, inputEdit2.getSelectionEnd());
                ToastUtils.showToast("支持最大长度为4个字符");
            } else {
                editable.delete(4, editable.length());
                ToastUtils.showToast("支持最大长度为4个字符");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
