/*
 * A key listener that accepts only the characters of the activity's regular string and reports the
 * password input type.
 */
package com.renranex.roar.ui.activity

import android.text.InputType
import android.text.method.DigitsKeyListener

class RegularDigitsKeyListener(private val activity: WithDrawLoveActivity) : DigitsKeyListener() {

    override fun getAcceptedChars(): CharArray {
        return activity.regular!!.toCharArray()
    }

    override fun getInputType(): Int {
        return InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
}
