/*
 * A dialog for switching the current room between DEFAULT and another mode that has guest seats
 * open or closed. The constructor wires the cancel and confirm buttons and the four mode boxes. It
 * then clicks the boxes that match the room state held in RoomStateHolder. modifyRoomInfo packs
 * the given fields into a RoomInfoBean, posts it as JSON for the current room and reports the
 * reply through ModifyResponseCallback.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.widget.CheckedTextView
import android.widget.TextView
import com.google.gson.Gson
import com.renranex.roar.R
import com.renranex.roar.entity.RoomInfoBean
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.ui.viewmodule.RoomSettingViewModel
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R as AppR
import okhttp3.MediaType
import okhttp3.RequestBody
import unnamed.BaseDialog
import unnamed.ResultSupplier

class RoomPatternDialog(
    private val context: Context
) : BaseDialog(context, AppR.layout.room_pattern_dialog) {

    /**
     * showDialog overwrites this value; TAG is only the starting value.
     */
    private var roomSettingType: RoomSettingViewModel.RoomSettingType = RoomSettingViewModel.RoomSettingType.TAG
    private var text: String = ""
    /**
     * This field is lateinit, so reading it before showDialog has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onAddSuccess: ResultSupplier<Unit>

    init {
        setCanceledOnTouchOutside(true)
        findViewById<TextView>(R.id.cancelBtn).setOnClickListener(RoomPatternCancelClickListener(this))
        findViewById<TextView>(R.id.okBtn).setOnClickListener(RoomModeClickListener(this))
        // initView runs once, in the constructor, so the preselected boxes reflect the room state
        // when the dialog is created, not each time it is shown.
        initView()
    }

    /**
     * Returns this so that callers can chain calls.
     */
    fun showDialog(type: RoomSettingViewModel.RoomSettingType, onAddSuccess: ResultSupplier<Unit>): RoomPatternDialog {
        roomSettingType = type
        this.onAddSuccess = onAddSuccess
        show()
        return this
    }

    /**
     * Gson skips null fields by default, so any argument left null is left out of the JSON body.
     */
    internal fun modifyRoomInfo(
        title: String? = null,
        notice: String? = null,
        cover: String? = null,
        welcome: String? = null,
        tag: String? = null,
        password: String? = null,
        modeData: LiveRoomInfoResult.ModeData? = null,
        type: RoomSettingViewModel.RoomSettingType
    ) {
        val roomInfoBean = RoomInfoBean()
        roomInfoBean.title = title
        roomInfoBean.notice = notice
        roomInfoBean.cover = cover
        roomInfoBean.welcome_msg = welcome
        roomInfoBean.tag = tag
        roomInfoBean.mode_data = modeData
        // The password travels as its own argument, not inside the JSON body.
        RoomRepository
            .modifyRoomInfo(
                RoomStateHolder.getCurrRoomID(),
                UserHelper.getAccessToken(),
                password,
                RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    Gson().toJson(roomInfoBean)
                )
            )
            .enqueue(ModifyResponseCallback(this))
    }

    fun initView() {
        findViewById<CheckedTextView>(R.id.idRadioDefalut)?.setOnClickListener(RoomModeCheckListener(this))
        findViewById<CheckedTextView>(R.id.idRaidoDianTai)?.setOnClickListener(GuestModeClickListener(this))
        findViewById<CheckedTextView>(R.id.closeGuestSeat)?.setOnClickListener(GuestSeatCheckListener(this))
        findViewById<CheckedTextView>(R.id.openGuestSeat)?.setOnClickListener(RoomPatternOpenGuestSeatCheckListener(this))
        // In DEFAULT mode only the default box is clicked. Otherwise the other mode box is
        // clicked, and then the guest-seat box chosen by mode_data.enable_guest.
        val isDefaultMode = RoomStateHolder.checkRoomMode("DEFAULT")
        if (isDefaultMode) {
            findViewById<CheckedTextView>(R.id.idRadioDefalut).performClick()
        } else {
            findViewById<CheckedTextView>(R.id.idRaidoDianTai).performClick()
            // A null result, null mode_data or null enable_guest counts as closed, so
            // closeGuestSeat is clicked.
            if (RoomStateHolder.getMResult()?.mode_data?.enable_guest == true) {
                findViewById<CheckedTextView>(R.id.openGuestSeat)?.performClick()
            } else {
                findViewById<CheckedTextView>(R.id.closeGuestSeat)?.performClick()
            }
        }
    }

    /**
     * One-button notice; the positive button gets RoomPatternErrorOkClickListener and the dialog is built
     * fresh on each call.
     */
    fun showErrorDlg(msg: String) {
        val mCommandDialog = CommandDialog(context, false)
        mCommandDialog.setTitleText("麦上人数过多")
        mCommandDialog.setSubTitleText(msg)
        mCommandDialog.setPositiveButtonText("我知道了")
        mCommandDialog.setPositiveButtonClickListener(RoomPatternErrorOkClickListener(mCommandDialog))
        mCommandDialog.show()
    }
}
