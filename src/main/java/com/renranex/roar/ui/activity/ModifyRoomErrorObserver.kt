/*
 * Shows each observed error message in the activity's error dialog. A null message is not
 * accepted, because !! throws on it.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

/**
 * 修改房间信息错误观察者
 */
class ModifyRoomErrorObserver(mActivity: ModifyRoomInfoActivity) : Observer<String> {
    private val activity = mActivity

    override fun onChanged(it: String?) {
        activity.showErrorDlg(it!!)
    }
}
