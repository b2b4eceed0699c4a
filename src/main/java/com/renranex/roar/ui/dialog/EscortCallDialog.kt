/*
 * Shows an incoming escort voice call as a dialog. The caller must pass the call through setResult
 * before show, because show runs initView, which fills the avatar, name, profile line, city and
 * description from that call and wires the refuse, avatar and answer buttons. Showing sets the
 * escort-call-answer flag to true, and the dismiss listener registered in init clears it. dismiss
 * also notifies the optional OnDismissClickListener.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R.id
import com.renranex.roar.entity.Message
import com.renranex.roar.storage.cache.flintConfigResult
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.DlgShowFlags
import com.renranex.roar.utils.EscortVoiceManager
import com.renranex.roar.utils.MediaPlayerHelper
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog

class EscortCallDialog(context: Context) :
    BaseDialog(context, R.layout.float_one_on_one_answer, -1, -2,Gravity.CENTER) {
    /**
     * Read only by initView; while null, initView fills nothing and wires no buttons.
     */
    private var escortCall: Message.EscortCall? = null
    private var dismissListener: OnDismissClickListener? = null
    /**
     * Views are filled after the base show, and the answer-dialog flag is set only after initView
     * returns.
     */
    override fun show() {
        super.show()
        initView()
        DlgShowFlags.setEscortCallAnswerDlgShowFlag(true)
    }


    /**
     * The base dismiss runs before the external listener; the flag reset comes from
     * EscortCallDismissListener.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.dismiss()
    }

    private fun initView() {
        escortCall?.let {
            // The ringtone loops only when the cached config enables the receiver bell; a null
            // config means no ring.
            if (flintConfigResult?.voiceCallReceiverEnableBell == true) {
                MediaPlayerHelper.playAudioByAddressLooping("escort_calling.mp3")
            }
            // Decodes the calling animation from assets; OneAnswerSvgaCallback receives this
            // dialog.
            SvgaParserHolder.parser.decodeFromAssets(
                "svga/escort_phone_z.svga",
                OneAnswerSvgaCallback(this)
            )
            val floatOneIcon = findViewById<TextView>(id.float_one_answer_close)
            // Refuse, avatar and answer handlers each get the call; refuse and answer also get
            // this dialog.
            floatOneIcon?.setOnClickListener(RefuseCallClickListener(it,this))

            val avatarView = findViewById<ImageView>(id.roomImg)
            avatarView?.setOnClickListener(EscortCallAvatarClickListener(it))

            val answer = findViewById<TextView>(id.tv_one_answer_btn)
            answer?.setOnClickListener(EscortCallClickListener(it,this))

            // Glide is bound to the application context, so the image load is not tied to this
            // dialog's lifecycle.
            Glide.with(RoarBaseApplication.getApplication()).load(it.getmData().user.avatar)
                .into(findViewById<RoundImageView>(id.roomImg))

            val userName = findViewById<TextView>(id.float_one_tv_name)
            userName?.text = it.getmData().user.nickname

            // Sex code 1 shows 男; any other value shows 女.
            val sex = if (it.getmData().user.sex == 1) "男" else "女"

            // For sex 1 and age 25 this gives 男·25岁· followed by the constellation.
            findViewById<RoundTextView>(id.year)?.text = sex + "·" + it.getmData().user.age + "岁·" + it.getmData().user.constellation

            val address = findViewById<RoundTextView>(id.location)
            address?.text = it.getmData().user.city

            val content = findViewById<TextView>(id.tv_one_answer_desc1)
            content?.text = it.getmData().desc
        }

    }

    /**
     * Makes the window full-width and wrap-height, non-focusable and undimmed, with a transparent
     * background and the mobileTopDialogWindowAnim animations.
     */
    private fun setBottomDialogAttributes(context: Context) {
        val window: Window = window
        val windowParams: WindowManager.LayoutParams = window.attributes
        window.setBackgroundDrawable(getContext().getDrawable(R.drawable.transparent))
        windowParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
        windowParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.CENTER_HORIZONTAL)
        // Assigning rather than or-ing replaces all other flags; the window does not take key
        // input focus.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // Set after setGravity, so TOP is the gravity written back to the window.
        windowParams.gravity = Gravity.TOP
        windowParams.dimAmount = 0f
        window.attributes = windowParams

        window.setWindowAnimations(R.style.mobileTopDialogWindowAnim)

    }
    fun setOnDismissClickListener(dismissListener: OnDismissClickListener) {
        this.dismissListener = dismissListener
    }

    fun setResult(callEscort: Message.EscortCall?) {
        escortCall = callEscort
    }

    /**
     * Registers the show and dismiss listeners; the dismiss listener resets the flag that show
     * sets.
     */
    init {

        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)
        setOnShowListener(EscortCallEmptyShowListener)
        setOnDismissListener(EscortCallDismissListener)
    }

    interface OnDismissClickListener {
        fun dismiss()
    }

    /**
     * Logs the answer event to GrowingIO, then asks EscortVoiceManager to answer with the call id,
     * caller id, the view's context and this dialog.
     */
    internal fun startCallActivity(call: Message.EscortCall, view: View) {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_AnswerVoiceCall())

        EscortVoiceManager.answerVoiceCalling(call.getmData().call_id, call.getmData().user.id, view.context,this)
    }
}
