package com.renranex.roar.ui.activity

import android.text.InputType
import android.text.method.DigitsKeyListener

/**
 * Lets only digits and the grouping spaces into the phone number field, with the phone keypad.
 */
class EditNumberKeyListener : DigitsKeyListener() {
    override fun getAcceptedChars(): CharArray = "0123456789 ".toCharArray()

    override fun getInputType(): Int = InputType.TYPE_CLASS_PHONE
}
