/*
 * Responds to any change of the observed Boolean, whatever its value, by starting
 * InputVerifyCodeActivity in mobile-login mode. It passes the number typed in mEditNumber under
 * MOBILE_NUM and sets sourcePreCodeFaild as the tracking source.
 */
package com.renranex.roar.fragment

import android.content.Intent
import android.widget.EditText

import androidx.lifecycle.Observer

import com.renranex.roar.R
import com.renranex.roar.ui.activity.InputVerifyCodeActivity
import com.renranex.roar.ui.activity.RegisterNewActivity

class LoginVerifyCodeObserver(private val fragment: LoginDefaultFragmentV2) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        val intent = Intent(fragment.activity, InputVerifyCodeActivity::class.java)
        intent.putExtra(RegisterNewActivity.INTENT_LOGIN_TYPE, RegisterNewActivity.MOBILE_LOGIN)
        val mobileNum = InputVerifyCodeActivity.MOBILE_NUM
        val mEditNumber: EditText? = fragment.view?.findViewById(R.id.mEditNumber)
        // If the view or the field is missing, the null-safe call gives null, and toString turns
        // that into the text "null".
        intent.putExtra(mobileNum, mEditNumber?.text.toString())
        val mobileNum1 = InputVerifyCodeActivity.MOBILE_NUM
        val mEditNumber1: EditText? = fragment.view?.findViewById(R.id.mEditNumber)
        intent.putExtra(mobileNum1, mEditNumber1?.text.toString())
        intent.putExtra(InputVerifyCodeActivity.MAIDIAN_SOURCE, InputVerifyCodeActivity.sourcePreCodeFaild)
        fragment.startActivity(intent)
    }
}
