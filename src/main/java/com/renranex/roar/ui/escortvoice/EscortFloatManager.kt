/*
 * Manages two app-wide EasyFloat windows: a side-snapping suspension float that shows the call
 * duration, and an answer float with dragging disabled. initView must run first to build both
 * builders. The show methods install a per-call listener and check overlay permission before
 * showing. When EasyFloat inflates a layout, the invoke callbacks store the view here and then
 * notify escortVoiceOnInvokeView. The tags "OneOnOneSuspension" and "OneOnOneAnswer" identify the
 * floats for dismissal and visibility checks.
 */
package com.renranex.roar.ui.escortvoice

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.permission.PermissionUtils
import com.renranex.mvvmlibrary.base.AppManager
import com.renranex.roar.entity.Message
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.TimeUtils
import com.draridex.hwpeiyuyin.R

object EscortFloatManager {

    /**
     * Null until initView runs; while null, setSuspensionFloatView shows nothing because of the
     * safe call.
     */
    private var suspensionBuilder: EasyFloat.Builder? = null

    /**
     * Built by initView. This object configures it but never calls show on it directly.
     */
    internal var answerBuilder: EasyFloat.Builder? = null

    /**
     * Implemented once per call, so the shared inflation callbacks fill the views for whichever
     * call is current.
     */
    interface EscortInvokeListener {
        fun suspensionOnInvokeView()
        fun answerOnInvokeView()
    }

    /**
     * Set by SuspensionInvokeCallback and AnswerInvokeCallback when each layout is inflated, and
     * null before that.
     */
    internal  var suspensionFloatView: View? = null
    internal  var answerFloatView: View? = null

    /**
     * Replaced by each set*FloatView call, so only the most recent call's listener receives
     * inflation events.
     */
    var escortVoiceOnInvokeView : EscortInvokeListener? = null

    /**
     * While this is non-null, showPermissionDialog does nothing. A new dialog appears only after
     * something resets it to null.
     */
    var dlg: ConfirmDialog? = null

    fun setAnswerFloatView(call: Message.EscortCall) {
        try {
            escortVoiceOnInvokeView = EscortCallFloatCallback(call)
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, such as the main thread. ShowAnswerFloatTask runs 800 ms later.
            Handler().postDelayed(
                    ShowAnswerFloatTask,
            800)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setSuspensionFloatView(result: SimpleUserResult) {
        try {
            escortVoiceOnInvokeView = SuspensionViewCallback(result)
            suspensionBuilder?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Must run before any show call. Both floats are filtered out of EscortVoiceDetailActivity and
     * appear only in the foreground.
     */
    fun initView(context: Context) {
        suspensionBuilder = EasyFloat.with(context)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setShowPattern(ShowPattern.FOREGROUND)
                .setFilter(EscortVoiceDetailActivity::class.java)
                .setTag("OneOnOneSuspension")
                .setGravity(Gravity.END, 0, ScreenUtil.getHeightPixels() - ScreenUtil.dp2px(184))
                .setLayout(R.layout.float_one_on_one, SuspensionInvokeCallback)

        answerBuilder = EasyFloat.with(context)
                .setSidePattern(SidePattern.DEFAULT)
                .setShowPattern(ShowPattern.FOREGROUND)
                .setFilter(EscortVoiceDetailActivity::class.java)
                .setDragEnable(false)
                .setTag("OneOnOneAnswer")
                .setGravity(Gravity.TOP, ScreenUtil.dp2px(20), ScreenUtil.dp2px(20))
                .setLayout(R.layout.float_one_on_one_answer, AnswerInvokeCallback)

    }

    fun showAppAnswerFloat(call: Message.EscortCall) {
        val activity = AppManager.getAppManager().currentActivity()
        when {
            // With overlay permission the float is set up now. Otherwise the call is handed to
            // EscortCallRunnable after 200 ms.
            PermissionUtils.checkPermission(activity) -> setAnswerFloatView(call)
            else -> Handler().postDelayed(EscortCallRunnable(call), 200)
        }
    }


    fun showAppSuspensionFloat(result: SimpleUserResult) {
        val activity = AppManager.getAppManager().currentActivity()
        when {
            // Same split as the answer path, with SuspensionPermissionRunnable taking over when
            // permission is missing.
            PermissionUtils.checkPermission(activity) -> setSuspensionFloatView(result)
            else -> Handler().postDelayed(SuspensionPermissionRunnable(result), 200)
        }
    }

    fun dismissAppFloat(tag: String) {
        EasyFloat.dismissAppFloat(tag)
    }

    /**
     * Changes the label only while the suspension float is showing. Any exception from the view
     * lookup is printed and swallowed.
     */
    fun updateSuspensionFloatViewByTime(duration: Int) {
        try {
            if (EasyFloat.appFloatIsShow("OneOnOneSuspension")) {
                val time = suspensionFloatView?.findViewById<TextView>(R.id.float_one_time)
                time?.text = TimeUtils.formatSecondV4(duration)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun checkRecordAudioPermission(callback: PermissionSuccessCallback) {

    }

    interface PermissionSuccessCallback {
        fun permissionSuccess()
    }

    /**
     * contentRes supplies the secondary text. The tag goes to both button listeners, and the
     * callback goes only to the positive one.
     */
    fun showPermissionDialog(callback: EscortFloatManager.PermissionSuccessCallback, contentRes: Int, tag: String?) {
        if (dlg == null) {
            dlg = ConfirmDialog(AppManager.getAppManager().currentActivity()).
            apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setContentText("开启权限")
                setViceContentText(contentRes)
                setNegativeButtonText(R.string.cancel)
                setPositiveButtonText("开启")
                setNegativeButtonClickListener(EscortCancelClickListener(tag))
                setPositiveButtonClickListener(EscortPermissionClickListener(callback, tag))
                setOnDismissClickListener(DialogDismissCallback)
                show()
            }

        }
    }
}
