/*
 * Reacts to the captcha dialog's events and links them to analytics and the two server checks.
 * onDialogReady sets the dialogReady flag. The close, success and failure events report analytics
 * only once that flag is true, but they notify the VerifyListener whenever one was given.
 * onButtonClick clears the stored challenge and fetches fresh first-step data. onDialogResult
 * sends the dialog's answer to the second-step check.
 */
package com.renranex.roar.utils

import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3Listener
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.network.repository.LoginRepository
import com.geetest.sdk.GT3ConfigBean
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * dialogReady and configRef are reference holders, so writes made here reach every other holder;
 * configRef is handed on to GeetestApiOneCallback.
 */
class GeetestListener(private val dialogReady: Ref.BooleanRef, private val callback: GeetestVerifier.VerifyListener?, internal val configRef: Ref.ObjectRef<GT3ConfigBean?>) : GT3Listener() {

    override fun onStatistics(result: String) {

    }

    override fun onClosed(num: Int) {
        callback?.onFaild()

        if (dialogReady.element) {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_CancelPassGeeTest())
        }
    }

    override fun onSuccess(result: String) {
        LogUtils.i("xxxx", result)
        callback?.onSuccess()
        if (dialogReady.element){
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_PassGeeTest())
        }
    }

    override fun onFailed(errorBean: GT3ErrorBean) {
        callback?.onFaild()
        if (dialogReady.element) {
            // The error code and description become event properties; if building them throws, the
            // trace is printed and no event is sent.
            try {
                val jsonObject = JSONObject()
                jsonObject.put("PassGeeTestCode",errorBean.errorCode)
                jsonObject.put("PassGeeTestReason",errorBean.errorDesc)
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_FailPassGeeTest(),jsonObject)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    override fun onButtonClick() {
        // 开通二次验证更换challenge
        GeetestVerifier.challage = null
        // The reply is handled by GeetestApiOneCallback, which fills api1Json and resumes the
        // captcha.
        LoginRepository.buryPoint()
            .enqueue(GeetestApiOneCallback(this))
    }

    override fun onDialogReady(duration: String) {
        LogUtils.i("xxxx",duration)
        dialogReady.element = true
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_GeeTest())
    }

    override fun onReceiveCaptchaCode(code: Int) {

    }

    override fun onDialogResult(result: String) {
        // 使用从gt3GeetestUtils.gtListener传过来的数据
        val jsonObject = JSONObject(result)
        // 如果开通了二次验证，在此回调中设置新数据到二次验证接口中
        val challengeNew = jsonObject.getString("geetest_challenge")
        // getString throws when a key is missing, so a result without all three fields ends this
        // callback before any request is sent.
        val validateNew = jsonObject.getString("geetest_validate")
        val secCodeNew = jsonObject.getString("geetest_seccode")

        // 将数据传到二次验证接口中进行数据校验和后续处理
        val challenge = Ref.ObjectRef<String?>()
        challenge.element = challengeNew

        // The challenge is wrapped in an ObjectRef so GeetestValidateCallback can store it in
        // GeetestVerifier.challage once the check passes.
        LoginRepository.verifyValidate(challenge.element, validateNew, secCodeNew)
            .enqueue(GeetestValidateCallback(challenge))
    }
}
