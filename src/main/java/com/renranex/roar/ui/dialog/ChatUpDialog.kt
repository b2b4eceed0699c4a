/*
 * Bottom dialog offering a text or a voice option: show(callback) stores the callback, and a click
 * on either option passes that ChatUpType's name to it before the dialog closes.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.ChatUpType
import com.renranex.roar.utils.DialogAttributeHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.custom_chat_up_dlg.*
import unnamed.BaseDialog

class ChatUpDialog(context: Context) : BaseDialog(context, R.layout.custom_chat_up_dlg), View.OnClickListener {

	private val context: Context = context
	private var callback: ((String) -> Unit)? = null

	init {
		this.setCanceledOnTouchOutside(true)
		setBottomDialogAttributes(this.context)
		// Cancel closes the dialog through CancelClickListener without calling the callback.
		cancelTv.setOnClickListener(CancelClickListener(this))
		addText.setOnClickListener(this)
		addVoice.setOnClickListener(this)
	}

	private fun setBottomDialogAttributes(context: Context) {
		// Only dimAmount is given, so the helper's other parameters keep their defaults.
		DialogAttributeHelper.setBottomDialogAttribute(this, dimAmount = -1f)
	}

	@Instrumented
	override fun onClick(v: View?) {
		VdsAgent.onClick(this, v)
		// Any other view id calls no callback, but the dismiss below still runs, so every click
		// routed here closes the dialog.
		when (v?.id) {
			R.id.addText -> callback?.invoke(ChatUpType.TXT.name)
			R.id.addVoice -> callback?.invoke(ChatUpType.VOICE.name)
		}
		dismiss()
	}

	/**
	 * A null callback still shows the dialog, and option clicks then only dismiss it.
	 */
	fun show(callback: ((String) -> Unit)?) {
		this.callback = callback
		show()
	}
}
