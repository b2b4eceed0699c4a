/*
 * On each show, re-arms the dialog's closeCleanMode flag. Only for a logged-in user, it also posts
 * FaceListLoader to the view pager's message queue.
 */
package com.renranex.roar.ui.dialog;

import android.content.DialogInterface;

import com.renranex.roar.utils.UserHelper;

class FaceMsgShowListener implements DialogInterface.OnShowListener {
    final FaceMsgDialog dialog;

    FaceMsgShowListener(FaceMsgDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        this.dialog.closeCleanMode = true;
        if(UserHelper.INSTANCE.isAlreadyLogin())  //只有已登录才执行
            this.dialog.facemsgViewPager.post(new FaceListLoader(this));
    }
}
