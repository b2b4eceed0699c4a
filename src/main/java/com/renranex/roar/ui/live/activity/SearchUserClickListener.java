/*
 * Confirm action of the add-admin input dialog. It checks that an ID was entered and parses it as
 * an int. A valid ID is passed to the admin view model's requestSimpleUser; any failure is
 * reported with a toast.
 */
package com.renranex.roar.ui.live.activity;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.renranex.roar.utils.KeyboardUtils;
import com.renranex.roar.utils.ToastUtils;

class SearchUserClickListener implements View.OnClickListener {
    final AddAdminClickListener owner;
    final ConfirmDialog dialog;

    SearchUserClickListener(AddAdminClickListener owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // With empty text, a toast is shown and the dialog stays open for another try.
        if (!TextUtils.isEmpty(dialog.getInputEdit().getText().toString())) {
            // The text must parse as an int; otherwise the dialog stays open and a toast is shown.
            // The dialog is dismissed before the lookup.
            int userId;
            try {
                userId = Integer.parseInt(dialog.getInputEdit().getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.showToast("输入有误，请重新输入");
                // The keyboard is hidden here as well, because the return skips the hide at the
                // end.
                KeyboardUtils.hideSoftInput(owner.activity);
                return;
            }
            dialog.dismiss();
            ((SettingRoomAdminViewModel) owner.activity.viewModel).requestSimpleUser(userId);
        } else {
            ToastUtils.showToast("输入为空，请重新输入");
        }
        // Reached after a lookup starts or after the empty-input toast; in both cases the keyboard
        // is hidden.
        KeyboardUtils.hideSoftInput(owner.activity);
    }
}
