package com.renranex.roar.ui.activity

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.utils.IdCardUtils
import com.renranex.roar.utils.ToastUtils
import com.draridex.hwpeiyuyin.R.string

internal class VerifyIDWithNoSubmitClickListener internal constructor(private val activity: VerifyIDWithNoActivity) :
    View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (activity.hasApplication()) {
            // Trimmed and upper-cased once, so the same string is both validated and sent with the
            // request.
            val IDNo = activity.findViewById<EditText>(R.id.noEd).text.trim().toString().toUpperCase()
            val result = IdCardUtils.isRealIDCard(IDNo)
            // A number that fails isRealIDCard is dropped silently, with no toast or request.
            if (result) {
                // The progress dialog opens before the request is sent.
                ToastUtils.showProgressDialog(activity, activity.getString(string.waiting))
                // Web-page entry uses applyCertifyV2 with the extra true flag; other entries use
                // applyCertify.
                if (activity.fromWebPage)
                    activity.viewModel.applyCertifyV2(
                        activity.findViewById<EditText>(R.id.nameEd).text.trim().toString(), IDNo,
                        true, activity.callbackScheme
                    )
                else
                    activity.viewModel.applyCertify(
                        activity.findViewById<EditText>(R.id.nameEd).text.trim().toString(),
                        IDNo, activity.callbackScheme
                    )
            }
        } else {
            // Without the required application, the install tip is shown instead of any
            // validation.
            activity.showInstallTipDlg()
        }
    }
}
