package com.renranex.roar.ui.activity

import android.view.View
import android.widget.EditText
import com.renranex.roar.R
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.ViewUtils

/**
 * 提现按钮点击监听器
 */
class WithDrawLoveSubmitClickListener(val activity: WithDrawLoveActivity) :View.OnClickListener {
    /**
     * 单击回调
     */
    override fun onClick(v: View?) {
        // Returns early when ViewUtils.isValidClick() rejects the tap, so nothing below runs for
        // it.
        if (!ViewUtils.isValidClick()) {
            return
        }

        // The real-name prompt appears only when user info is loaded; with no user info the tap
        // goes straight to the withdrawal checks.
        if (UserHelper.getUserInfo() != null &&
            UserHelper.getUserInfo()?.getRealNameInfo() == null) {
            // 缺少身份认证信息
            val dialog = ConfirmDialog(activity)
            dialog.setContentText("暂未实名认证")
            dialog.setViceContentText("因为法律法规要求，提现需要进行实名认证，以保证账号资金安全")
            dialog.setOnlyConfrimButton("实名认证")
            dialog.setPositiveButtonClickListener(WithDrawLoveVerifyIdClickListener(this))
            dialog.show()
        } else {
            // 正常提现流程
            val num = activity.findViewById<EditText>(R.id.numEd).text.trim().toString().toLongOrNull()
            // Checks run in order: below minimum, above the cap, then not a multiple of minAmount
            // * 100. For example, with minAmount = 1, an entry of 250 fails only the multiple
            // check.
            if (num == null || num < activity.minAmount * 100) {
                // 单次提现金额过小
                ToastUtils.showToast("提现金额最少100元")
            } else if (num > activity.maxAmount * activity.minAmount) {
                ToastUtils.showToast("超出单次提现金额上限")
            } else if (num % (activity.minAmount * 100) != 0L) {
                ToastUtils.showToast("仅支持100元的倍数提现")
            } else {
                // The amount is read from the field again. The channel is always "ALIPAY", and
                // account and name are sent trimmed.
                activity.viewModel.withDraw(
                    activity.findViewById<EditText>(R.id.numEd).text.trim().toString().toLong(),
                    "ALIPAY",
                    activity.findViewById<EditText>(R.id.accountEd).text.trim().toString(),
                    activity.findViewById<EditText>(R.id.nameEd).text.trim().toString()
                )
            }
        }
    }
}
