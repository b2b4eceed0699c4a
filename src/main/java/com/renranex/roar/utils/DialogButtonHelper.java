package com.renranex.roar.utils;

import android.view.View;


/**
 * Follow buttons: a tap follows only for a signed-in user; a guest is told to sign in first.
 */
public class DialogButtonHelper {

    private static final DialogButtonHelper INSTANCE = new DialogButtonHelper();

    private DialogButtonHelper() {
    }

    public static DialogButtonHelper getInstance() {
        return INSTANCE;
    }

    /** Runs {@code followListener} for a tap on the button, guarded by the sign-in check (callers call it from the tap). */
    public void checkEscortFollow(View followButton, final View.OnClickListener followListener) {
        if (followButton == null) {
            return;
        }
        if (!UserHelper.INSTANCE.isAlreadyLogin()) {
            ToastUtils.showToast("请先登录");
            return;
        }
        if (followListener != null) {
            followListener.onClick(followButton);
        }
    }
}
