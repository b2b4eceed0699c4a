/*
 * EasyFloat view callback for the red envelope float. It stores the inflated view and its envelope
 * image in RedEnvelopeFloat's shared fields, then fills the view from the given change, which may
 * be null.
 */
package com.renranex.roar.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lzf.easyfloat.interfaces.OnInvokeView
import com.renranex.roar.entity.Message
import com.draridex.hwpeiyuyin.R

internal class RedEnvelopeFloatViewInvoker(
    private val redEnvelopesChange: Message.RedEnvelopesChange?
    ) : OnInvokeView {

    override fun invoke(view: View) {
        // The view is stored first because the image lookup reads it back from mFloatView.
        RedEnvelopeFloat.mFloatView = view
        RedEnvelopeFloat.ivRedEnvelopes = RedEnvelopeFloat.mFloatView?.findViewById<ImageView>(R.id.ivRedEnvelopes)
        RedEnvelopeFloat.tvStatus?.findViewById<TextView>(R.id.tvStatus)
        RedEnvelopeFloat.fillData(redEnvelopesChange)
    }
}
