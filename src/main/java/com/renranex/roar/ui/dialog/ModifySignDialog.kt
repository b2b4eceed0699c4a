package com.renranex.roar.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager

import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.modify_sign_dialog.*

import unnamed.BaseDialog

class ModifySignDialog(private val context: Context) : BaseDialog(context, R.layout.modify_sign_dialog) {

    internal var MAX_COUNT = 100
    // Current sign; the OK button stores the trimmed input here without touching the input field
    internal var signText = ""
    // Sign held when the dialog was shown; cancelling restores it
    private var shownSign = ""

    fun getSign(): String = signText

    /**
     * Longer input is cut to MAX_COUNT, so 130 characters keep only the first 100.
     */
    fun setSign(sign: String) {
        signText = if (sign.length > MAX_COUNT){
            sign.substring(0, MAX_COUNT)
        } else{
            sign
        }

        mEditSignTv.setText(signText)
        // Puts the cursor after the last character.
        mEditSignTv.setSelection(signText.length)
    }

    init {
        setCanceledOnTouchOutside(false)
        cancelBtn.setOnClickListener { cancel() }
        // The cancel button and the back key both restore the sign held when the dialog was shown
        setOnCancelListener { setSign(shownSign) }
        // Focus and the keyboard are requested only once the dialog is showing, so the field can
        // take input.
        setOnShowListener {
            shownSign = signText
            mEditSignTv.requestFocus()
            val inputMgr = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMgr.showSoftInput(mEditSignTv, 0)
        }

        mEditSignTv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(et: Editable) {
                // Every edit copies the untrimmed text into signText; the OK button trims it
                // later.
                signText = mEditSignTv.text.toString()
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })

        okBtn.setOnClickListener(ModifySignOkClickListener(this))
    }
}
