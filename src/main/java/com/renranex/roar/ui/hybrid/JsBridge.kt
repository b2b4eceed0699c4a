/*
 * Bridges a WebView page and the native app, and each @JavascriptInterface method here can be
 * called from page script. Query methods such as getUserId or getSystemInfo build their answer on
 * the calling thread and return it as a string, which is empty when no user is logged in or the
 * data is absent. Action methods parse their argument and post a Runnable task to the main looper,
 * because WebView runs bridge calls on a background thread. Page routing lives in
 * handleNavigateTo, which switches on the "page" field. The closing tasks read mParent to decide
 * whether to finish an Activity or dismiss a PopupWindow.
 */
package com.renranex.roar.ui.hybrid

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.ishumei.smantifraud.SmAntiFraud
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.JSPay
import com.renranex.roar.ui.activity.ModifyUserInfoActivity
import com.renranex.roar.ui.activity.PayActivity
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity
import com.renranex.roar.ui.main.MainActivity
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.EscortVoiceManager
import com.renranex.roar.utils.JsonUtils
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.AppEnvironmentUtils
import com.renranex.roar.utils.RoomServiceHelper
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActivityTracker
import unnamed.PayManager

/**
 * mContext is the Activity used when entering rooms from handleNavigateTo. mParent is the
 * container hosting the page; CloseTask and PopupDismissTask read it and act only when it is an
 * Activity or a PopupWindow.
 */
class JsBridge(val mContext: Activity, val mParent: Any) {

    // JS方法名：js调用native方法的方法名
    private val jsMethodNames = mutableListOf(
        "getUserInfo",
        "getUserId",
        "getRoomId",
        "getRoomInfo",
        "getUserToken",
        "getSystemInfo",
        "navigateTo",
        "notify",
        "openWebView",
        "showToast",
        "closePopupWindow",
        "openPopupWindow",
        "triggerClick ",
        "closeWebView",
        "showSharePopup", // 分享
        "verifyIDCard", // 实人认证
        "refreshUserInfo", // 刷新用户资料接口
        "weekCardChargeMenu",
        "showChargeMenu",
        "userInRoom", // 用户是否在直播间
        "refreshTaskStatus", // 刷新任务状态
    )

    /** 周卡充值弹窗 */
    @JavascriptInterface
    fun weekCardChargeMenu(msg: Any): String {
        // The task is posted to the main looper because bridge calls arrive on a background
        // thread, and the empty string goes back to the page at once, before the dialog shows.
        Handler(Looper.getMainLooper()).post(ShowPayDialogTask(msg))
        return ""
    }

    /** 刷新当前用户资料数据 */
    @JavascriptInterface
    fun refreshUserInfo(msg: Any): String {
        // The argument is ignored. When no user is logged in, no observer is notified, and the
        // page still receives an empty string.
        if (UserHelper.isAlreadyLogin())
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_MY_ACTIVITY_PAGE)
        return ""
    }

    /** 通知刷新任务状态 */
    @JavascriptInterface
    fun refreshTaskStatus(msg: Any): String {
        // RefreshTaskStatusTask is passed as one shared object rather than built per call.
        Handler(Looper.getMainLooper()).post(RefreshTaskStatusTask)
        return ""
    }

    /** 实人认证 */
    @JavascriptInterface
    fun verifyIDCard(msg: Any) {
        // Expects a JSONObject holding name, IDCard and familyId; any other argument type, or any
        // missing key, throws here before a task is posted.
        val jsonObject = msg as JSONObject
        // The three values go into Ref.ObjectRef holders, which StartVerifyIdTask receives
        // together with this bridge.
        val name = Ref.ObjectRef<String?>()
        name.element = jsonObject.getString("name")
        val idCard = Ref.ObjectRef<String?>()
        idCard.element = jsonObject.getString("IDCard")
        val familyId = Ref.ObjectRef<String?>()
        familyId.element = jsonObject.getString("familyId")
        Handler(Looper.getMainLooper()).post(StartVerifyIdTask(this, name, idCard, familyId))
    }

    /**
     * 弹出app窗口h5页
     */
    @JavascriptInterface
    fun openPopupWindow(msg: Any) {
        // The object is serialized, and OpenHybridWindowTask receives the JSON text rather than
        // the object.
        val json = (msg as JSONObject).toString()
        if (TextUtils.isEmpty(json)) return
        Handler(Looper.getMainLooper()).post(OpenHybridWindowTask(json))
    }

    /**
     * 触发打开app内的面板
     * params:{action}
     */
    @JavascriptInterface
    fun triggerClick(msg: Any) {
        try {
            val jo = msg as JSONObject
            // optString yields an empty string when action is missing, so such calls return
            // quietly. An argument that is not a JSONObject fails the cast and is caught below.
            val action = jo.optString("action")
            if (TextUtils.isEmpty(action)) return
            Handler(Looper.getMainLooper()).post(OpenPanelTask(this, action))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 关闭弹窗 */
    @JavascriptInterface
    fun closePopupWindow(msg: Any) {
        // The argument is ignored. PopupDismissTask acts only when mParent is a PopupWindow, so an
        // Activity host stays open.
        Handler(Looper.getMainLooper()).post(PopupDismissTask(this))
    }

    /**
     * 关闭当前webview
     */
    @JavascriptInterface
    fun closeWebView(msg: Any) {
        // Unlike closePopupWindow, CloseTask also finishes the host when mParent is an Activity.
        Handler(Looper.getMainLooper()).post(CloseTask(this))
    }

    /**
     * 打开其他webView类型的页面
     * params:{url,title,useRefresh}
     */
    @JavascriptInterface
    fun openWebView(msg: Any) {
        val jsonObject = msg as JSONObject
        try {
            // All three keys are required. getString and getBoolean throw JSONException when a key
            // is missing; the catch below takes it, so nothing opens.
            val url = jsonObject.getString("url")
            val title = jsonObject.getString("title")
            val useRefresh = jsonObject.getBoolean("useRefresh")
            // Example: {url:"a", title:"", useRefresh:true} returns here because title is empty.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) return
            // A zero delay works like post, so the task runs on a later pass of the main loop.
            Handler(Looper.getMainLooper()).postDelayed(StartBannerActivityTask(this, title, url, useRefresh), 0L)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /** 弹出充值弹窗 */
    @JavascriptInterface
    fun showChargeMenu(msg: Any): String {
        // Follows the same pattern as weekCardChargeMenu but posts ShowPayBottomDialogTask, and
        // the raw msg is passed on without parsing.
        Handler(Looper.getMainLooper()).post(ShowPayBottomDialogTask(msg))
        return ""
    }

    /**
     * 显示toast
     */
    @JavascriptInterface
    fun showToast(msg: Any) {
        // msg must already be a String; any other type throws ClassCastException on the bridge
        // thread.
        Handler(Looper.getMainLooper()).post(ShowToastTask(msg as String))
    }


    /** 把js传来的数据交给native处理 */
    @JavascriptInterface
    fun notify(jsData: Any?) {
        // Null data is dropped; any other value goes to NotifyJsToNativeTask unparsed.
        if (jsData == null) return
        Handler(Looper.getMainLooper()).post(NotifyJsToNativeTask(jsData))
    }

    /** 分享功能 */
    @JavascriptInterface
    fun showSharePopup(obj: Any) {
        try {
            // Parsing obj.toString() accepts both a JSONObject and a JSON string. The whole
            // object, not just url, reaches OpenSharePanelTask.
            val jsonObject = JSONObject(obj.toString())
            val url = jsonObject.getString("url")
            val type = jsonObject.getString("type")
            // An empty url ends the call. getString throws on a missing url or type, and the catch
            // below takes that error.
            if (TextUtils.isEmpty(url)) return
            Handler(Looper.getMainLooper()).post(OpenSharePanelTask(jsonObject))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 返回用户ID，未登录时返回空串
     */
    @JavascriptInterface
    fun getUserId(msg: Any): String = if (UserHelper.isAlreadyLogin()) UserHelper.getUserId().toString() else ""

    /**
     * 返回系统信息
     */
    @JavascriptInterface
    fun getSystemInfo(msg: Any): String {
        // Builds one JSON object with five keys. platform is fixed to "android"; version, network,
        // deviceId and packageName come from AppEnvironmentUtils, SmAntiFraud and the Application,
        // and the serialized text is returned.
        val jo = JSONObject()
        jo.put("platform", "android")
        jo.put("version", AppEnvironmentUtils.processAppVersion)
        jo.put("network", AppEnvironmentUtils.networkInfo.type())
        jo.put("deviceId", SmAntiFraud.getDeviceId())
        jo.put("packageName", RoarBaseApplication.getApplication().packageName)
        return jo.toString()
    }

    /**
     * 返回用户是否在语音房
     */
    @JavascriptInterface
    fun userInRoom(msg: Any): String {
        val params = HashMap<String, Any>()
        // Example: inside an audio room the page receives {"inRoom":true}, and otherwise
        // {"inRoom":false}.
        params["inRoom"] = EscortVoiceManager.instance.isAudioRoom()
        val json = JSONObject(params).toString()
        return json
    }

    /**
     * 返回用户信息，未登录时返回空串
     */
    @JavascriptInterface
    fun getUserInfo(msg: Any): String = if (UserHelper.isAlreadyLogin()) JsonUtils.toJsonString(UserHelper.getUserInfo()) else ""

    /**
     * 返回房间ID
     */
    @JavascriptInterface
    fun getRoomId(msg: Any): String = if (UserHelper.isAlreadyLogin()) RoomStateHolder.currRoomID.toString() else ""

    /**
     * 返回房间信息
     */
    @JavascriptInterface
    fun getRoomInfo(msg: Any): String = if (RoomStateHolder.mResult != null) JsonUtils.toJsonString(RoomStateHolder.mResult) else ""

    /**
     * 返回用户token
     */
    @JavascriptInterface
    fun getUserToken(msg: Any): String = if (UserHelper.isAlreadyLogin()) UserHelper.getAccessToken().toString() else ""

    /**
     * 注册socket消息
     */
    @JavascriptInterface
    fun registerSocketMsg(obj: Any) {
        try {
            val json = JSONObject(obj.toString())
            // getJSONArray throws when data is absent or is not an array, and the catch takes that
            // error. An empty array returns before anything is posted.
            val mHybridRocket = json.getJSONArray("data")
            if (mHybridRocket == null || mHybridRocket.length() <= 0) return
            Handler(Looper.getMainLooper()).post(ReceiveRocketActionsTask(mHybridRocket))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转到对应的页面
     */
    @JavascriptInterface
    fun navigateTo(msg: Any): String {
        // msg reaches NavigateToTask unparsed; routing by page is done in handleNavigateTo.
        Handler(Looper.getMainLooper()).post(NavigateToTask(this, msg))
        return ""
    }

    /**
     * Routes on the page field of obj. Pages with parameters read them from data, which is itself
     * a JSON string that each branch parses again. An unknown page matches no branch and does
     * nothing. Any exception, such as a missing key, is caught at the end, so a branch stops at
     * the step that threw while its earlier steps stay done.
     */
    fun handleNavigateTo(context: Activity, obj: Any) {
        // Logs the current thread name, which shows the thread that routing runs on.
        val thread = Thread.currentThread()
        LogUtils.i("xxxxx", "handleNavigateTo() threadname = " + thread.name)

        // The cast sits outside the try, so an argument that is not a JSONObject throws to the
        // caller.
        val jsonObject = obj as JSONObject
        try {
            LogUtils.i("xxxxx", "jsonObject() page = " + jsonObject.getString("page"))
            val page = jsonObject.getString("page")
            when (page) {
                "sendGift" -> {
                    // Three cases: the room activity is already current, the room is minimized to
                    // a small window, or neither, in which case the app first returns to
                    // MainActivity.
                    val currentActivity = ActivityTracker.instance().currentActivity
                    if (currentActivity is LiveAudioRoomActivity) {
                        // closePopupWindow only posts PopupDismissTask, so the popup closes on a
                        // later main-loop pass, ahead of the 500 ms task below.
                        closePopupWindow("")
                        // Handler() binds to the calling thread's Looper, so this method needs a
                        // Looper thread such as the main thread.
                        Handler().postDelayed(SendGiftInRoomTask, 500L)
                    } else if (RoomServiceHelper.isMinWinWithAudioRoom()) {
                        // Re-enters the current room through mContext rather than the context
                        // argument, and the gift task then waits 1000 ms instead of 500 ms.
                        EnterRoomHelper.enterRoomQuick(RoomStateHolder.currRoomID.toString(), mContext, false)
                        Handler().postDelayed(SendGiftAfterEnterRoomTask, 1000L)
                    } else {
                        // Observers receive PUSH_LIVE_ROOM_BACK_STACK before MainActivity starts
                        // on tab 1; the branches below repeat this order.
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_ROOM_BACK_STACK)
                        startMainTab(context)
                        Handler().postDelayed(SendGiftFromMainTask, 500L)
                    }
                }
                "vipCard" -> {
                    // Example: data {"amount":30} gives amountD 30.0 and a JSPay with an empty
                    // first field and PayManager.VIP_MONTH_CARD, which is sent through
                    // ISSUE_KEY_SHOW_PAY_BOTTOM_DLG.
                    val amountD = JSONObject(jsonObject.getString("data")).getDouble("amount")
                    val jsCharge = JSPay("", amountD, PayManager.VIP_MONTH_CARD)
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_PAY_BOTTOM_DLG, jsCharge)
                }
                "editUserInfo", // 进入编辑个人资料
                "ModifyUserInfoActivity" -> {
                    // Both page names open the same screen with no extras.
                    context.startActivity(Intent(context, ModifyUserInfoActivity::class.java))
                }
                "MyQZoneActivity", "user" -> { // 进入某个用户信息页 data:{id}
                    // Reads data:{id}. An id of zero or below is ignored, and an id that is not an
                    // integer throws and ends the branch.
                    val userId = JSONObject(jsonObject.getString("data")).getInt("id")
                    if (userId > 0) UserHelper.enterUserPage(context, userId, "H5", true)
                }
                "JChatActivity", "private" -> { // 进入聊天页面 data:{id}
                    val roomId = JSONObject(jsonObject.getString("data")).getInt("id")
                    // Ids that are not positive are ignored. Inside an audio room the chat opens
                    // through enterChatFromLive, and elsewhere through enterChat; both receive the
                    // id as a string.
                    if (roomId > 0) {
                        if (RoomServiceHelper.isAudioRoom())
                            UserHelper.enterChatFromLive(context, roomId.toString(), "")
                        else
                            UserHelper.enterChat(context, roomId.toString(), "")
                    }
                }
                "meetPage", "cpPage" -> {
                    // CpPageTask runs 500 ms after MainActivity is asked to start.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_ROOM_BACK_STACK)
                    context.startActivity(Intent(context, MainActivity::class.java))
                    Handler().postDelayed(CpPageTask, 500L)
                }
                "follow", "inRoom", "chat" -> {
                    // Uses the same three-way split as sendGift but has no follow-up in the room
                    // cases, where closing the popup is the whole action.
                    val currentActivity = ActivityTracker.instance().currentActivity
                    if (currentActivity is LiveAudioRoomActivity) {
                        closePopupWindow("")
                    } else if (RoomServiceHelper.isMinWinWithAudioRoom()) {
                        EnterRoomHelper.enterRoomQuick(RoomStateHolder.currRoomID.toString(), mContext, false)
                    } else {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_ROOM_BACK_STACK)
                        startMainTab(context)
                        // EnterRoomFromMainTask runs 500 ms after MainActivity is started on tab
                        // 1.
                        Handler().postDelayed(EnterRoomFromMainTask, 500L)
                    }
                }
                "chatPage" -> {
                    // Inside an audio room the room IM dialog opens in place. Otherwise
                    // MainActivity starts and ChatPageTask follows after 500 ms.
                    if (RoomServiceHelper.isAudioRoom()) {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_ROOM_IM_DLG)
                    } else {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_ROOM_BACK_STACK)
                        context.startActivity(Intent(context, MainActivity::class.java))
                        Handler().postDelayed(ChatPageTask, 500L)
                    }
                }
                "giftPanel" -> { // 打开房间礼物面板 data:{id, type}
                    val currentActivity = ActivityTracker.instance().currentActivity
                    // Acts only when the room activity is current; anywhere else, giftPanel does
                    // nothing.
                    if (currentActivity is LiveAudioRoomActivity) {
                        closePopupWindow("")
                        val id = Ref.IntRef()
                        // data is parsed once for each key. id and the tab value travel in Ref
                        // holders to OpenGiftPanelTask.
                        id.element = JSONObject(jsonObject.getString("data")).getInt("id")
                        val type = JSONObject(jsonObject.getString("data")).getString("type")
                        val tabType = Ref.LongRef()
                        // The tab defaults to 1 for any type not listed. For example, type "bag"
                        // gives 3 and "koi" gives 7.
                        tabType.element = 1L
                        if (type == "nobility") {
                            tabType.element = 6L
                        } else if (type == "bag") {
                            tabType.element = 3L
                        } else if (type == "action") {
                            tabType.element = 4L
                        } else if (type == "intimacy") {
                            tabType.element = 2L
                        } else if (type == "koi") {
                            tabType.element = 7L
                        }
                        // The panel task runs 500 ms later, after the popup dismissal posted
                        // above.
                        Handler().postDelayed(OpenGiftPanelTask(tabType, id), 500L)
                    }
                }
                "LiveAudioRoomActivity", "live" -> { // 进入语音房 data:{room_id}
                    // The popup is closed first, whatever the current activity is.
                    closePopupWindow("")

                    // 用户在麦上时先下麦
                    if (RoomStateHolder.isUserOnMic(UserHelper.getUserId()))
                        // This is sent before enterAudioRoom is called below.
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DOWN_MIC, false)

                    // This branch reads room_id, not id. For example, data {"room_id":88} enters
                    // room "88" with the source "H5".
                    val id = JSONObject(jsonObject.getString("data")).getInt("room_id")
                    EnterRoomHelper.enterAudioRoom(id.toString(), "", context, "H5")
                }
                "callCp" -> {
                    // Follows the same return-to-MainActivity pattern as meetPage, with CallCpTask
                    // after 500 ms.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_ROOM_BACK_STACK)
                    context.startActivity(Intent(context, MainActivity::class.java))
                    Handler().postDelayed(CallCpTask, 500L)
                }
                "PayActivity", "pay" // 进入支付
                    -> {
                    // Opens PayActivity directly, without notifying observers first.
                    context.startActivity(Intent(context, PayActivity::class.java))
                }
                "sameCity" // 进入附近
                -> {
                    // Returns to MainActivity and runs SameCityTask after 500 ms.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_ROOM_BACK_STACK)
                    context.startActivity(Intent(context, MainActivity::class.java))
                    Handler().postDelayed(SameCityTask, 500L)
                }
                "MainActivity" // 跳转到app的某个导航栏下 data:{tab}
                -> {
                    // Only tabs 0, 1 and 2 are handled, and any other value does nothing. For
                    // example, {"tab":2} starts MainActivity and runs SelectMainTab2Task 500 ms
                    // later.
                    val tabIndex = JSONObject(jsonObject.getString("data")).getInt("tab")
                    if (tabIndex == 1) {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_ROOM_BACK_STACK)
                        context.startActivity(Intent(context, MainActivity::class.java))
                        Handler().postDelayed(SelectMainTab1Task, 500L)
                    } else if (tabIndex == 0) {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_ROOM_BACK_STACK)
                        context.startActivity(Intent(context, MainActivity::class.java))
                        Handler().postDelayed(SelectMainTab0Task, 500L)
                    } else if (tabIndex == 2) {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_ROOM_BACK_STACK)
                        context.startActivity(Intent(context, MainActivity::class.java))
                        Handler().postDelayed(SelectMainTab2Task, 500L)
                    }
                }
            }
        } catch (e: Exception) {
            // The error is printed and not rethrown, so the page receives no failure signal.
            e.printStackTrace()
        }
    }

    /** 打开MainActivity，tabIndex为1 */
    private fun startMainTab(activity: Activity?) {
        // A null activity makes this a no-op. The tabIndex extra of 1 is what sets this start
        // apart from the plain MainActivity starts above.
        activity?.run {
            Intent(this, MainActivity::class.java).apply {
                putExtra("tabIndex", 1)
                startActivity(this)
            }
        }
    }

}
