/*
 * Runs when EasyFloat has inflated the answer float's layout. It stores the view before notifying
 * the listener, so the listener can already read answerFloatView.
 */
package com.renranex.roar.ui.escortvoice

import android.view.View
import com.lzf.easyfloat.interfaces.OnInvokeView

object AnswerInvokeCallback : OnInvokeView {

    override fun invoke(view: View) {
        EscortFloatManager.answerFloatView = view
        EscortFloatManager.escortVoiceOnInvokeView?.answerOnInvokeView()
    }
}
