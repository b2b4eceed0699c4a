/*
 * Saves the edited level title when the dialog's confirm button is tapped. On empty input it shows
 * a toast and keeps the dialog open.
 */
package com.renranex.roar.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.renranex.roar.utils.InputMethodUtils;
import com.renranex.roar.utils.ToastUtils;

class TitleConfirmClickListener implements View.OnClickListener {
    final EditLevelTitleClickListener parent;
    final ConfirmDialog dialog;

    TitleConfirmClickListener(EditLevelTitleClickListener editLevelTitleClickListener, ConfirmDialog confirmDialog) {
        this.parent = editLevelTitleClickListener;
        this.dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The text is read twice from the live input, once for this check and once to save.
        if (!TextUtils.isEmpty(this.dialog.getInputEdit().getText().toString())) {
            // The level goes to the view model as a string, so level 3 is saved under "3". The
            // keyboard is hidden before the dialog is dismissed.
            this.parent.adapter.viewModel.setRoomTitle(String.valueOf(this.parent.level), this.dialog.getInputEdit().getText().toString());
            InputMethodUtils.hideKeyboard(view);
            this.dialog.dismiss();
            return;
        }
        // The dialog stays open here, because auto-dismiss was turned off when it was built.
        ToastUtils.showToast("输入为空，请重新输入");
    }
}
