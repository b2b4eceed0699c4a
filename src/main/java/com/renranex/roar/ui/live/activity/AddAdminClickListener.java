/*
 * Builds and shows the add-admin input dialog on click. The ID field is capped by
 * MaxLengthInputFilter. The confirm button goes to SearchUserClickListener, which looks the ID up,
 * and the cancel button goes to CancelInputClickListener. Both get this listener so they can reach
 * its activity.
 */
package com.renranex.roar.ui.live.activity;

import android.text.InputFilter;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

class AddAdminClickListener implements View.OnClickListener {
    final SettingRoomAdminActivity activity;

    AddAdminClickListener(SettingRoomAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics agent is told of the click before the dialog is built.
        VdsAgent.onClick(this, v);
        final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setContentText("设置为房间管理员");
        confirmDialog.setPositiveButtonText("确定");
        confirmDialog.setNegativeButtonText("取消");
        confirmDialog.setInputEdit("请输入用户ID",true);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new MaxLengthInputFilter(AddAdminClickListener.this);
        // setFilters replaces any filters the field already had with this single length filter.
        confirmDialog.getInputEdit().setFilters(filters);
        // Outside taps are ignored, so only the two buttons can close the dialog.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setPositiveButtonClickListener(new SearchUserClickListener(AddAdminClickListener.this, confirmDialog));
        confirmDialog.setNegativeButtonClickListener(new CancelInputClickListener(AddAdminClickListener.this, confirmDialog));
        confirmDialog.show();
    }
}
