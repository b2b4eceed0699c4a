/*
 * Shows the one-click login screen. On each resume, if OneLoginUtils holds a pre-token, it fills
 * in the phone number and the operator's service text and broadcasts the operator code through
 * ObserverCenter under ISSUE_SHOW_OPRATOR_URL. It then shows the "last used" marker when the saved
 * login type equals ONE_LOGIN_TYPE. initView styles the enter button and attaches
 * LoginOneClickListener.
 */
package com.renranex.roar.fragment

import android.view.View
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.activity.RegisterNewActivity
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.RegisterViewModule
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.onelogin.OneLoginUtils
import com.renranex.roar.widget.RoarButtonView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.fragment_login_onelog_v2.*
import unnamed.SpHelper

class LoginOnelogFragmentV2 : BaseViewModelFragment<RegisterViewModule>() {


    override fun getLayoutId(): Int {
        return R.layout.fragment_login_onelog_v2
    }

    override fun providerVMClass(): Class<RegisterViewModule> = RegisterViewModule::class.java

    override fun onResume() {
        super.onResume()
        // Without a pre-token the labels keep whatever they held before and nothing is broadcast,
        // but the tips are still updated.
        if (OneLoginUtils.isHasPreToken()) {
            tvPhoneNum.text = OneLoginUtils.preTokenBean?.number
            val operator = OneLoginUtils.preTokenBean?.operatorType;
            tvYYS.text = getOperatorString(operator)
            ObserverCenter.getInstance().notifyDataChanged(
                IssueKey.ISSUE_SHOW_OPRATOR_URL,
                operator
            )
        }
        showLoginTypeTips()
    }

    /**
     * Any code other than the three checked ones, including null, yields an empty string, leaving
     * tvYYS blank.
     */
    private fun getOperatorString(operator: String?): String {
        var result = ""
        // With a null operator, ?.equals gives null, and == true treats that as false.
        if (operator?.equals("CM") == true) {//中国移动
            result = "中国移动提供认证服务"
        } else if (operator?.equals("CU") == true) {//中国联通
            result = "中国联通提供认证服务"
        } else if (operator?.equals("CT") == true) {//中国电信
            result = "中国电信提供认证服务"
        }
        return result
    }

    override fun initData() {
    }


    override fun initView() {
        mEnterBtn?.setMarginRightWidth(ScreenUtil.dp2px(30), ScreenUtil.dp2px(48))
        mEnterBtn?.setStateView(
            RoarButtonView.ENABLE_STATE,
            R.drawable.selector_btn_red_v1,
            R.color.color_btn_white
        )
        mEnterBtn?.setBtnText(getString(R.string.one_login_start_laihou))
        mEnterBtn?.setRoarClickListener(LoginOneClickListener(this))
    }

    fun showLoginTypeTips() {
        //上一次使用一键登录登录
        val loginType = SpHelper.getString("user_login_type", "")
        if (loginType == RegisterNewActivity.ONE_LOGIN_TYPE) {
            showLastOneLogin(true)
        } else {
            showLastOneLogin(false)
        }
    }

    /**
     * 上一次一键登录
     */
    fun showLastOneLogin(isShow: Boolean) {
        if (isShow) {
            lastOneLogin.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the marker's space in the layout so nearby views do not shift.
            lastOneLogin.visibility = View.INVISIBLE
        }
    }


}
