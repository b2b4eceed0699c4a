/*
 * On a withdraw click, either asks for real-name verification or opens the withdraw H5 page.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.utils.UserHelper

class WithdrawClickListener(val activity: MyWalletActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The prompt appears only for a logged-in user without realNameInfo. If there is no user
        // info, the click goes straight to withdrawal.
        if(UserHelper.getUserInfo()!= null && UserHelper.getUserInfo()?.realNameInfo == null) {
            val ok = ConfirmDialog(activity)
            ok.setContentText("暂未实名认证")
            ok.setViceContentText("因为法律法规要求，提现需要进行实名认证，以保证账号资金安全")
            ok.setOnlyConfrimButton("实名认证")
            // The confirm button's listener receives this listener, not the activity.
            ok.setPositiveButtonClickListener(MyWalletVerifyIdClickListener(this))
            ok.show()
        } else {
            activity.goWithDrawH5()
        }
    }
}
