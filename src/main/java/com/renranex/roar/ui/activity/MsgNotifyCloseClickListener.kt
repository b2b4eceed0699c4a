/*
 * Closes MsgNotifyActivity when the view it is attached to is clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View

class MsgNotifyCloseClickListener(private val activity: MsgNotifyActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
