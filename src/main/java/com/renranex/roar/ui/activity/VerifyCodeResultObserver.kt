/*
 * Reacts to a verify-code result by dismissing the progress dialog and calling showNextStep(false)
 * every time. It then routes by the result code.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import androidx.lifecycle.Observer
import com.renranex.roar.ui.main.MainActivity
import com.renranex.roar.utils.ToastUtils

class VerifyCodeResultObserver(private val activity: InputVerifyCodeActivity) : Observer<Int> {

    override fun onChanged(integer: Int?) {
        ToastUtils.dismissProgressDialog()
        activity.showNextStep(false)
        // GOTO_FINISH_INFO opens the profile completion page and keeps this activity open.
        // GOTO_MAIN opens MainActivity and finishes this one. Any other code, or null, only gets
        // the two steps above.
        if (integer == activity.viewModel.GOTO_FINISH_INFO) {

            //进入到完善信息的页面
            activity.startActivity(Intent(activity, NewRegisterInformationPerfectionActivity::class.java))
        }else if (integer == activity.viewModel.GOTO_MAIN) {

            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()

        }
    }

}
