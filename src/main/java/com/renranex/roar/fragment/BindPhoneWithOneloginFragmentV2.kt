/*
 * Shows the phone number and carrier label from a OneLogin pre-token and sets up the one-tap bind
 * button, whose clicks go to BindPhoneEnterClickListener. On every resume it first stops any
 * loading on the button. It then fills the number and label only if OneLoginUtils holds a
 * pre-token. Finally it broadcasts the operator type through ObserverCenter so other observers can
 * react to the current carrier.
 */
package com.renranex.roar.fragment

import com.draridex.hwpeiyuyin.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.RegisterViewModule
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.onelogin.OneLoginUtils
import com.renranex.roar.widget.RoarButtonView
import kotlinx.android.synthetic.main.fragment_one_login_bind_phone_v2.*

class BindPhoneWithOneloginFragmentV2 : BaseViewModelFragment<RegisterViewModule>(), DataObserver {

    // Maps the operator code "CM", "CU" or "CT" to its authentication-service label. Any other
    // code, including null, returns an empty string, which leaves tvYYS blank.
    private fun getOperatorString(type: String?): String {
        var content = ""
        when (type) {

            "CM" -> content = "中国移动提供认证服务"

            "CU" -> content = "中国联通提供认证服务"

            "CT" -> content = "中国电信提供认证服务"

        }
        return content
    }

    override fun initView() {
        mEnterBtn.setBtnText("一键绑定，开启陪陪语音")
        mEnterBtn.setMarginRightWidth(ScreenUtil.dp2px(30), ScreenUtil.dp2px(48))
        mEnterBtn.setStateView(RoarButtonView.ENABLE_STATE)
        mEnterBtn.setRoarClickListener(BindPhoneEnterClickListener(this))
    }

    override fun getLayoutId(): Int = R.layout.fragment_one_login_bind_phone_v2

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Clears the button's loading state on every return to the foreground, before and
        // regardless of the pre-token check.
        mEnterBtn.stopLoading()
        if (OneLoginUtils.isHasPreToken()) {
            tvPhoneNum.text = OneLoginUtils.preTokenBean?.number
            val type = OneLoginUtils.preTokenBean?.operatorType
            tvYYS.text = getOperatorString(type)
            // Sends the raw operator type, which may be null, under ISSUE_SHOW_OPRATOR_URL to
            // ObserverCenter listeners.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_OPRATOR_URL, type)
        }
    }

    override fun providerVMClass() = RegisterViewModule::class.java

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDataChanged(key: IssueKey, value: Any?) {
    }
}
