/*
 * Runs when EasyFloat inflates the suspension layout. The view is stored first so
 * updateSuspensionFloatViewByTime and the listener can find it, and then the current listener, if
 * any, is notified.
 */
package com.renranex.roar.ui.escortvoice

import android.view.View
import com.lzf.easyfloat.interfaces.OnInvokeView

object SuspensionInvokeCallback : OnInvokeView {

    override fun invoke(view: View) {
        EscortFloatManager.suspensionFloatView = view
        EscortFloatManager.escortVoiceOnInvokeView?.suspensionOnInvokeView()
    }
}
