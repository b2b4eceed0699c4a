/*
 * Closes the level-title edit dialog from its cancel button and hides the soft keyboard first.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.renranex.roar.utils.InputMethodUtils;

class DialogCancelClickListener implements View.OnClickListener {
    final EditLevelTitleClickListener parent;
    final ConfirmDialog dialog;

    DialogCancelClickListener(EditLevelTitleClickListener editLevelTitleClickListener, ConfirmDialog confirmDialog) {
        this.parent = editLevelTitleClickListener;
        this.dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The keyboard is hidden through the clicked view while the dialog is still showing. The
        // dialog is then dismissed without saving anything.
        InputMethodUtils.hideKeyboard(view);
        this.dialog.dismiss();
    }
}
