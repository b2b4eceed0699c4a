/*
 * Long-click handler that copies the current user's id from UserHelper.getUserId to the clipboard
 * and shows an "ID copied" toast.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.renranex.roar.utils.ClipboardUtils;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.UserHelper;

/**
 * 复制用户ID
 */
class UserIdCopyListener implements View.OnLongClickListener {
    final MyDataCardDialog holder;
    UserIdCopyListener(MyDataCardDialog mdcd){
        holder = mdcd;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardUtils.copyText(String.valueOf(UserHelper.getUserId()));
        ToastUtils.showToast("ID已复制");
        // Returning false leaves the long click unconsumed, so other long-press handling on the
        // view, such as a context menu, may still run.
        return false;
    }
}
