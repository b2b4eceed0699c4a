/*
 * Shows the app's terms prompt, which can't be closed by touching outside or pressing Back. The
 * tips string becomes a SpannableString with two clickable ranges, one for the user agreement
 * title and one for the privacy policy title. updateViews runs once at construction and again
 * whenever setOneLoginProtocal stores a new name and URL. openUrl opens a URL in WebViewActivity.
 * A caller can register an AcceptListener through setOnAcceptListener.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.renranex.roar.R.id
import com.renranex.roar.ui.activity.WebViewActivity
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog

class UserAppTipsDialog(private val context: Context) : BaseDialog(context, R.layout.user_app_tips_dlg, -1, -2, 17) {

    interface AcceptListener {
        fun onAccept()
        fun onReject()
    }

    internal var onAcceptListener: AcceptListener? = null

    init {
        setCanceledOnTouchOutside(false)
        setBottomDialogAttributes(context)
        setOnShowListener(UserAppTipsNoOpShowListener)
        setOnDismissListener(UserAppTipsNoOpDismissListener)
        findViewById<TextView>(id.unAccept).setOnClickListener(RejectClickListener(this))
        findViewById<TextView>(id.accept).setOnClickListener(UserAppTipsAcceptClickListener(this))
        // The first build of the tips text, made before any one-login protocol has been stored.
        updateViews()
    }

    private fun initView() {

    }

    override fun show() {
        super.show()
        initView()
    }

    private fun setBottomDialogAttributes(context: Context) {
        // Throws a ClassCastException if the dialog is built with a context that isn't an
        // Activity.
        val wm : WindowManager = (context as Activity).windowManager
        val win: Window = window
        val params: WindowManager.LayoutParams = win.attributes
        val display: Display = wm.defaultDisplay
        params.width = display.width
        win.setGravity(Gravity.CENTER)
        win.attributes = params
        win.setWindowAnimations(R.style.AnimationAlphaDialog)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false skips the Dialog's own Back handling, so pressing Back does not
            // dismiss the prompt.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    fun setOnAcceptListener(listener: AcceptListener?) {
        this.onAcceptListener = listener
    }

    private var oneLoginProtocol: String? = null
    private var oneLoginProtocolUrl: String? = null

    fun setOneLoginProtocal(protocol: String?, url: String?) {
        oneLoginProtocol = protocol
        oneLoginProtocolUrl = url
        updateViews()
    }

    /**
     * A null URL is ignored. Otherwise the URL is passed to WebViewActivity under the "click_url"
     * extra.
     */
    fun openUrl(url: String?) {
        if (url != null) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("click_url", url)
            context.startActivity(intent)
        }
    }

    fun updateViews() {
        // The ?. call followed by toString turns missing resources into the text "null", not into
        // a null value.
        val tips: String = context.resources?.getString(R.string.user_user_app_tips).toString()
        val protocolTitle = "《陪陪语音用户协议》"
        val privacyTitle = "《陪陪语音隐私政策》"
        findViewById<TextView>(id.tips).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(id.tips).highlightColor = Color.TRANSPARENT
        if (tips != null) {
            val ss = SpannableString(tips)
            val protocalSpan = AgreementClickableSpan(this, tips, protocolTitle, privacyTitle)
            val privacySpan = AnnounceLinkSpan(this, tips, protocolTitle, privacyTitle)
            // The offsets assume the agreement title starts at index 17, with the privacy title
            // one character after it. Both titles are 10 characters long, so the spans cover 17–27
            // and 28–38. A tips string shorter than 38 characters makes setSpan throw.
            // EXCLUSIVE_INCLUSIVE means text inserted at a span's end extends that span.
            ss.setSpan(protocalSpan, 17, 17 + protocolTitle.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            ss.setSpan(privacySpan, 17 + protocolTitle.length + 1, 17 + protocolTitle.length + 1 + privacyTitle.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            findViewById<TextView>(id.tips).text = ss
        }
    }

}
