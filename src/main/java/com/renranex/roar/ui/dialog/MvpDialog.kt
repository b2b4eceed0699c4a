/*
 * Bottom, screen-wide dialog about the user's MVP status in the current room, which cancels when
 * the user taps outside it. A show listener and a click listener on the mGo view are attached at
 * construction. getState requests the MVP info for the current room and hands the reply to
 * MvpInfoCallback.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.utils.RoomStateHolder
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog
import com.renranex.roar.R as RoarR

class MvpDialog(private val context: Context): BaseDialog(context, R.layout.get_mvp_layout){

    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)

        setOnShowListener(ShowStateListener(this))
        findViewById<TextView>(RoarR.id.mGo).setOnClickListener(OpenGiftClickListener(this))
    }
    internal fun getState() {
        RoomRepository.getMyMVP(
            RoomStateHolder.getCurrRoomID()).enqueue(MvpInfoCallback(this))
    }
    private fun setBottomDialogAttributes(context: Context) {
        // The context must be an Activity or this cast throws, and the window must exist, as each
        // window access asserts.
        val activity = context as Activity
        val m = activity.windowManager
        val d = m.defaultDisplay  //为获取屏幕宽、高
        val p = window!!.attributes  //获取对话框当前的参数值
        p.width = d.width    //宽度设置为屏幕
        window!!.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window!!.attributes = p
        window!!.setWindowAnimations(R.style.AnimationDialog)
    }

}
