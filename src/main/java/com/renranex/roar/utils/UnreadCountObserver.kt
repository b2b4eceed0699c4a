package com.renranex.roar.utils

import io.rong.imkit.manager.IUnReadMessageObserver

class UnreadCountObserver : IUnReadMessageObserver {
    override fun onCountChanged(count: Int) {
        // Forwards RongIM's unread count to UnreadCountManager.
        LogUtils.i("xxxxx", "unread count = $count");
        UnreadCountManager.setRCUnReadCount(count)
    }

}
