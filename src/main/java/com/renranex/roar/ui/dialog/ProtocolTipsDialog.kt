/*
 * Centered, full-width consent dialog that shows agreement tips with tappable spans for the user
 * agreement, the privacy policy and, when set, a one-login protocol. Accepting goes through
 * AcceptClickListener, which needs setLoginType to have been called and a listener from
 * setOnAcceptListener. Declining just dismisses the dialog. updateViews rebuilds the tip text at
 * construction and again whenever setOneLoginProtocal supplies new values, and each show() logs
 * the agreement-pop analytics event.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.ui.activity.BannerActivity
import com.renranex.roar.utils.AnalyticsEvents
import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.register_tips_dlg.*

import unnamed.BaseDialog

class ProtocolTipsDialog(private val context: Context) : BaseDialog(context, R.layout.register_tips_dlg, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER) {

    private var oneLoginProtocol: String? = null
    /**
     * This is lateinit, so reading it before setLoginType throws
     * UninitializedPropertyAccessException, and the accept click does read it.
     */
    internal lateinit var loginType: String
    internal lateinit var viewBtn: View
    internal var protocalUrl: String? = null

    interface OnAcceptListener {
        fun onAccept(loginType: String, viewBtn: View)
    }

    /**
     * When this is null, the accept button ignores clicks and the dialog stays open.
     */
    internal var onAcceptListener: OnAcceptListener? = null

    init {
        setCanceledOnTouchOutside(false)
        setBottomDialogAttributes(context)

        setOnShowListener {
        }

        setOnDismissListener {
        }

        // Declining closes the dialog without calling any listener.
        unAccept.setOnClickListener{
            dismiss()
        }
        accept.setOnClickListener(AcceptClickListener(this))
        updateViews()
    }


    private fun setBottomDialogAttributes(context: Context) {
        val windowManager = (context as Activity).windowManager
        // If there is no window, the method returns without changing width, gravity or animation.
        val dialogWindow = this.window ?: return
        val lp = dialogWindow.attributes
        val d = windowManager.defaultDisplay
        // Stretches the dialog to the full display width while keeping it centered.
        lp.width = d.width
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.attributes = lp
        dialogWindow.setWindowAnimations(R.style.AnimationDialog)
    }


    override fun show() {
        super.show()
        initView()

        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_AgreementPop())
    }

    private fun initView(){
    }

    fun setLoginType(loginType: String, viewBtn: View) {
        this.loginType = loginType
        this.viewBtn = viewBtn
    }

    fun setOnAcceptListener(listener: OnAcceptListener?) {
        this.onAcceptListener = listener
    }

    fun setOneLoginProtocal(oneLoginProtocal: String?, protocolUrl: String?) {
        this.oneLoginProtocol = oneLoginProtocal
        this.protocalUrl = protocolUrl
        updateViews()
    }

    /**
     * A null URL is ignored. Otherwise BannerActivity is started from the dialog's context, with
     * the URL in the click_url extra.
     */
    fun openUrl(clickUrl: String?) {
        if (clickUrl != null) {
            val intent = Intent(context, BannerActivity::class.java)
            intent.putExtra("click_url", clickUrl)
            context.startActivity(intent)
        }
    }

    fun updateViews() {
        val resource = context.resources
        val builder = StringBuilder()
        builder.append(resource?.getString(R.string.protocal_tips))
        // A null one-login protocol adds nothing, so the text is the resource string alone.
        builder.append(oneLoginProtocol ?: "")
        val tipString = builder.toString()
        val serviceString = "《陪陪语音用户协议》"
        val privacyString = "《陪陪语音隐私政策》"
        val oneLoginPro = oneLoginProtocol

        tips.movementMethod = LinkMovementMethod.getInstance() // 为了能够真正响应点击事件
        tips.highlightColor = 0 // 设置点击按键后的高亮色，设置为透明，则点击后背景不显示高亮色

        if (tipString != null) {
            val spannedString = SpannableString(tipString)
            val serviceSpan = AgreeUrlSpan(this, tipString, serviceString, privacyString, oneLoginPro)
            val privacySpan = AnnounceUrlSpan(this, tipString, serviceString, privacyString, oneLoginPro)
            val protocolSpan = ProtocolSpan(this, tipString, serviceString, privacyString, oneLoginPro)
            // The offsets assume the resource text places the user-agreement title at index 7.
            // Both titles are 10 characters long, so the service span covers 7 to 17 and the
            // privacy span covers 17 to 27. The text must be at least 27 characters, or setSpan
            // throws.
            spannedString.setSpan(serviceSpan, 7, serviceString.length + 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannedString.setSpan(privacySpan, 7 + serviceString.length, 7 + serviceString.length + privacyString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

            if (oneLoginPro != null) {
                // The protocol text is appended after the resource string, but this span starts at
                // 27. It covers the appended protocol only when the resource string is exactly 27
                // characters long.
                spannedString.setSpan(protocolSpan, 7 + serviceString.length + privacyString.length, 7 + serviceString.length + privacyString.length + oneLoginPro.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            tips.text = spannedString
        }
    }

}
