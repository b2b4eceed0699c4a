/*
 * Bottom dialog for choosing how many minutes to add, shown as a grid of radio buttons.
 * Construction wires the close, cancel, confirm and radio-group listeners and at once requests
 * time options for the current room, with IncreaseTimeCallback receiving the reply. setTimeView
 * rebuilds the buttons from a list of TimeBean, and selectedIndex together with each button's id
 * (its list index) identifies the choice. showDialog builds the dialog, attaches the result
 * callback, shows it and reports the show to the VdsAgent analytics hook.
 */
package com.renranex.roar.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.entity.GroupBattleIncreaseTimeInfo
import com.renranex.roar.entity.TimeBean
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog
import unnamed.ParamFunction
import com.renranex.roar.R as RoarR

class IncreaseTimeDialog(private val context: Context) : BaseDialog(context, R.layout.layout_increase_time_dlg, -1, -2, 80) {
    companion object {
        fun showDialog(context: Context, callback: ParamFunction<Int, Unit>? = null) {
            val dialog = IncreaseTimeDialog(context).setCallback(callback)
            dialog.show()
            VdsAgent.showDialog(dialog)
        }
    }
    private var callback: ParamFunction<Int, Unit>? = null
    /**
     * Index of the chosen option, which setTimeView sets to -1 when the first option is disabled.
     */
    var selectedIndex: Int = 0
    var timeInfo: GroupBattleIncreaseTimeInfo? = null

    init {
        DialogAttributeHelper.setBottomDialogAttribute(this, 80, R.style.mobileGiftDialogWindowAnim, 0.3f)
        this.initView()
    }

    internal fun setTimeView(list: List<TimeBean>) {
        try {
            val rg = this.findViewById<RadioGroup>(RoarR.id.rgIncreaseTimeItem)
            // Clears the old buttons so that repeated calls replace the grid rather than append to
            // it.
            rg?.removeAllViews()
            val mH = ScreenUtil.dp2px(30)
            for (i in list.indices) {
                val info = list[i]
                val rb = RadioButton(context)
                if (i == 0) {
                    // Only the first entry sets the initial selection: if it is enabled,
                    // selectedIndex is 0 and that button is checked; if it is disabled,
                    // selectedIndex is -1 and nothing is checked, even when later entries are
                    // enabled.
                    selectedIndex = if (info.enable) 0 else -1
                }
                if (i == 0 && info.enable) {
                    rb.isChecked = true
                }
                rb.buttonDrawable = ColorDrawable(Color.TRANSPARENT)
                rb.background = ContextCompat.getDrawable(context, R.drawable.select_pk_time)
                rb.setTextColor(ContextCompat.getColorStateList(context, R.color.select_pk_time_text))
                rb.text = "${info.minutes}分钟"
                rb.gravity = Gravity.CENTER
                rb.isEnabled = info.enable
                // The button id equals its list index, so a checked id maps straight back into the
                // list.
                rb.id = i
                val mp = RadioGroup.LayoutParams(ScreenUtil.dp2px(70), ScreenUtil.dp2px(30))
                // Four buttons per row: an index that is a multiple of 4 starts a new row 10dp
                // down. Other buttons get a top margin of minus the 30dp button height, which puts
                // them on the previous row, and a left margin of column times a quarter of the
                // width left after 16dp on each side. On a 1080px screen at 3px per dp, the
                // quarter is (1080 - 96) / 4 = 246px, so index 6 lands at 492px.
                if (i % 4 != 0) {
                    mp.setMargins(((ScreenUtil.getWidthPixels() - ScreenUtil.dp2px(16) * 2) / 4) * (i % 4), -mH, 0, 0)
                } else {
                    mp.setMargins(0, ScreenUtil.dp2px(10), 0, 0)
                }
                findViewById<RadioGroup>(RoarR.id.rgIncreaseTimeItem)?.addView(rb, mp)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initView() {
        this.findViewById<ImageView>(RoarR.id.btnClose)?.setOnClickListener(IncreaseTimeCloseClickListener(this))
        this.findViewById<TextView>(RoarR.id.cancelBtn)?.setOnClickListener(IncreaseTimeCancelClickListener(this))
        this.findViewById<TextView>(RoarR.id.ok)?.setOnClickListener(IncreaseTimeClickListener(this))
        this.findViewById<RadioGroup>(RoarR.id.rgIncreaseTimeItem)
            ?.setOnCheckedChangeListener(RoomRadioCheckListener(this))
        // The request starts during construction, before the dialog is shown and before showDialog
        // attaches the callback.
        LiveRoomRepository
            .increaseTimeInfo(
                RoomStateHolder.getCurrRoomID()).enqueue(IncreaseTimeCallback(this))
    }

    /**
     * Returns this dialog so that the call can be chained, as showDialog does.
     */
    fun setCallback(c: ParamFunction<Int, Unit>? = null): Dialog {
        this.callback = c
        return this
    }
}
