/*
 * Shows the remaining time of a novice recharge gift package and opens its dialog. startTimer runs
 * a CountDownTimer that, each second, broadcasts result.remain_time minus one under
 * ISSUE_KEY_NOVICE_RECHARGE_COUNTDOWN; onDataChanged stores the received value in result and shows
 * it as days plus a formatted time, so the count moves down only through that round trip. Clicks
 * go to the TimerClickListener, and when the auto-show flag is set, a runnable does the same after
 * one minute. showNoviceGiftPackageDlg fetches the package and shows one dialog at a time, and
 * detaching cancels the timer, the pending runnable and the dialog.
 */
package com.renranex.roar.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.result.NoviceRechargeGiftPackageResult
import com.renranex.roar.ui.dialog.NoviceGiftPackageDialog
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.TimeUtils
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.new_user_package_down_timer.view.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewUserPackageDownTimerView(mContext: Context, attrs: AttributeSet? = null) : LinearLayout(mContext, attrs), DataObserver {

    init {
        LayoutInflater.from(mContext).inflate(R.layout.new_user_package_down_timer, this, true)

        // Runs before the property initializers below, so initView may set only hideRunnable,
        // which has no initializer, and views; a value it stored in countDownTimer, clickListener,
        // result or dialog would be reset to null.
        initView()
    }

    private var countDownTimer: CountDownTimer? = null
    private var clickListener: TimerClickListener? = null
    private lateinit var hideRunnable: Runnable

    internal var result: NoviceRechargeGiftPackageResult? = null
    internal var dialog: NoviceGiftPackageDialog? = null

    private fun initView() {
        // Kept in a field so onDetachedFromWindow removes this same instance.
        hideRunnable = AutoShowNoviceRunnable()
        dowinTimerLayout?.setOnClickListener(NoviceGiftClickListener(this))

        if (RoomStateHolder.getAutoShowNoviceFlag())
            // 60000 ms is one minute.
            dowinTimerLayout?.postDelayed(hideRunnable, 60000)
    }

    fun setClickListener(listener: TimerClickListener) {
        this.clickListener = listener
    }

    fun setResult(result: NoviceRechargeGiftPackageResult) {
        this.result = result
    }

    fun startTimer(time: Int) {
        // Cancelling first keeps a single timer broadcasting.
        countDownTimer?.cancel()
        // Seconds become milliseconds, for example 90 gives 90000 ms with a tick every 1000 ms.
        countDownTimer = NewUserPackageCountDownTimer(time, time * 1000.toLong(), 1000)
        countDownTimer?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        countDownTimer = null

        dowinTimerLayout?.removeCallbacks(hideRunnable)
        dialog?.dismiss()
        dialog = null
    }

    internal fun showNoviceGiftPackageDlg(rechargeId: String) {
        // showFlag is static, so while any instance has a request in flight or a dialog open,
        // further requests from every view are dropped.
        if (dialog == null && !NoviceGiftPackageDialog.showFlag) {
            NoviceGiftPackageDialog.showFlag = true
            UserServiceRepository.getNoviceGiftPack().enqueue(object : Callback<NoviceRechargeGiftPackageResult> {
                override fun onResponse(call: Call<NoviceRechargeGiftPackageResult>, response: Response<NoviceRechargeGiftPackageResult>) {
                    // Cleared on every response, including one with a null body, so a later tap
                    // can try again.
                    NoviceGiftPackageDialog.showFlag = false
                    response.body()?.let {
                        val dialog = NoviceGiftPackageDialog(context).apply { result = it }
                        dialog.setOnDismissListener {
                            // show() sets the static showFlag, which would otherwise block every later open.
                            NoviceGiftPackageDialog.showFlag = false
                            // Clears the field only if it still refers to this dialog, so a newer
                            // dialog is not lost.
                            if (this@NewUserPackageDownTimerView.dialog === dialog) this@NewUserPackageDownTimerView.dialog = null
                        }
                        dialog.show()
                        // onDetachedFromWindow dismisses the dialog held here.
                        this@NewUserPackageDownTimerView.dialog = dialog
                    }
                }

                override fun onFailure(call: Call<NoviceRechargeGiftPackageResult>, t: Throwable) {
                    // Failure also releases the flag, so the user can retry.
                    NoviceGiftPackageDialog.showFlag = false
                    t.printStackTrace()
                }
            })
        }
    }

    interface TimerClickListener {

        fun onInvalidValue()

        fun onClick(view: View)
    }

    // 有剩余时间且弹窗未显示时，自动展示新人礼包
    private inner class AutoShowNoviceRunnable : Runnable {

        override fun run() {
            // A null result or remain_time counts as 0, and then nothing happens.
            if ((result?.remain_time ?: 0) > 0) {
                if (dialog == null && !NoviceGiftPackageDialog.showFlag) {
                    // Clearing the flag keeps later instances from scheduling the automatic popup
                    // in initView.
                    RoomStateHolder.setAutoShowNoviceFlag(false)
                    clickListener?.onClick(this@NewUserPackageDownTimerView)
                }
            }
        }
    }

    private inner class NewUserPackageCountDownTimer(time: Int, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // dec() works on a copy and result is not changed here; for example remain_time 5
            // broadcasts 4, and result holds 4 only after onDataChanged receives it.
            val value = result?.remain_time?.dec()
            if (value != null) {
                // Below 1, 0 is broadcast instead of the value.
                if (value < 1) onFinish()
                else ObserverCenter.getInstance().notifyObservers(IssueKey.ISSUE_KEY_NOVICE_RECHARGE_COUNTDOWN, value)
            }
        }

        override fun onFinish() {
            // Also called from onTick, so 0 may be broadcast on several ticks before the timer
            // really ends.
            ObserverCenter.getInstance().notifyObservers(IssueKey.ISSUE_KEY_NOVICE_RECHARGE_COUNTDOWN, 0)
        }
    }

    private inner class NoviceGiftClickListener(private val newUserPackageDownTimerView: NewUserPackageDownTimerView) : OnClickListener {

        override fun onClick(p0: View?) {
            // A manual tap also clears the auto-show flag, so the one-minute automatic popup is
            // not scheduled again.
            RoomStateHolder.setAutoShowNoviceFlag(false)
            clickListener?.onClick(newUserPackageDownTimerView)
        }
    }

    override fun onDataChanged(key: IssueKey?, t: Any?) {
        if (IssueKey.ISSUE_KEY_NOVICE_RECHARGE_COUNTDOWN === key) {
            // Example: 90061 seconds gives days = 1 and a remainder of 3661 for formatSecondV2; a
            // value under 86400 shows only the formatted time.
            val newValue = t as Int
            result?.remain_time = newValue
            val days = (newValue / (24 * 60 * 60))
            val hms = TimeUtils.formatSecondV2(newValue % (24 * 60 * 60))
            if (days > 0) dowinTimer.text = "${days}天 $hms"
            else dowinTimer.text = "$hms"
        }
    }

}
