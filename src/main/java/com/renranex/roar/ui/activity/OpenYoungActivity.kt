/*
 * Screen for turning teen mode on or off with a guardian password, where the intent's type extra
 * picks the wording: 0 for enabling, anything else for disabling. The back button, the confirm
 * button and the password field each hand their events to a separate listener class, and a span in
 * the help text links to customer service. Every finish posts ISSUE_KEY_YOUNG_MODE_COMPLETE
 * through ObserverCenter, and destruction records an analytics event.
 */
package com.renranex.roar.ui.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.maning.pswedittextlibrary.MNPasswordEditText
import com.renranex.roar.R.id
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.MyViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.draridex.hwpeiyuyin.R

class OpenYoungActivity : KotlinBaseViewModelActivity<MyViewModule>() {
    /**
     * 0 means enable and any other value means disable. It is read from the intent in initView and
     * defaults to 0.
     */
    internal var doType = 0

    companion object {
        private val youngTypeExtraKey = "INTENT_YOUNG_TYPE_KEY"

        fun getINTENT_YOUNG_TYPE_KEY(): String {
            return youngTypeExtraKey
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.open_young_layout
    }

    override fun finish() {
        super.finish()
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_YOUNG_MODE_COMPLETE)
    }

    /**
     * This reads doType, so it gives the right wording only after initView has read the intent
     * extra.
     */
    override fun initData() {
        if (doType == 0) {
            findViewById<TextView>(id.titleTv).text = "开启青少年模式"
            findViewById<TextView>(id.tipTv).text = "设置监护密码"
            findViewById<TextView>(id.mSetBtn).text = "开启模式"
        } else {
            findViewById<TextView>(id.titleTv).text = "关闭青少年模式"
            findViewById<TextView>(id.tipTv).text = "请输入监护密码"
            findViewById<TextView>(id.mSetBtn).text = "关闭模式"
        }
    }

    override fun initView() {
        doType = intent.getIntExtra(youngTypeExtraKey,0)
        findViewById<ImageView>(id.mBackBtn).setOnClickListener(OpenYoungBackListener(this))
        findViewById<TextView>(id.mSetBtn).setOnClickListener(PasswordConfirmClickListener(this))
        findViewById<MNPasswordEditText>(id.passwordEt).setOnTextChangeListener(PasswordChangeListener(this))

        findViewById<TextView>(id.onlineKefu).movementMethod = LinkMovementMethod.getInstance()
        // A zero highlight colour leaves no visible highlight when the link span is tapped.
        findViewById<TextView>(id.onlineKefu).highlightColor = 0
        val spannableStr = SpannableString("忘记密码可联系在线客服")
        // In the 11-character text, indices 7 to 11 cover the last four characters, "online
        // customer service", and CustomerServiceSpan makes them clickable.
        spannableStr.setSpan(CustomerServiceSpan(this), 7, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(id.onlineKefu).text = spannableStr
    }

    override fun onDestroy() {
        super.onDestroy()
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getB_Teenagers_Close())
    }

    override fun providerVMClass(): Class<MyViewModule> = MyViewModule::class.java

}
