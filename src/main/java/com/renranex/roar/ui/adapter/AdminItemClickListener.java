/*
 * Asks for confirmation before removing one room admin: it builds a ConfirmDialog from the
 * adapter's context whose subtext names the admin with the nickname coloured, then wires the
 * positive button to RoomAdminCancelListener and the negative button to a dismiss listener.
 */
package com.renranex.roar.ui.adapter;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.result.RoomAdminsResult;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.draridex.hwpeiyuyin.R;

class AdminItemClickListener implements View.OnClickListener {
    final RoomAdminsAdapter adapter;
    final RoomAdminsResult.Items admin;

    AdminItemClickListener(RoomAdminsAdapter adapter, RoomAdminsResult.Items admin) {
        this.adapter = adapter;
        this.admin = admin;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        ConfirmDialog dialog = new ConfirmDialog(this.adapter.context);
        dialog.setContentText("取消房间管理");
        // For a nickname "Amy" the span runs from index 5 to 8, exactly the name; flag 33 is
        // Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
        SpannableString text = new SpannableString(String.format("确认取消 %s 管理身份？取消他无法再拥有管理权限了哦～", this.admin.getNickname()));
        // Highlight the nickname, which starts right after the 5-character prefix
        text.setSpan(new ForegroundColorSpan(this.adapter.context.getResources().getColor(R.color.color_ff8f46)), 5, this.admin.getNickname().length() + 5, 33);
        dialog.setViceContentText(text);
        dialog.setNegativeButtonText("取消");
        dialog.setPositiveButtonText("取消管理");
        // Touches outside the dialog don't close it.
        dialog.setCanceledOnTouchOutside(false);
        // The positive listener holds this listener, and through it both the adapter and the admin
        // being removed.
        dialog.setPositiveButtonClickListener(new RoomAdminCancelListener(this));
        dialog.setNegativeButtonClickListener(new AdminDialogDismissListener(this, dialog));
        dialog.show();
    }
}
