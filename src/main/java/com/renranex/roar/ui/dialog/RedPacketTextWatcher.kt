/*
 * Watches a text field of a SendRedPacketDialog and switches its sndRedPackage button on or off
 * according to that field and sndTotalCoins.
 */
package com.renranex.roar.ui.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.renranex.roar.R

//内容输入完成后设置红包按钮可点
class RedPacketTextWatcher internal constructor(internal val owner: SendRedPacketDialog) :
    TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val content = editable.toString()
        // Text that is empty or only whitespace always disables the button.
        if (TextUtils.isEmpty(content.trim())) {
            owner.findViewById<TextView>(R.id.sndRedPackage).isEnabled = false
        } else {
            // The button is enabled only when sndTotalCoins also has text. Otherwise its state is
            // left as it was, so a button that was already enabled stays enabled.
            if (owner.findViewById<EditText>(R.id.sndTotalCoins)?.text.toString().length > 0
            ) {
                owner.findViewById<TextView>(R.id.sndRedPackage).isEnabled = true
            }
        }
    }
}
