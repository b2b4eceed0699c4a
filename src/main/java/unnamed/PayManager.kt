/*
 * Starts Alipay and WeChat Pay purchases: each pay method posts a JSON order with channel, type
 * and optional id through PayRepository, and the response callback launches the payment SDK with
 * the returned order data. The accepted order's amount and trade id, and the last requested type,
 * live in shared fields, and a server code of 3013 opens a real-name verification dialog instead.
 * The Alipay result returns on the main thread through handleMessage, while the WeChat outcome is
 * not handled here. Callers set a context with setContext before paying and call clear when done.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.download.DownloadManager
import com.renranex.roar.entity.WXOrderBean
import com.renranex.roar.network.repository.PayRepository
import com.renranex.roar.result.AliPayOrderResult
import com.renranex.roar.result.AliPayResult
import com.renranex.roar.result.WePayAppResult
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.utils.AppEnvironmentUtils
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import java.lang.ref.WeakReference
import java.math.BigDecimal
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

object PayManager : Handler.Callback {

    /**
     * The what code of the Alipay result message; handleMessage ignores any other code.
     */
    private val SDK_PAY_FLAG = 0x01

    /**
     * Purchase type strings, each sent as the JSON "type" field; only GOODS_PACK and USER_NOBILITY
     * also send an id.
     */
    val RECHARGE = "RECHARGE" // 充值
    val GOODS_PACK = "GOODS_PACK" // 购买贵族与守护
    val WEEK_CARD = "WEEK_CARD" //购买周卡
    val VIP_MONTH_CARD = "VIP_MONTH_CARD" //购买月卡
    val USER_NOBILITY = "USER_NOBILITY"//购买贵族

    /**
     * Amount of the last order the server accepted; it stays 0 until an order callback sets it.
     */
    var tempMoney: BigDecimal? = BigDecimal(0)

    /**
     * An amount from a Double in its shortest decimal form, whole amounts at scale 0: 0.1 stays 0.1
     * and 6.0 stays 6, as tempMoney reaches the charge-success event.
     */
    fun amountOf(money: Double): BigDecimal =
        BigDecimal.valueOf(money).stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it }

    var orderid: String? = ""

    var rechargeType = RECHARGE

    /**
     * Held weakly so this process-wide object does not keep an Activity alive; payWX and the
     * Alipay callback both stop when it is gone.
     */
    var mContext: WeakReference<Context>? = null

    /**
     * Set only by payAli, so only an Alipay result ever reaches a listener.
     */
    private var payListener: PayListener? = null

    /**
     * Main-looper handler with this object as callback, so Alipay results are handled on the UI
     * thread.
     */
    private var mHandler: Handler? = Handler(Looper.getMainLooper(), this)

    private var aliPayTask: AliPayTask? = null


    /**
     * 支付宝
     * @param type 购买类型，GOODS_PACK:购买商品，RECHARGE:充值
     * @param id ：①type=GOODS_PACK时，为id：表示选择的物品id，非必填
     * @param money ：充值的金额
     */
    fun payAli(money: BigDecimal, type: String, id: String?, listener: PayListener) {
        // Replaced on every call, so a second payAli before the first result arrives sends that
        // result to the new listener.
        payListener = listener

        val jsonObject = JSONObject()

        jsonObject.put("qd", AppEnvironmentUtils.channel)

        // Unknown type strings match no branch, leaving only "qd" in the JSON. A null id adds no
        // key, since put with a null value removes the name from the JSONObject.
        when (type) {
            RECHARGE, WEEK_CARD -> {
                jsonObject.put("type", type)
            }
            GOODS_PACK -> {
                jsonObject.put("type", type)
                jsonObject.put("id", id)
            }
            USER_NOBILITY -> {
                jsonObject.put("type", type)
                jsonObject.put("id", id)
            }
            VIP_MONTH_CARD -> {
                jsonObject.put("type", type)
            }
        }

        rechargeType = type

        // The amount goes through Float: BigDecimal 6 becomes "6.0" and 0.1 becomes "0.1".
        val order = WXOrderBean(
            UserHelper.getUserId().toString(),
            UserHelper.getUserId().toString(),
            "陪陪语音充值",
            money.toFloat().toString(),
            jsonObject.toString()
        )

        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(order)
        )

        PayRepository.getAliOrder(body).enqueue(AliPayOrderCallback(money))
    }

    /**
     * 微信支付
     * @param type 购买类型，GOODS_PACK:购买商品，RECHARGE:充值
     * @param id ：①type=GOODS_PACK时，为id：表示选择的物品id，非必填
     * @param money ：充值的金额
     */
    fun payWX(money: BigDecimal, type: String, id: String?) {

        // Unlike payAli, WeChat needs the context up front to create its API object, so a cleared
        // context stops here with a toast.
        if (mContext?.get() == null) {
            ToastUtils.showToast("操作错误请重试！")
            return
        }
        val wxApi = WXAPIFactory.createWXAPI(mContext?.get(), "WX_APP_ID_PLACEHOLDER")

        // Every check from here returns with a toast before any order is requested, so
        // rechargeType keeps its old value when one fails.
        if (wxApi == null) {
            ToastUtils.showToast("操作错误请重试！")
            return
        }

        // 判断微信是否安装
        if (!wxApi.isWXAppInstalled) {
            ToastUtils.showToast("您暂未安装微信，请先安装再使用充值吧！")
            return
        }

        // 判断微信是否支持支付
        if (wxApi.wxAppSupportAPI < Build.PAY_SUPPORTED_SDK_INT) {
            ToastUtils.showToast("您安装的微信版本太低，请先更新再使用充值吧！")
            return
        }

        val jsonObject = JSONObject()

        jsonObject.put("qd", AppEnvironmentUtils.channel)

        rechargeType = type
        when (type) {
            RECHARGE, WEEK_CARD -> {
                jsonObject.put("type", type)
            }
            GOODS_PACK -> {
                jsonObject.put("type", type)
                jsonObject.put("id", id)
            }
            USER_NOBILITY -> {
                jsonObject.put("type", type)
                jsonObject.put("id", id)
            }
            VIP_MONTH_CARD -> {
                jsonObject.put("type", type)
            }
        }

        val order = WXOrderBean(
            UserHelper.getUserId().toString(),
            UserHelper.getUserId().toString(),
            "陪陪语音充值",
            money.toFloat().toString(),
            jsonObject.toString()
        )

        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(order)
        )

        PayRepository.getWXOrder(body).enqueue(WePayOrderCallback(money, wxApi))

    }

    /**
     * On code 0 with an order string it starts AliPayTask and records amount and trade id;
     * otherwise it shows the 3013 dialog or an error toast.
     */
    internal class AliPayOrderCallback(private val money: BigDecimal) :
        RoarCallback<AliPayOrderResult>() {

        override fun onResponse(
            call: Call<AliPayOrderResult>,
            response: Response<AliPayOrderResult>
        ) {
            super.onResponse(call, response)

            if (response.isSuccessful && response.body()?.getCode() == 0) {
                val data = response.body()?.getBody()
                // A code-0 response with no payload ends silently, with no toast and no task.
                if (data != null) {
                    if (mContext?.get() != null) {

                        aliPayTask = AliPayTask(data, mContext?.get())

                        DownloadManager.instance().execute(aliPayTask)

                        // Amount and trade id are recorded only on this path, so a failed order
                        // leaves the previous values in place.
                        tempMoney = money

                        orderid = response.body()?.getTrade_id()
                    } else {
                        ToastUtils.showToast("获取支付宝订单号失败！")
                    }
                }
            } else {
                // An HTTP error response has a null body(), so it skips this check and the server
                // message and ends on the default toast.
                if (response.isSuccessful && response.body()?.getCode() == 3013) {
                    showRealNameVerifyConfigure()
                    return
                }
                if (!TextUtils.isEmpty(response.body()?.getServerMsg())) {
                    ToastUtils.showToast(response.body()?.getServerMsg())
                } else
                    ToastUtils.showToast("获取支付宝订单号失败！")
            }
        }
    }

    /**
     * Runs the Alipay payment for the order string and posts its raw result to mHandler.
     */
    internal class AliPayTask(private val orderInfo: String, private var context: Context?) :
        Runnable {

        fun clear() {
            this.context = null
        }

        override fun run() {
            // PayTask needs an Activity; with any other context, a finishing Activity or a context
            // removed by clear, no result is posted and no listener call follows.
            if (context is Activity) {
                val activity = context as Activity
                if (!activity.isFinishing) {
                    val alipay = PayTask(activity)
                    // pay blocks until the Alipay flow returns, so the result goes to the
                    // main-thread handler instead of being handled here.
                    val result = alipay.pay(orderInfo, true)

                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler?.sendMessage(msg)
                }
            }
        }
    }

    internal class WePayOrderCallback(private val money: BigDecimal, private val wxApi: IWXAPI) :
        RoarCallback<WePayAppResult>() {

        override fun onFailure(call: Call<WePayAppResult>, t: Throwable) {
            super.onFailure(call, t)
        }

        override fun onResponse(
            call: Call<WePayAppResult>,
            response: Response<WePayAppResult>
        ) {
            super.onResponse(call, response)

            if (response.isSuccessful && response.body()?.getCode() == 0) {

                tempMoney = money
                orderid = response.body()?.getTrade_id()
                // The code check above already read a non-null body, so the !! holds.
                sendPayReq(response.body()!!, wxApi)

            } else {
                if (response.isSuccessful && response.body()?.getCode() == 3013) {
                    showRealNameVerifyConfigure()
                    return
                }
                if (!TextUtils.isEmpty(response.body()?.getServerMsg())) {
                    ToastUtils.showToast(response.body()?.getServerMsg())
                } else
                    ToastUtils.showToast("获取微信订单号失败！")
            }
        }
    }

    /**
     * Copies the server's prepay fields into a PayReq and hands it to WeChat, with the same appId
     * that payWX passes to createWXAPI.
     */
    internal fun sendPayReq(result: WePayAppResult, iwxapi: IWXAPI) {
        val req = PayReq()

        req.partnerId = result.getPartnerId()
        req.prepayId = result.getPrepayId()
        req.appId = "WX_APP_ID_PLACEHOLDER"
        req.nonceStr = result.getNoncestr()
        req.timeStamp = result.getTimeStamp().toString() + ""
        req.packageValue = result.`package`
        req.sign = result.getSign()
        iwxapi.sendReq(req)
    }

    interface PayListener {
        fun onSuccess()

        fun onFailed()
    }

    /**
     * Shows a confirm dialog asking for real-name verification on the activity ActivityTracker
     * reports as current.
     */
    internal fun showRealNameVerifyConfigure(){
        val activityTracker: ActivityTracker = ActivityTracker.instance()
        val currentActivity = activityTracker.currentActivity
        val confirmDialog =
            ConfirmDialog(currentActivity)
        confirmDialog.setContentText("提示")
        confirmDialog.setViceContentText("根据国家法律法规要求，充值之前，你需要先进行实名认证")
        confirmDialog.setPositiveButtonText("去认证")
        confirmDialog.setNegativeButtonText("取消")
        confirmDialog.setPositiveButtonClickListener(VerifyDialogClickListener(confirmDialog))
        confirmDialog.setNegativeButtonClickListener(RealNameVerifyCancelClickListener(confirmDialog))
        confirmDialog.show()
    }

    /**
     * Handles only the Alipay result; returning false lets the Handler's own handleMessage run as
     * well.
     */
    override fun handleMessage(msg: Message?): Boolean {
        when (msg?.what) {
            SDK_PAY_FLAG -> {
                val obj = msg?.obj as String
                val aliPayResult = AliPayResult(obj)
                val resultStatus = aliPayResult.getResultStatus()

                // Four outcomes: 9000 toasts, notifies ISSUE_CHARGE_SUCCESS and calls onSuccess;
                // 8000 only toasts; 6001 only notifies ISSUE_CANCEL_CHARGE; anything else toasts,
                // calls onFailed and notifies ISSUE_CHARGE_FAIL.
                if (TextUtils.equals(resultStatus, "9000")) {

                    ToastUtils.showToast("支付成功")

                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_CHARGE_SUCCESS)

                    payListener?.onSuccess()
                } else
                // 该笔订单支付结果有问题
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToast("支付结果确认中")
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_CANCEL_CHARGE)
                    } else {
                        ToastUtils.showToast("支付失败")
                        payListener?.onFailed()
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_CHARGE_FAIL)
                    }
            }
        }
        return false
    }

    /**
     * Detaches the screen: pending Alipay results are dropped and no listener is called, while
     * tempMoney, orderid and rechargeType keep their values.
     */
    fun clear() {
        mContext?.clear()
        mContext = null

        // A null token removes every pending callback and message, including an Alipay result not
        // yet handled.
        mHandler?.removeCallbacksAndMessages(null)

        if (payListener != null) {
            payListener = null
        }
        if (aliPayTask != null) {
            aliPayTask?.clear()
            DownloadManager.instance().cancelTask(aliPayTask)
        }
    }

    fun setContext(context: Context?) {
        if (context == null) {
            mContext?.clear()
            mContext = null
        } else {
            mContext = WeakReference(context)
        }
    }
}
