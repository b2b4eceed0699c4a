/*
 * A bottom dialog for starting a PK: the user picks a style (power or hot), a time option and the
 * two sides, and the start button hands off to StartPkClickListener. The dialog listens on
 * ObserverCenter for PK-open and PK-fail notices, registering in init and unregistering in
 * onDetachedFromWindow. A PkCountdownHandler holds messages with id timeoutWhat, and both notices
 * and detachment remove them, so a pending timeout cannot fire once the outcome is known.
 * remainCount decides whether the start button is enabled.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renranex.roar.R.id
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.PkManager
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

import io.rong.imkit.R.color

import kotlinx.android.synthetic.main.pk_start_dlg.*

import unnamed.BaseDialog

class PkStartDialog(private val context: Context) : BaseDialog(context, R.layout.pk_start_dlg, -1, -2, Gravity.BOTTOM), DataObserver {
    /**
     * Set to null once the PK opens or the view detaches. After that, the ?. calls skip it.
     */
    internal var mHandler: Handler?=null
    /**
     * Message id passed to removeMessages to cancel the pending countdown timeout.
     */
    internal var timeoutWhat = 0
    /**
     * Starts as the power type, and initView colors the style labels from it through setPKStyle.
     */
    internal var pkType: String = PkManager.instance.PK_POWER_TYPE
    internal var listener: PkStyleSelectListener? = null
    internal var remainCount: Int = 0
    internal var defaultCount: Int = 5
    /**
     * linkedMapOf keeps entries in insertion order.
     */
    internal var vsMap: MutableMap<String, Int> = linkedMapOf<String, Int>()
    /** Whether each side's picked user may be sent a card; set by the two pickers. */
    internal var isLeftSelectUserSendCardEnable: Boolean = false
    internal var rightPkEnabled: Boolean = false
    internal var timeoutSeconds: Int = 30
    internal var inRoom: Boolean = false

    init {
        mHandler= PkCountdownHandler(this,context)
        DialogAttributeHelper.setBottomDialogAttribute(this)
        setOnShowListener(PkStartStateShowListener(this))
        setOnDismissListener (PkStartNoOpDismissListener)
        vsLeft.setOnClickListener( PkSelectClickListener(this))
        vsRight.setOnClickListener(PkStartRightSelectClickListener(this))
        initView()
        // Both registrations are undone by removeObserver in onDetachedFromWindow.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_OPEN_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_FAIL_NOTIFY, this)
    }


    private fun initView() {
        setPKStyle(pkType)
        findViewById<RadioButton>(id.pkPowerRadio).setOnCheckedChangeListener(PkStyleCheckListener(this))
        findViewById<RadioButton>(id.pkHotRadio).setOnCheckedChangeListener (PkStyleCheckedListener(this))
        findViewById<RadioGroup>(id.pkTimeRadioGroup).setOnCheckedChangeListener(RadioPointsCheckedListener(this))
        findViewById<RoundRelativeLayout>(id.starPk).setOnClickListener(StartPkClickListener(this))
        findViewById<RoundTextView>(id.pkLogs).setOnClickListener (StartCancelOnClickListener(this))
    }


    fun getState() {
    }

    fun checkStartPKEnable() {
    }

    /**
     * The message text follows the inRoom field, while the inRoom argument is the value
     * StartRoomPkClickListener receives for the positive button.
     */
    fun retryStart(inRoom: Boolean) {
        val confirmDialog = ConfirmDialog(context)
        if (this.inRoom) {
            confirmDialog.setContentText("对方在本房间")
            confirmDialog.setViceContentText("选择确认后只能发起同房PK")
        } else {
            confirmDialog.setContentText("对方不在本房间")
            confirmDialog.setViceContentText("选择确认后只能发起跨房PK")
        }

        confirmDialog.setNegativeButtonText(R.string.cancel)
        confirmDialog.setPositiveButtonText(R.string.sure_start)
        confirmDialog.setNegativeButtonClickListener(PkStartConfirmCancelClickListener(confirmDialog))
        confirmDialog.setPositiveButtonClickListener(StartRoomPkClickListener(this,inRoom))
        confirmDialog.show()
    }

    /**
     * Returns early when getContext() is null. The disabled state uses the 50% color variants and
     * turns off clicks on starPk.
     */
    fun setStartBtnState(isEnable: Boolean) {
        val context = getContext()

        if(null == context) return

        if (isEnable) {
            starPk?.delegate?.setBackgroundColor(ContextCompat.getColor(context, color.color_EC265F))
            starPk?.isEnabled = true
            tvRemainCount?.setTextColor(ContextCompat.getColor(context, color.white))
            tvStart?.setTextColor(ContextCompat.getColor(context, color.white))

        } else {
            starPk?.delegate?.setBackgroundColor(ContextCompat.getColor(context, color.color_EC265F_50p))
            starPk?.isEnabled = false
            tvRemainCount?.setTextColor(ContextCompat.getColor(context, R.color.color_white_50p))
            tvStart?.setTextColor(ContextCompat.getColor(context, R.color.color_white_50p))
        }
    }

    /**
     * Stores count and enables the start button only when count is above zero. For example, 3
     * enables it and shows 3 through remain_pk_count, while 0 or -1 disables it.
     */
    fun setRemainCount(count: Int=0) {
        val context = getContext()

        if(null == context) return

        this@PkStartDialog.remainCount = count

        if (count > 0) {
            setStartBtnState(true)
        } else {
            setStartBtnState(false)
        }
        tvRemainCount?.text = context.getString(R.string.remain_pk_count, count)
    }

    fun setOnPkstyleSelectListener(l: PkStyleSelectListener) {
        this@PkStartDialog.listener = l
    }

    /**
     * Any value other than PK_POWER_TYPE highlights the hot label. The highlighted label gets
     * color_EC265F and the other gets color_8A8A8A.
     */
    fun setPKStyle(pk_Type: String) {
        if (PkManager.instance.PK_POWER_TYPE == pk_Type) {
            findViewById<TextView>(id.powerText).setTextColor(context.resources.getColor(color.color_EC265F))
            findViewById<TextView>(id.hotText).setTextColor(context.resources.getColor(color.color_8A8A8A))

        } else {
            findViewById<TextView>(id.hotText).setTextColor(context.resources.getColor(color.color_EC265F))
            findViewById<TextView>(id.powerText).setTextColor(context.resources.getColor(color.color_8A8A8A))
        }
    }


    override fun onDataChanged(key: IssueKey, `val`: Any?) {
        if (IssueKey.ISSUE_KEY_PK_OPEN_NOTIFY == key) {

            // Cancels the countdown and drops the handler, so no timeout runs after the PK has
            // opened.
            mHandler?.removeMessages(timeoutWhat)
            mHandler=null
            setCanceledOnTouchOutside(true)
            dismiss()
        } else if (IssueKey.ISSUE_KEY_PK_FAIL_NOTIFY == key) {
            val pkInvitedMsgBean = `val` as? Message.PkInvited
            // On failure the handler is kept. The start button is re-enabled, and its label and
            // remaining count are restored from remainCount.
            mHandler?.removeMessages(timeoutWhat)
            setStartBtnState(true)
            findViewById<TextView?>(id.tvStart)?.text = context.getString(R.string.start_pk)
            findViewById<TextView>(id.tvRemainCount)?.setText(getContext()?.getString(R.string.remain_pk_count, remainCount))
            setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Stops the countdown and unregisters from ObserverCenter, so this dialog receives no further
     * notices.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler?.removeMessages(timeoutWhat)
        mHandler=null
        ObserverCenter.getInstance().removeObserver(this)
    }


    interface PkStyleSelectListener {
        fun onSelect(pkType: String)
    }
}
