/*
 * Shows a warning message in a centered dialog over the current top activity. showWaringDialog
 * builds the dialog only when a top activity exists, stores the message and shows the dialog, and
 * any exception there means nothing is shown. Click listeners are wired when the window attaches.
 * onStart fills the content text and greenConventionUrl from the message data, so the message has
 * to be set before show.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.renranex.roar.entity.Message
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.warn_dlg.*
import unnamed.ActivityTracker
import unnamed.BaseDialog
import com.renranex.roar.utils.DialogAttributeHelper

/**
 * 警告dialog
 */
class WarnDialog(context: Context) : BaseDialog(context, R.layout.warn_dlg) {

    companion object {
        fun showWaringDialog(msg: Message.WarningMessage) {

                try {
                    if (ActivityTracker.instance().topActivity != null) {
                        // The cast throws if the top activity is not a FragmentActivity, and the
                        // catch below turns that into no dialog.
                        val dialog = WarnDialog(ActivityTracker.instance().topActivity as FragmentActivity)
                        dialog.setData(msg);
                        dialog.show()
                    }
                }catch (e:Exception){

                }
        }
    }

    private var warningMessage: Message.WarningMessage? = null
    /**
     * Stays null until onStart finds message data, and then holds that data's url.
     */
    var greenConventionUrl: String? = null

    init {
        DialogAttributeHelper.setDialogAttribute(
                this,
                Gravity.CENTER,
                R.style.Dialog_Standard,
                0.6f
        )
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        btnAgree?.setOnClickListener(WarnAgreeClickListener(this))

        btnGreenConvention?.setOnClickListener(
                GreenConventionClickListener(this))
    }

    private fun setData(msg: Message.WarningMessage) {
        warningMessage = msg
    }

    /**
     * initView runs on every attach to a window, each time setting new click listeners.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
    }

    override fun onStart() {
        super.onStart()
        // With no message or no data, the layout's own text stays and greenConventionUrl is
        // unchanged.
        warningMessage?.let {
            it.getmData()?.run {
                tvWarnContent?.text = notice
                greenConventionUrl = url
            }
        }
    }
}
