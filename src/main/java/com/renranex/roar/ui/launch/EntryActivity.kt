/*
 * Runs the launch screen. initView routes any push extras, and the first window focus either shows
 * the usage-terms dialog or starts the launch sequence straight away. Going through
 * requestPermissionV2 and goNext(true) adds plugin setup, the oaid header and the one-time
 * activation request. It then fetches Flint configuration and runs initTest. loadAdConfig chooses
 * between a timed launcher ad and moving on after 100 ms. toNextPage and goConfigPage pick the
 * next screen. onDestroy cancels the skip timer and unregisters from ObserverCenter.
 */
package com.renranex.roar.ui.launch

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.PermissionUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.ishumei.smantifraud.SmAntiFraud
import com.renranex.roar.R as RoarR
import com.renranex.roar.app.AppApplication
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.PushMessage
import com.renranex.roar.network.RetrofitClient
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.network.repository.FlintRepository
import com.renranex.roar.network.repository.LoginRepository
import com.renranex.roar.push.RCPushMessageReceiver
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.activity.BannerActivity
import com.renranex.roar.ui.activity.RegisterNewActivity
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.UserAppTipsDialog
import com.renranex.roar.ui.main.MainActivity
import com.renranex.roar.ui.viewmodule.EntryViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.JsonUtils
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.AppEnvironmentUtils
import com.renranex.roar.utils.PushRouter
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.TimeUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import unnamed.SpHelper

/**
 * 启动页
 */
class EntryActivity : KotlinBaseViewModelActivity<EntryViewModule>(), DataObserver {
  /**
   * Both entries are always checked and requested together in requestPermissionV2.
   */
  private val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
  /**
   * Makes the terms-or-launch step run once per instance, even though window focus can be regained
   * many times.
   */
  var isFirstHasFocus = true
  /**
   * Kept as a field so onDestroy can cancel a countdown that is still running.
   */
  internal var downTimer: CountDownTimer? = null

  override fun providerVMClass() = EntryViewModule::class.java

  override fun getLayoutId() = R.layout.layout_entry

  override fun initImmersionBar() {
  }

  override fun initData() {
  }

  /**
   * Push routing runs at view setup, before the first focus event starts the launch flow.
   */
  override fun initView() {
    handlePushMessage()
  }

  /**
   * An appData extra marks an app push, which is parsed and executed at once. Without one, the
   * Rong payload in rc only records the sender id and name on MainActivity for later use. Any
   * failure, such as a missing or malformed payload, is swallowed so launch continues.
   */
  private fun handlePushMessage() {
    try {
      //提前加载数据：如果本地有accessToken，则提前加载官方推荐房间
      preloadingTopRecommend()
      val extras = intent?.extras
      //如果不为空，则是点击推送消息进入App，需要跳转对应界面
      val appData = extras?.getString("appData")
      PushRouter.clearPushLog()
      PushRouter.addPushLog("appData:$appData" + "extras" + extras?.toString())
      if (appData != null && !TextUtils.isEmpty(appData)) {
        val pushMessage = JsonUtils.fromJsonString(appData, PushMessage::class.java)
        if (pushMessage?.jump_type != null) {
          // A message without jump_type is neither routed nor reported.
          PushRouter.execute(pushMessage, false)
          RCPushMessageReceiver.reportClickPushEvent(pushMessage.desc)
        }
      } else { //否则从融云推送的消息点击进的
        val rc = extras?.getString("rc")
        val rcJson = JSONObject(rc)
        val fromUserName = extras?.getString("fromUserName")
        // The sender is stored only when rc has fromUserId and the name is non-empty. For example,
        // a blank fromUserName leaves MainActivity's fields untouched.
        if (rcJson.has("fromUserId") && fromUserName != null) {
          if (!TextUtils.isEmpty(fromUserName)) {
            val fromUserId = rcJson.getInt("fromUserId")
            MainActivity.imFromUserId = fromUserId
            MainActivity.imFromUserName = fromUserName
          }
        }
      }
    } catch (e: Exception) {

    }
  }

  /**
   * For one specific init code, an empty oaid header is sent and activation goes ahead. Otherwise
   * both happen only when a non-empty oaid is available, so with an empty oaid neither header nor
   * activation is sent.
   */
  private fun initOaid() {
    if (AppApplication.oaidInitCode == 1008615) {
      RetrofitClient.getInstance().addHeaders("oaid", "")
      requestActivation()
    } else {
      if (AppApplication.oaid?.isNotEmpty() == true) {
        AppEnvironmentUtils.setOAID(AppApplication.oaid)
        RetrofitClient.getInstance().addHeaders("oaid", AppEnvironmentUtils.getOAID())
        requestActivation()
      }
    }
  }

  /**
   * The login flag is driven only by whether an access token is stored; the recommended-room
   * request is just started here, not awaited.
   */
  private fun preloadingTopRecommend() {
    if (UserHelper.hasAccessToken()) {
      AppApiRepository.getOfficialRecommRoomTop(UserHelper.getAccessToken()).enqueue(RecommRoomTopCallback())
      UserHelper.setLogin(true)
    } else {
      UserHelper.setLogin(false)
    }
  }

  /**
   * Guarded by install_flag, so activation is sent at most once per install.
   */
  private fun requestActivation() {
    if (!SpHelper.getBoolean("install_flag", false)) {
      var imeiStr = AppEnvironmentUtils.deviceInfo.imei()
      // An empty IMEI becomes the unknown placeholder for the unique id, but the raw IMEI is still
      // passed as the second argument.
      var uniqueId = if (TextUtils.isEmpty(imeiStr)) "unknown" else imeiStr
      AppApiRepository.requestActivation(
        SmAntiFraud.getDeviceId(),
        AppEnvironmentUtils.deviceInfo.imei(),
        AppEnvironmentUtils.deviceInfo.wifiMac(),
        uniqueId,
        AppEnvironmentUtils.AppInfoHolder.getChannel()
      ).enqueue(BaseResultCallback())
      // The flag is committed right after enqueueing, whatever the response turns out to be.
      SpHelper.edit().putBoolean("install_flag", true).commit()
      RoomStateHolder.setAutoShowNoviceFlag(true)
    }
  }

  /**
   * 请求权限
   */
  fun requestPermissionV2() {
    // Marks the terms accepted before the permission check, so later launches take the direct
    // branch in showAppTips.
    SpHelper.edit().putBoolean("user_use_app_tips", true).apply()
    if (!PermissionUtils.isGranted(*arrayOf(permissions[0], permissions[1]))) {
      //读取存储权限
      PermissionUtils.permission(*arrayOf(permissions[0], permissions[1])).callback(PermissionCallback(this)).request()
    } else {
      goNext(true)
    }
  }

  //设置全屏
  private fun setFullScreen() {
    val decorView = window.decorView
    decorView.setSystemUiVisibility(
      View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
    )
  }

  /**
   * First run shows the terms dialog, and its AgreementCallback continues the flow. Afterwards,
   * Flint config and initTest run directly, without the plugin and oaid setup that goNext(true)
   * does.
   */
  private fun showAppTips() {
    if (!SpHelper.getBoolean("user_use_app_tips", false)) {
      val dialog = UserAppTipsDialog(this)
      dialog.setCanceledOnTouchOutside(false)
      dialog.setOnAcceptListener(AgreementCallback(this))
      dialog.show()
    } else {
      getFlintPublicList()
      initTest()
      goNext(false)
    }
  }

  /**
   * The order matters: a valid session goes straight to main, a stored refresh token is tried
   * next, and register is the fallback.
   */
  fun toNextPage() {
    if (UserHelper.isAlreadyLogin() && UserHelper.accessTokenEffective()) {
      // The user-info request is started but not awaited before MainActivity opens.
      UserHelper.requestUserInfo(LoginCallback())
      goToMainActivity()
    } else if (!TextUtils.isEmpty(UserHelper.getRefreshTtoken())) {// 启动页直接refreshToken登录
      LoginRepository
        .refesshTokenLogin(UserHelper.getRefreshTtoken() ?: "")
        .enqueue(AccessTokenCallback(this))
    } else {
      goToRegisterActivity()
    }
  }

  /**
   * Without the permissions, the launch screen just closes.
   */
  override fun handlePermissionsDenied() {
    finish()
  }

  /**
   * Finishing removes the launch screen from the back stack.
   */
  fun goToMainActivity() {
    val intent = Intent(this@EntryActivity, MainActivity::class.java)
    startActivity(intent)
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    finish()
  }

  fun goToRegisterActivity() {
    startActivity(RegisterNewActivity::class.java)
    finish()
  }

  /**
   * 获取Flint公共配置，广告页数据从该配置中读取
   */
  fun getFlintPublicList() {
    // Held in a LongRef so FlintConfigCallback can read the request start time when it completes.
    val startTime = Ref.LongRef()
    startTime.element = System.currentTimeMillis()
    FlintRepository
      .getFlintPublicList()
      .enqueue(FlintConfigCallback(this, startTime))
    FlintRepository.getAppConfig().enqueue(AppConfigCallback())
  }

  /**
   * 跳转配置页面，1-链接，2-房间
   */
  fun goConfigPage(type: Int?, clickUrl: String?) {
    // Type 1 opens a link and type 2 opens a room. For a link, a logged-out user gets
    // BannerActivity, while a logged-in user gets MainActivity with a URL PushMessage in the
    // push_message bundle. Any other type, null included, starts nothing and only finishes.
    if (type != null && type == 1) {
      if (!UserHelper.isAlreadyLogin()) {
        val bannerIntent = Intent(this@EntryActivity, BannerActivity::class.java)
        bannerIntent.putExtra("click_url", clickUrl)
        bannerIntent.putExtra("finish_load_main_page", true)
        startActivity(bannerIntent)
      } else {
        val pushMessage = PushMessage()
        pushMessage.setJump_type("URL")
        pushMessage.setJump_value(clickUrl)
        val intent = Intent(this@EntryActivity, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("message", pushMessage)
        intent.putExtra("push_message", bundle)
        startActivity(intent)
      }
    } else if (type != null && type == 2) {
      if (UserHelper.isAlreadyLogin()) {
        val pushMessage = PushMessage()
        pushMessage.setJump_type("ROOM")
        pushMessage.setJump_value(clickUrl)
        AnalyticsEvents.EnterRoomSource = "广告屏"
        val intent = Intent(this@EntryActivity, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("message", pushMessage)
        intent.putExtra("push_message", bundle)
        startActivity(intent)
      } else {
        //注销登录
        UserHelper.logout(true)
        val intent = Intent()
        intent.setClass(this@EntryActivity, RegisterNewActivity::class.java)
        intent.putExtra(RegisterNewActivity.INTENT_FROM_LAUNCH, false)
        startActivity(intent)
      }
    }
    // Runs on every path, so the launch screen always closes here.
    finish()
  }

  /**
   * 初始化插件和oaid，并加载启动配置
   */
  fun goNext(isShowAdp: Boolean) {
    // With false, nothing runs; only true performs plugin init, oaid setup, Flint fetch and
    // initTest.
    if (isShowAdp) {
      (application as? AppApplication)?.initPlugs()
      initOaid()
      getFlintPublicList()
      initTest()
    }
  }

  /**
   * Watches isSelectedMode and login success. In youth mode, a launch on a new day saves a fresh
   * start time and resets the usage span.
   */
  fun initTest() {
    LogUtils.i("EntryActivity", "initTest()")
    val startTime = Ref.LongRef()
    startTime.element = System.currentTimeMillis()
    LogUtils.i("cccc", "requestPermission cost = " + (System.currentTimeMillis() - startTime.element))
    // Each call adds another observer on isSelectedMode bound to this activity's lifecycle.
    viewModel.isSelectedMode.observe(this, LoadingObserver<Any>(this,  startTime))
    ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_LOGIN_SUCCESS, this)
    var isMode = SpHelper.getBoolean("show_yong_mode_open" + UserHelper.getUserId(), false)
    LogUtils.d("youngMode", "启动app，当前是否为青少年模式？ = " + isMode)
    if (isMode) {
      // Defaulting to now means a user with no saved time counts as same day, so nothing is
      // written.
      var lastLaunchTime = SpHelper.getLong("show_yong_mode_start_app" + UserHelper.getUserId(), System.currentTimeMillis())
      if (TimeUtils.isTheSameDay(System.currentTimeMillis(), lastLaunchTime)) {
        LogUtils.d("youngMode", "同一天启动的，不记录启动时间点")
      } else {
        LogUtils.d("youngMode", "记录启动时间点，同时重置使用时长")
        SpHelper.edit().putLong("show_yong_mode_start_app" + UserHelper.getUserId(), System.currentTimeMillis()).commit()
        SpHelper.edit().putLong("show_yong_mode_use_span" + UserHelper.getUserId(), 0).commit()
      }
    }
  }

  /**
   * Shows the skip button with its countdown number highlighted and starts a SkipCountDownTimer
   * built with 6000 and 1000.
   */
  fun initTimer() {
    // 倒计时 6 秒
    val builder = SpannableString("跳过 5")
    // The span covers index 3 to 4 of the label, after the two characters and the space, so only
    // the digit 5 is coloured.
    builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_ff8f46)), 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    findViewById<RoundTextView>(RoarR.id.skipBtn).setText(builder)
    findViewById<RoundTextView>(RoarR.id.skipBtn).setVisibility(View.VISIBLE)
    VdsAgent.onSetViewVisibility(findViewById<RoundTextView>(RoarR.id.skipBtn), View.VISIBLE)
    downTimer = SkipCountDownTimer(this, 6000, 1000)
    downTimer?.start()
  }

  /**
   * 获取广告数据
   */
  fun loadFlintConfig() {
    loadAdConfig()
  }

  /**
   * 加载广告Data
   */
  fun loadAdConfig() {
    // Reads the cached Flint result. The launcher ad is shown only while the current time lies
    // strictly between its start and end. Otherwise the theme background is set and
    // NextPageRunnable is posted after 100 ms.
    try {
      val startTime = System.currentTimeMillis()
      val flintPublicResult = CacheManager.getFlintConfigResult()
      LogUtils.i("cccc", "loadAdConfig cost = " + (System.currentTimeMillis() - startTime))
      // A BooleanRef so AdClickListener shares the same flag object set here.
      val needInitAd = Ref.BooleanRef()
      needInitAd.element = false
      if (flintPublicResult?.lancherAdConfig?.adConfig != null) {
        val adConfig = flintPublicResult.lancherAdConfig?.adConfig
        if (adConfig != null) {
          val startDate = adConfig.startDate
          val endDate = adConfig.endDate
          if (startDate != null && endDate != null) {
            val adStartTime = TimeUtils.stringToLong(startDate, "yyyy-MM-dd HH:mm:ss")
            val adEndTime = TimeUtils.stringToLong(endDate, "yyyy-MM-dd HH:mm:ss")
            val currentTime = System.currentTimeMillis()
            // The bounds are exclusive: a current time equal to adStartTime or adEndTime leaves
            // the ad hidden.
            if (currentTime > adStartTime && currentTime < adEndTime) {
              needInitAd.element = true
              findViewById<RelativeLayout>(RoarR.id.lancherLayout)?.let {
                it.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(it, View.VISIBLE)
              }
              ImageRequestUtils.requestImage(findViewById<ImageView>(RoarR.id.lancherImg), adConfig.imageUrl, R.drawable.transparent)
              // The ad is clickable only inside its time window; outside it no click listener is
              // set.
              findViewById<ImageView>(RoarR.id.lancherImg).setOnClickListener(AdClickListener(adConfig, this, needInitAd))

            }
          }
        }
      }
      if (needInitAd.element) {
        findViewById<RelativeLayout>(RoarR.id.lancherLayout)?.let {
          it.visibility = View.VISIBLE
          VdsAgent.onSetViewVisibility(it, View.VISIBLE)
        }
        findViewById<RoundTextView>(RoarR.id.skipBtn).setOnClickListener(SkipClickListener(this))
        initTimer()
      } else {
        findViewById<RelativeLayout>(RoarR.id.lancherLayout)?.let {
          it.visibility = View.GONE
          VdsAgent.onSetViewVisibility(it, View.GONE)
        }
        findViewById<RelativeLayout>(RoarR.id.layoutBg).setBackgroundResource(R.drawable.img_entry_theme_bg)
        // The short delay lets the background draw before the next page is opened.
        findViewById<RelativeLayout>(RoarR.id.layoutBg).postDelayed(NextPageRunnable(this), 100)
      }
    } catch (e: Exception) {
    }

  }

  /**
   * A login elsewhere ends this launch screen.
   */
  override fun onDataChanged(key: IssueKey?, data: Any?) {
    if (key == IssueKey.ISSUE_LOGIN_SUCCESS) {
      finish()
    }
  }

  /**
   * Cancelling stops the countdown from acting after destroy, and removing the observer drops the
   * ObserverCenter reference to this activity.
   */
  override fun onDestroy() {
    super.onDestroy()
    downTimer?.cancel()
    ObserverCenter.getInstance().removeObserver(this)
  }

  override fun onResume() {
    super.onResume()
    // When brought to front from an existing task, the activity closes instead of repeating the
    // launch flow.
    if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish()
    }
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    // Focus is the trigger, so the terms dialog and launch flow start only once the window is
    // actually visible.
    if (hasFocus && isFirstHasFocus) {
      isFirstHasFocus = false
      showAppTips()
    }
  }

}
