/*
 * Network callback for a card-detail request. When the request succeeds, it writes a bonus label
 * into the cardNumTv view of the host dialog, which it reaches through the CpTaskDetailCallback it
 * was given.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.result.CPCardDetailResult
import unnamed.RoarCallback

class CardDetailCallback internal constructor(private val `$dialog`: CpTaskDetailCallback) : RoarCallback<CPCardDetailResult>() {
    override fun onSuccess(result: CPCardDetailResult) {
        super.onSuccess(result)
        val dialog = `$dialog`.host
        // The label depends on the day value: 1 gives "+10", 2 gives "+30" and 3 gives "+40". Any
        // other value, such as 0 or 4, leaves the text as it was.
        when (result.getNow_day()) {
            1 -> {
                val cardNumTv = dialog.findViewById<View>(R.id.cardNumTv) as TextView
                cardNumTv.text = "+10"
            }
            2 -> {
                val cardNumTv = dialog.findViewById<View>(R.id.cardNumTv) as TextView
                cardNumTv.text = "+30"
            }
            3 -> {
                val cardNumTv = dialog.findViewById<View>(R.id.cardNumTv) as TextView
                cardNumTv.text = "+40"
            }
        }
    }
}
