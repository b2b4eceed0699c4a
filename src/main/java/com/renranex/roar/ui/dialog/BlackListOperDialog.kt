/*
 * Bottom-anchored dialog that sends a mute, mic-kick or room-removal request for one user of the
 * current room, using a value picked from up to four items. The caller sets the user with
 * setChatId and the action with setDlgType, and setDlgType also sets the title and shows the
 * fourth item only for room removal. Tapping an item makes onClick read that item's Int tag,
 * enqueue the matching RoomRepository call for RoomStateHolder.currRoomID, and dismiss the dialog.
 * The cancel text has its own listener.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.fragment.RoomBlackListFragment
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.RoomStateHolder
import unnamed.BaseDialog

// 房间已拉黑列表中的某人的操作
class BlackListOperDialog(context: Context) : BaseDialog(context, com.draridex.hwpeiyuyin.R.layout.room_black_list_oper), View.OnClickListener {

    /**
     * Decides which request onClick sends. It stays SHUTUP_PEOPLE until setDlgType is called, so
     * until then taps send mute requests.
     */
    private var dlgType : String = RoomBlackListFragment.SHUTUP_PEOPLE
    /**
     * While this is null, taps send nothing and only dismiss the dialog.
     */
    private var chatId : String? = null

    init {

        DialogAttributeHelper.setBottomDialogAttribute(this)

        findViewById<TextView>(R.id.cancelTv).setOnClickListener(BlackListOperCancelClickListener(this))
        findViewById<TextView>(R.id.mItem1).setOnClickListener(this)
        findViewById<TextView>(R.id.mItem2).setOnClickListener(this)
        findViewById<TextView>(R.id.mItem3).setOnClickListener(this)
        findViewById<TextView>(R.id.mItem4).setOnClickListener(this)
        // onClick passes each tag as the request's third argument: 30, 180, 24*60 = 1440, and -1
        // for item 4.
        findViewById<TextView>(R.id.mItem1).setTag(30)
        findViewById<TextView>(R.id.mItem2).setTag(180)
        findViewById<TextView>(R.id.mItem3).setTag(24*60)
        findViewById<TextView>(R.id.mItem4).setTag(-1)
    }

    /**
     * Stretches the window to the full display width, pins it bottom-centre and applies
     * AnimationDialog. The context must be an Activity, or the cast throws.
     */
    private fun setBottomDialogAttributes(context: Context?) {
        val wm = (context as Activity).windowManager
        val window = this.window
        val layoutParams = window!!.attributes
        val d = wm.defaultDisplay // 获取屏幕宽、高用
        layoutParams.width = d.width
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window.attributes = layoutParams
        window.setWindowAnimations(com.draridex.hwpeiyuyin.R.style.AnimationDialog)
    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)

        if( v != null ) {
           if(chatId != null) {
               if( dlgType == RoomBlackListFragment.SHUTUP_PEOPLE ) {
                   val tm = v.tag as Int
                   // chatId goes through toInt, so a non-numeric id throws NumberFormatException
                   // before any request is sent.
                   RoomRepository.getShutup(RoomStateHolder.currRoomID, chatId?.toInt() ?: 0,tm).enqueue(MuteCallback())
               }else if( dlgType == RoomBlackListFragment.KICK_PEOPLE_TYPE ){
                   val tm = v.tag as Int
                   RoomRepository.getKick(RoomStateHolder.currRoomID, chatId?.toInt() ?: 0,tm).enqueue(KickMicSuccessCallback())
               } else if( dlgType == RoomBlackListFragment.FUCK_OFF_PEOPLE_TYPE ){
                   val tm = v.tag as Int
                   RoomRepository.getFuckOff(RoomStateHolder.currRoomID, chatId?.toInt() ?: 0,tm).enqueue(KickRoomSuccessCallback())
               }
           }
        }

        // Runs after every tap, including taps that sent nothing, and does not wait for the
        // request's callback.
        dismiss()
    }

    fun setChatId(id : String?){
        chatId = id
    }

    fun setDlgType( type : String ){
        dlgType = type
        // Item 4 and its divider are hidden first and shown again only for room removal, so later
        // calls with another type leave the right items visible. An unknown type hides them and
        // keeps the old title.
        findViewById<TextView>(R.id.mItem4).apply {
            visibility = View.GONE
            VdsAgent.onSetViewVisibility(this, View.GONE)
        }
        findViewById<View>(R.id.divider3).apply {
            visibility = View.GONE
            VdsAgent.onSetViewVisibility(this, View.GONE)
        }
        if( dlgType == RoomBlackListFragment.SHUTUP_PEOPLE ) {
            findViewById<TextView>(R.id.dlgInfo).text = "禁言用户"
        }else if( dlgType == RoomBlackListFragment.KICK_PEOPLE_TYPE ){
            findViewById<TextView>(R.id.dlgInfo).text = "踢下麦"
        }else if( dlgType ==  RoomBlackListFragment.FUCK_OFF_PEOPLE_TYPE ){
            findViewById<TextView>(R.id.dlgInfo).text = "请出房间"
            findViewById<TextView>(R.id.mItem4).apply {
                visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(this, View.VISIBLE)
            }
            findViewById<View>(R.id.divider3).apply {
                visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(this, View.VISIBLE)
            }
        }
    }
}
