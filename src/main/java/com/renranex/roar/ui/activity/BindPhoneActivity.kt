/*
 * Shows the user's bound phone number. It sets the title, hands the back and change buttons to
 * listener classes, and fills the phone text with the formatted mobile when user info is present.
 * The Launcher companion builds the intent that opens the screen.
 */
package com.renranex.roar.ui.activity

import android.content.Context
import android.content.Intent
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.BindPhoneViewModel
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.activity_bind_phone.*

/**
 * 功能：绑定手机
 */
class BindPhoneActivity : KotlinBaseViewModelActivity<BindPhoneViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_phone
    }

    override fun providerVMClass(): Class<BindPhoneViewModel> {
        return BindPhoneViewModel::class.java
    }

    override fun initView() {
        // Views are reached with ?., so a view absent from the layout skips the call instead of
        // throwing.
        mBackBtn?.setOnClickListener(BindPhoneCloseListener(this))

        tvTitle?.text = "绑定手机号"

        btnChange?.setOnClickListener(BindPhoneClickListener(this))
    }

    override fun initData() {
        var userInfo = UserHelper.getUserInfo()
        // When no user info is returned, tvPhone keeps whatever text the layout gave it.
        if(userInfo != null){
            tvPhone?.text = getString(R.string.already_bind_mobile, UserHelper.getFormatMobile())
        }
    }


    /**
     * 功能：启动类
     */
    companion object Launcher {

        /**
         * 功能： 获取intent
         */
        fun getIntent(context: Context): Intent {

            // The intent carries no extras. The caller is the one that starts it.
            var intent = Intent(context, BindPhoneActivity::class.java)

            return intent
        }
    }
}
