/*
 * Wraps the Geetest SDK in a singleton: init binds a GT3GeetestUtils to an activity, customVerity
 * configures and starts a custom verification flow on it, and release tears it down. Call init
 * before customVerity, because each SDK call goes through a nullable field and is silently skipped
 * while it is null.
 */
package com.renranex.roar.utils

import android.app.Activity
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3GeetestUtils
import kotlin.jvm.internal.Ref

/**
 * 极验安全验证
 */
object GeetestVerifier {

    /** The object itself, for callers that ask for an instance. */
    @JvmField
    val instance: GeetestVerifier = this

    @JvmStatic
    fun getInstance(): GeetestVerifier = this
    private var listener: VerifyListener? = null
    internal var gt3GeetestUtils: GT3GeetestUtils? = null
    /**
     * The JVM names keep the property accessors from clashing with the explicit getChallage and
     * setChallage functions, which would otherwise have the same JVM signatures.
     */
    @get:JvmName("challageValue")
    @set:JvmName("challageAssign")
    var challage: String? = null
    fun getChallage(): String? = challage
    fun setChallage(value: String?) {
        challage = value
    }
    interface VerifyListener {
        fun onFaild()
        fun onSuccess()
    }

    fun init(activity: Activity) {
        gt3GeetestUtils = GT3GeetestUtils(activity)
    }

    /**
     * Clears the stored challage and destroys the SDK helper, so a later customVerity needs a
     * fresh init.
     */
    fun release() {
        GeetestVerifier.challage = null
        gt3GeetestUtils?.dismissGeetestDialog()
        gt3GeetestUtils?.destory()
        gt3GeetestUtils = null
    }

    fun customVerity(listener: VerifyListener) {
        GeetestVerifier.listener = listener
        val gt3ConfigBean = Ref.ObjectRef<GT3ConfigBean?>()
        gt3ConfigBean.element = GT3ConfigBean()
        gt3ConfigBean.element?.pattern = 1
        gt3ConfigBean.element?.isCanceledOnTouchOutside = false //设置是否可触摸屏幕外关闭验证窗口
        gt3ConfigBean.element?.lang = null //设置极验语言
        gt3ConfigBean.element?.timeout = 10000 // 设置超时
        gt3ConfigBean.element?.webviewTimeout = 10000
        val isFlag = Ref.BooleanRef()
        isFlag.element = false
        //设置回调监听
        gt3ConfigBean.element?.listener = GeetestListener(isFlag,listener,gt3ConfigBean)
        //调用初始化方法
        gt3GeetestUtils?.init(gt3ConfigBean.element)
        //调用启动方法
        gt3GeetestUtils?.startCustomFlow()
    }
}
