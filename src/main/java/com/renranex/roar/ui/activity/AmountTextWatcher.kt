package com.renranex.roar.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.renranex.roar.R.id

class AmountTextWatcher(val activity: WithDrawLoveActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (TextUtils.isEmpty(s.toString())) {
            activity.findViewById<TextView>(id.yuanTv).text = ""
        } else {
            // The yuan value shows only for an exact multiple of minAmount. For example, with
            // minAmount 10, an input of 50 shows "=5元" and 55 or a non-number shows nothing.
            if(s.toString().toLongOrNull()?.rem(activity.minAmount) == 0L)
                activity.findViewById<TextView>(id.yuanTv).text =
                    "=" + s.toString().toLong() / activity.minAmount + "元"
            else
                activity.findViewById<TextView>(id.yuanTv).text = ""
        }
        // This reads the field itself, trimmed, so input of only spaces counts as no amount.
        val v = activity.findViewById<EditText>(id.numEd).text!!.trim().toString()
        activity.hasAmount = !TextUtils.isEmpty(v)
        activity.updateNextBtn()
    }
}
