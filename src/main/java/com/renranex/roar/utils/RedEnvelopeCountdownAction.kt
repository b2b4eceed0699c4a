/*
 * Click handler that clears RedEnvelopeFloat's delay id and opens the envelope held in the shared
 * reference at click time. The element must be set before the click, since the cast fails on null.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.entity.RedEnvelopeBean
import kotlin.jvm.internal.Ref

class RedEnvelopeCountdownAction constructor(private val ref: Ref.ObjectRef<RedEnvelopeBean?>): View.OnClickListener{
    override fun onClick(v: View?) {
        RedEnvelopeFloat.delayId = null
        RedEnvelopeFloat.onClick(ref.element as RedEnvelopeBean)
    }

}
