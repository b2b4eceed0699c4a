/*
 * Keeps the red-packet dialog's total-coin label in step with the amount input. It enables the
 * send button only when both the amount and the count have text.
 */
package com.renranex.roar.ui.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.renranex.roar.R

internal class RedPackageAmountWatcher(private val dialog: SendRedPacketDialog) : TextWatcher {

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {
        // Whitespace-only input counts as empty, so the total shows 0 and send is disabled.
        if (TextUtils.isEmpty(p0.toString().trim())) {
            dialog.findViewById<TextView>(R.id.totalCoin)?.text = "0"
            dialog.findViewById<TextView>(R.id.sndRedPackage).isEnabled = false
        } else {
            dialog.findViewById<TextView>(R.id.totalCoin)?.text = p0.toString().trim()
            // Typing amount "50" with an empty count shows 50 as the total but leaves the send
            // button's state unchanged.
            if (dialog.findViewById<EditText>(R.id.redPackageCount)?.text.toString().length > 0) {
                dialog.findViewById<TextView>(R.id.sndRedPackage).isEnabled = true
            }
        }
    }

}
