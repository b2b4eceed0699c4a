/*
 * Turns share result messages into toasts on the looper of the thread that created it. What 241
 * also dismisses the progress dialog before its upload-failure toast. Codes 2, 3, 4 and 7 each
 * show their own message, 5 and 6 share one, and any other code is ignored.
 */
package com.renranex.roar.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.renranex.roar.utils.ToastUtils;
import com.draridex.hwpeiyuyin.R;

/**
 * 分享结果消息处理器
 */
class ShareResultHandler extends Handler {
    final BannerActivity activity;

    ShareResultHandler(BannerActivity bannerActivity) {
        activity = bannerActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 241) {
            ToastUtils.dismissProgressDialog();
            ToastUtils.showToast(R.string.upload_pic_failed);
        } else if (msg.what == 2) {
            ToastUtils.showToast(R.string.share_no_network);
        } else if (msg.what == 3) {
            ToastUtils.showToast(R.string.no_wechat);
        } else if (msg.what == 4) {
            ToastUtils.showToast(R.string.wechat_not_support_friend);
        } else if (msg.what == 5 || msg.what == 6) {
            ToastUtils.showToast(R.string.local_song_no_share);
        } else if (msg.what == 7) {
            ToastUtils.showToast(R.string.message_bug_share_failed);
        }
    }
}
