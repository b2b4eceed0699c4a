/*
 * Accepts only the characters found in the activity's sampleIdNo, which is read again on each
 * call, and reports TYPE_TEXT_VARIATION_PASSWORD as the input type.
 */
package com.renranex.roar.ui.activity

import android.text.InputType
import android.text.method.DigitsKeyListener

class VerifyIdKeyListener (private val activity: VerifyIDWithNoActivity) : DigitsKeyListener(){


    override fun getAcceptedChars(): CharArray {
        val c = activity.sampleIdNo.toCharArray()
        return c
    }
    override fun getInputType(): Int {
        return InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
}
