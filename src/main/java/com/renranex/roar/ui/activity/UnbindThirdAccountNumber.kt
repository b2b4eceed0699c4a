/*
 * Shows which third-party account, WeChat or QQ, is bound to the current user, based on the
 * operation type passed in the launching intent. getIntent puts that type into the extras.
 * initView reads it back, stores it in operateType, and fills the title, description, icon and
 * nickname to match. The back button and the change button get listeners that receive this
 * activity.
 */
package com.renranex.roar.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.BindPhoneViewModel
import com.renranex.roar.utils.UserHelper

/**
 * 解绑第三方账号号码界面
 */
class UnbindThirdAccountNumber :KotlinBaseViewModelActivity<BindPhoneViewModel>() {
    /**
     * Starts as the WeChat case, so it stays WeChat if the extra is missing or holds any other
     * value.
     */
    internal var operateType = ChangeMobileActivity.OperateType.TYPE_UNBIND_WECHAT
    override fun getLayoutId(): Int {
        return R.layout.activity_unbind_third_account
    }

    override fun providerVMClass(): Class<BindPhoneViewModel>? {
        return BindPhoneViewModel::class.java
    }

    override fun initData() {
    }

    override fun initView() {
        findViewById<ImageView>(R.id.mBackBtn)?.setOnClickListener(UnbindAccountClickListener(this))
        // The extra comes back as a Serializable, and the when below matches it against the enum
        // constants by equality.
        val serializableExtra = intent?.getSerializableExtra("operateType")
        // Any other value leaves the texts and icon as the layout defines them and keeps
        // operateType at its default.
        when (serializableExtra) {
            ChangeMobileActivity.OperateType.TYPE_UNBIND_WECHAT -> {
                operateType = ChangeMobileActivity.OperateType.TYPE_UNBIND_WECHAT

                findViewById<TextView>(R.id.tvTitle)?.text = "绑定微信"
                findViewById<TextView>(R.id.tvDesc)?.text = "已绑定微信"
                findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.drawable.webchat_icon)

                val builder = StringBuilder().append("微信昵称：")
                findViewById<TextView>(R.id.tvNickname)?.apply {
                    // If the user info or its WeChat data is null, append writes the text "null"
                    // after the label.
                    text = builder.append(UserHelper.getUserInfo()?.wxUserData?.nickname).toString()
                }
            }
            ChangeMobileActivity.OperateType.TYPE_UNBIND_QQ -> {
                operateType = ChangeMobileActivity.OperateType.TYPE_UNBIND_QQ

                findViewById<TextView>(R.id.tvTitle)?.text = "绑定QQ"
                findViewById<TextView>(R.id.tvDesc)?.text = "已绑定QQ"
                findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.drawable.qq_icon)

                val builder = StringBuilder().append("QQ昵称：")
                findViewById<TextView>(R.id.tvNickname)?.apply {
                    // The same rule applies here: missing QQ data shows the label followed by
                    // "null".
                    text = builder.append(UserHelper.getUserInfo()?.qqUserData?.nickname).toString()
                }
            }
        }
        findViewById<Button>(R.id.btnChange)?.setOnClickListener(UnbindThirdAccountChangeMobileClickListener(this))
    }

    companion object {
        /**
         * Builds the launching intent. The key must match the one initView reads.
         */
        fun getIntent(context: Context, operateType: ChangeMobileActivity.OperateType): Intent {
            val intent = Intent(context, UnbindThirdAccountNumber::class.java)
            intent.putExtra("operateType", operateType)
            return intent
        }
    }

}
