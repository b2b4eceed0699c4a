/*
 * Moves on to code entry when the observed value is true. It opens InputVerifyCodeActivity with
 * the activity's login type, QQ token, the number typed in mEditNumber and a source tag. A false
 * or null value does nothing.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.widget.EditText
import androidx.lifecycle.Observer
import com.renranex.roar.R

class EnterMobileNavigateObserver(private val activity: EnterMobileActivity) : Observer<Boolean> {
    override fun onChanged(aBoolean: Boolean?) {
        aBoolean?.let {
            if (aBoolean) {
                val intent = Intent(activity, InputVerifyCodeActivity::class.java)
                intent.putExtra(RegisterNewActivity.INTENT_LOGIN_TYPE, activity.loginType)
                intent.putExtra(RegisterNewActivity.INTENT_QQ_TOKEN, activity.qqToken)
                intent.putExtra(InputVerifyCodeActivity.MOBILE_NUM,
                        activity.findViewById<EditText>(R.id.mEditNumber)?.text.toString())
                // MOBILE_LOGIN gets the sourcePreCodeSuccess tag. Every other login type gets
                // sourceBindingPhone.
                if (activity.loginType == RegisterNewActivity.MOBILE_LOGIN) {
                    intent.putExtra(InputVerifyCodeActivity.MAIDIAN_SOURCE, InputVerifyCodeActivity.sourcePreCodeSuccess)
                } else {
                    intent.putExtra(InputVerifyCodeActivity.MAIDIAN_SOURCE, InputVerifyCodeActivity.sourceBindingPhone)

                }
                activity.startActivity(intent)
            }
        }
    }
}
