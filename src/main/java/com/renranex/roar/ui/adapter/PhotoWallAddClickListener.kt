/*
 * Handles the photo wall's add tile by possibly asking observers to open photos and then calling
 * the adapter's image callback.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

class PhotoWallAddClickListener(private val adapter: ModifyUserPhotoWallAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        var defaultSize = adapter.itemCount
        //限制个数
        if (defaultSize <= 9) {
            // Sent only while the adapter holds 9 items or fewer; add() below runs regardless.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_TAKE_OPEN_PHOTOS)
        }
        //通知图片监听
        adapter.imgOnClick?.add()
    }
}
