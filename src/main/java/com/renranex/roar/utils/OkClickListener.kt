/*
 * Click handler that clears RedEnvelopeFloat's delay id and opens the first red envelope in the
 * list; the list must not be empty.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.entity.RedEnvelopeBean

class OkClickListener(
    private val list: MutableList<RedEnvelopeBean>
) :View.OnClickListener{
    override fun onClick(v: View?) {
        RedEnvelopeFloat.delayId = null
        RedEnvelopeFloat.onClick(list[0])
    }
}
