/*
 * Runs the app's main screen: four tab pages in a ViewPager kept in step with a bottom tab bar,
 * plus a central handler for app-wide events. initView subscribes the activity to many IssueKey
 * events through ObserverCenter, starts the startup network requests, and processes push and
 * deep-link data; onDataChanged then sends each event to a page switch, a dialog, an analytics
 * call or a navigation. initData builds the pager and connects the view model's LiveData to
 * observers. A floating room widget registered under FLOAT_TAG is shown when a last room id is
 * stored, and stopLiveAudioService tears it down. onDestroy removes the observer registration, the
 * network listener, the screen receiver and the callbacks pending on mHandler.
 */
package com.renranex.roar.ui.main

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.flyco.tablayout.listener.OnTabSelectListener
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.gyf.immersionbar.ImmersionBar
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.permission.PermissionUtils
import com.microquation.linkedme.android.LinkedME
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.umeng.analytics.MobclickAgent
import com.renranex.roar.config.KeyConfig
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.DrawLotteryResult
import com.renranex.roar.entity.FloatData
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.PushMessage
import com.renranex.roar.entity.SendMessageBean
import com.renranex.roar.entity.TabEntity
import com.renranex.roar.entity.UserTrafficGuideItem
import com.renranex.roar.entity.UserTrafficGuideResult
import com.renranex.roar.fragment.DynamicFragment
import com.renranex.roar.fragment.MainRoomFragment
import com.renranex.roar.fragment.MakeFriendEscortFragment
import com.renranex.roar.fragment.MessageFragment
import com.renranex.roar.growingBena.GrowingIOPersonCenter
import com.renranex.roar.growingBena.GrowingUtils
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.network.repository.FlintRepository
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.network.repository.SpyGameRepository
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.receiver.LockScreenBroadcastReceiver
import com.renranex.roar.result.RegressionUserResult
import com.renranex.roar.result.SignInfoResultV2
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.activity.BannerActivity
import com.renranex.roar.ui.activity.LotteryCountdown
import com.renranex.roar.ui.activity.MyQZoneActivity
import com.renranex.roar.ui.activity.WithDrawLoveActivity
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.dialog.DialogManager
import com.renranex.roar.ui.dialog.DrawLotteryResultDialog
import com.renranex.roar.ui.dialog.IntimacyUpdateDialog
import com.renranex.roar.ui.dialog.LevelUpdateDialog
import com.renranex.roar.ui.dialog.NewUserGraduateDialog
import com.renranex.roar.ui.dialog.RedPackageAwardDialog
import com.renranex.roar.ui.dialog.UserTrafficGuideDialog
import com.renranex.roar.ui.escortvoice.EscortFloatManager
import com.renranex.roar.ui.launch.EntryActivity
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity
import com.renranex.roar.ui.rongyun.ConversationDynamicActivity
import com.renranex.roar.ui.viewmodule.MainRoomViewModule
import com.renranex.roar.utils.ActionBarHelper
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.AppChannelHelper
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.DlgShowFlags
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.EscortVoiceManager
import com.renranex.roar.utils.GiftUtil
import com.renranex.roar.utils.GuideWaitingManager
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.JsonUtils
import com.renranex.roar.utils.LaihouConstants
import com.renranex.roar.utils.LinkNavigator
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.OneKeyReplyManager
import com.renranex.roar.utils.RoomServiceHelper
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.RongMessageHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.ShareHelper
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.utils.TimeUtils
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserCenterDrawer
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.VisitTimeTracker
import com.renranex.roar.utils.YoungModeDialogHelper
import com.renranex.roar.utils.YoungModeManager
import com.renranex.roar.widget.LotteryView
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

import java.math.BigDecimal

import kotlinx.android.synthetic.main.main_layout.*

import org.json.JSONException
import org.json.JSONObject

import unnamed.ActivityTracker
import com.flyco.tablayout.listener.CustomTabEntity
import unnamed.PayManager
import unnamed.SpHelper

/**
 * The view model type comes from providerVMClass, and implementing DataObserver lets
 * ObserverCenter call onDataChanged for every key registered in initView.
 */
class MainActivity : KotlinBaseViewModelActivity<MainRoomViewModule>(), DataObserver {

    /**
     * Tab i is described by index i of this array, of both icon arrays and of mFragments; all four
     * must keep the same length and order, or initData and MainPagerAdapter index out of range.
     */
    private val tabTitles = arrayOf("首页", "动态", "陪伴", "消息")
    /**
     * Icons shown when a tab is not selected, in the same order as tabTitles.
     */
    private val tabUnselectedIcons =
        intArrayOf(R.drawable.tab_plaza_icon_unselect, R.drawable.tab_meeting_icon_unselect, R.drawable.tab_follow_icon_unselect, R.drawable.tab_message_icon_unselect)
    /**
     * Icons shown when a tab is selected, again parallel to tabTitles.
     */
    private val tabSelectedIcons =
        intArrayOf(R.drawable.tab_plaza_icon_select, R.drawable.tab_meeting_icon_select, R.drawable.tab_follow_icon_select, R.drawable.tab_message_icon_select)
    /**
     * Pager pages in tab order: 0 room, 1 dynamic, 2 escort, 3 message. onDataChanged hard-codes
     * index 3 for the message page and uses size - 1 for the unread badge, so any reordering has
     * to update those places too.
     */
    private val mFragments = ArrayList<Fragment>()
    private val tabEntities = ArrayList<CustomTabEntity>()
    /**
     * Each lazy property creates its fragment once per activity instance; that same instance is
     * added to mFragments and also called directly, as with setTabIndex in onNewIntent and
     * gotofriendTab in onDataChanged.
     */
    val roomFragment by lazy { MainRoomFragment() }
    private val messageFragment by lazy { MessageFragment() }
    private val favFragment by lazy { MakeFriendEscortFragment() }
    private val meetFragment by lazy { DynamicFragment() }
    /**
     * The no-argument Handler binds to the looper of the thread that first reads this property.
     * onDestroy clears every callback posted here, so delayed work posted on mHandler ends with
     * the activity, unlike the separate Handler() instances created in other methods.
     */
    val mHandler by lazy { Handler() }
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * never exits.
     */
    private var lastBackPressTime = 0L
    /**
     * Read only in onWindowFocusChanged, which hands this data to toogleFloatView once the window
     * regains focus while floatPending is set.
     */
    private var pendingFloatData: FloatData? = null
    private var floatPending = false
    /**
     * Updated on every float-icon event and used only in the elapsed-time log line.
     */
    private var lastFloatShowTime = 0L

    /**
     * Guard that makes checkNavigationBar run its check at most once between resumes; onResume
     * sets it back to false.
     */
    private var navigationBarChecked = false
    private var lockScreenReceiver: LockScreenBroadcastReceiver? = null
    /**
     * When set, onResume shows the young-mode dialog once and then clears the flag.
     */
    internal var floatView: View? = null
    internal var isRequestPermission = false

    /**
     * 是否可以弹出签到弹窗
     */
    internal var canShowSignDialog = true

    /**
     * A single listener instance is kept so the object registered in addNetworkStatusChange is the
     * same one onDestroy checks and unregisters.
     */
    private val networkStatusListener = NetworkConnectedListener(this)

    /**
     * Rebuilds the shared mImgCacheMap from the cached flint configuration, asking for local image
     * copies only for entries whose date window contains the current time; nothing happens when no
     * configuration is cached.
     */
    private fun loadLiveRoomBackImg() {
        val flintConfigResult = CacheManager.getFlintConfigResult()
        if (flintConfigResult != null) {
            val roomBackImgConfigList = flintConfigResult.roomBackImgConfigList
            // The shared map is emptied before the entries are walked, so entries from an older
            // configuration do not survive a reload.
            mImgCacheMap.clear()
            for (item in roomBackImgConfigList) {
                val startDate = item?.startDate
                val endDate = item?.endDate
                val imageUrl = item?.imageUrl
                // Entries lacking an image URL or either date are skipped, as are null entries.
                if (item != null && imageUrl != null && startDate != null && endDate != null) {
                    val startTime = TimeUtils.stringToLong(startDate, "yyyy-MM-dd HH:mm:ss")
                    val endTime = TimeUtils.stringToLong(endDate, "yyyy-MM-dd HH:mm:ss")
                    val nowTime = System.currentTimeMillis()
                    // An item loads only when start < now < end. Example: start 1000, end 2000,
                    // now 1500 gives 1001 > 1500 false and 2000 <= 1500 false, so it loads; at now
                    // 1000, 1001 > 1000 is true and it is skipped.
                    if (!(startTime + 1 > nowTime || endTime <= nowTime)) {
                        // The image work finishes asynchronously and its result goes to
                        // RoomBackImgPathCallback built from this item.
                        ImageRequestUtils.getCacheImageDir(this, imageUrl, RoomBackImgPathCallback(item))
                    }
                }
            }
        }
    }

    private fun showActivityFloat() {

        // The float is attached to the top activity from ActivityTracker, which need not be this
        // activity; with no top activity nothing is shown.
        if (ActivityTracker.instance().getTopActivity() == null) return
        // With overlay permission the float is created or re-shown; without it the user is asked
        // once, and later denials go straight to stopLiveAudioService.
        if (PermissionUtils.checkPermission(ActivityTracker.instance().getTopActivity())) {
            // EasyFloat holds one float per tag, so a new one is built only when FLOAT_TAG has
            // none; otherwise the existing view is reused, which avoids duplicate floats.
            if (EasyFloat.getAppFloatView(FLOAT_TAG) == null) {

                LogUtils.d("drag", "has no instance,create")
                // The float snaps to a horizontal edge, shows only while the app is in the
                // foreground, is filtered out while LiveAudioRoomActivity is on screen, and starts
                // at the right edge at the height from getOffsetY; FloatViewInvokeListener fills
                // the inflated layout.
                EasyFloat.with(ActivityTracker.instance().getTopActivity())
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setShowPattern(ShowPattern.FOREGROUND)
                    .setFilter(LiveAudioRoomActivity::class.java)
                    .setGravity(Gravity.END, 0, getOffsetY())
                    .setTag(FLOAT_TAG)
                    .setLayout(R.layout.float_main, FloatViewInvokeListener(this))
                    .show()
                isFloatShow = true

            } else {
                isFloatShow = true
                // A re-shown float is refilled because the room state behind its cover and live
                // indicator may have changed since it was built.
                EasyFloat.showAppFloat(FLOAT_TAG)
                fillToFloatView()
                LogUtils.d("drag", "has instance,reshow")
            }

        } else {
            // The permission prompt appears only while the stored flag
            // "float_windows_permission_select" is false (its default); once it reads true, the
            // else branch stops the audio service instead.
            if (!SpHelper.getBoolean("float_windows_permission_select", false)) {
                val confirmDialog = ConfirmDialog(ActivityTracker.instance().getTopActivity())
                confirmDialog.setCanceledOnTouchOutside(false)
                confirmDialog.setCancelable(false)
                confirmDialog.setContentText("开启权限")
                confirmDialog.setViceContentText(R.string.min_windows_tips)
                confirmDialog.setNegativeButtonText(R.string.cancel)
                confirmDialog.setPositiveButtonText("开启")
                confirmDialog.setNegativeButtonClickListener(StopAudioAndDismissClickListener(this, confirmDialog))
                confirmDialog.setPositiveButtonClickListener(RequestFloatPermissionClickListener(this, confirmDialog))
                confirmDialog.show()
            } else {
                stopLiveAudioService()
            }
        }
    }

    /**
     * Compares the class name of the top activity in the first running task with MainActivity's
     * name; it returns false when the task list is empty.
     */
    private fun isForeground(): Boolean {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasklist = am.getRunningTasks(1)
        if (tasklist.size > 0) {
            val topactivity: String = MainActivity::class.java.name
            val task = tasklist[0]
            return topactivity == task?.topActivity?.className
        }
        return false
    }

    /**
     * Vertical start for the float: screen height minus 218 dp, minus the navigation bar when one
     * sits at the bottom. Example: with a 2340 px screen, dp2px(218) = 654 and a 132 px bottom
     * bar, the result is 2340 - 654 - 132 = 1554.
     */
    internal fun getOffsetY(): Int {
        val screenHeight = ScreenUtil.getHeightPixels()
        val sHeight = ScreenUtil.dp2px(218)
        var offsetY = screenHeight - sHeight
        if (ImmersionBar.hasNavigationBar(this) && ImmersionBar.isNavigationAtBottom(this)) {
            offsetY -= ImmersionBar.getNavigationBarHeight(this)
        }
        return offsetY
    }

    /**
     * Fills the existing float under FLOAT_TAG with the current room's cover and live state and
     * attaches its click handlers. Call it only after the float exists: if the view or its roomImg
     * is missing, the !! below throws.
     */
    internal fun fillToFloatView() {
        var view: View? = EasyFloat.getAppFloatView(FLOAT_TAG)
        val roomImg = view?.findViewById<ImageView>(R.id.roomImg)
        // Glide is given the application context, so this load follows the application's lifecycle
        // rather than this activity's; the default cover shows until the image arrives, and a null
        // cover leaves only the placeholder.
        Glide.with(RoarBaseApplication.getApplication())
            .load(RoomStateHolder.getMResult()?.getCover())
            .placeholder(R.drawable.default_room_cover)
            .override(ScreenUtil.dp2px(39), ScreenUtil.dp2px(39))
            .into(roomImg!!)
        // Only an explicit true shows the live overlay and animation; false or a null result hides
        // both views.
        if (RoomStateHolder.getMResult()?.getLive() == true) {
            view?.findViewById<View>(R.id.roomCoverM)?.apply {
                visibility = View.VISIBLE
            }
            view?.findViewById<SVGAImageView>(R.id.svgaView)?.apply {
                visibility = View.VISIBLE
            }
            // Decoding is asynchronous, so the SVGA view is looked up again in the callback. loops
            // = 0 makes the animation repeat without end.
            SvgaParserHolder.getParser().decodeFromAssets("svga/room_sound_icon.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    view?.findViewById<SVGAImageView>(R.id.svgaView)?.apply {
                        loops = 0
                        setImageDrawable(SVGADrawable(videoItem))
                        startAnimation()
                    }
                }

                // A decode error is ignored, which leaves the SVGA view visible but not animating.
                override fun onError() {}
            })
        } else {
            view?.findViewById<View>(R.id.roomCoverM)?.apply {
                visibility = View.GONE
            }
            view?.findViewById<SVGAImageView>(R.id.svgaView)?.apply {
                visibility = View.GONE
            }
        }

        // Listeners are set on every fill, replacing those from the previous fill instead of
        // adding to them.
        view?.findViewById<RelativeLayout>(R.id.closeIv)?.setOnClickListener(CloseFloatRoomClickListener(this))
        view?.findViewById<ImageView>(R.id.roomImg)?.setOnClickListener(EnterRoomQuickClickListener(this))
    }

    /**
     * Registered once from initView; onDestroy unregisters it only if it is still registered.
     */
    private fun addNetworkStatusChange() {
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.main_layout
    }

    /**
     * On API 23 and later, when the app is not exempt from battery optimization, opens the system
     * request screen for this package; any exception, such as no activity able to handle the
     * intent, is only printed.
     */
    private fun testPower() {

        try {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !pm.isIgnoringBatteryOptimizations(packageName)) {
                val intent = Intent()
                val packageName = packageName
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Does nothing below API 17. It marks topViews as the title bar and sets dark status-bar text
     * and navigation icons. Errors from ImmersionBar are swallowed, so the screen simply keeps its
     * default bars.
     */
    private fun setImmersionBar(isFullScreen: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) return
        try {
            ImmersionBar.with(this)
                .titleBar(R.id.topViews)
                .navigationBarColor(R.color.immersionBarColorPrimary)
                .statusBarDarkFont(true, 1.0f)
                .navigationBarDarkIcon(true, 1f)
                .init()
        } catch (e: Exception) {

        }
    }

    /**
     * Listens for screen off, screen on and user-present broadcasts and passes them to
     * LockScreenListener. Call it once per activity: onDestroy unregisters only the receiver held
     * in lockScreenReceiver.
     */
    fun setLockScreenKeepLive() {
        lockScreenReceiver = LockScreenBroadcastReceiver(LockScreenListener(this))
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        registerReceiver(lockScreenReceiver, filter)
    }


    /**
     * Asks the spy-game service for a room the user is still playing in; the reply is handled by
     * SpyRoomSuccessCallback bound to this activity.
     */
    private fun getUserGamingState() {
        SpyGameRepository.getSpyUserGamingRoomId()
            .enqueue(SpyRoomSuccessCallback(this))
    }

    /**
     * Fetches the user's remark names with the current access token; RemarkNamesCallback handles
     * the reply.
     */
    private fun getUsersRemarkName() {
        UserRepository.getUsersRemarkName(UserHelper.getAccessToken())
            .enqueue(RemarkNamesCallback())
    }

    /**
     * Handles intents whose data URI has the scheme "rong" and the query isFromPush=true: the
     * "options" extra is parsed as JSON, and its "appData" string, when present, becomes a
     * PushMessage passed to execute.
     */
    fun handleHaweiPush() {
        val intent = intent
        if (intent != null) {
            try {
                if (intent.data?.scheme == "rong") {
                    val isFromPush = intent.data?.getQueryParameter("isFromPush")
                    if (isFromPush != null && "true" == intent.data?.getQueryParameter("isFromPush")) {
                        val options = intent.getStringExtra("options")
                        // Malformed JSON raises JSONException, which the catch below swallows, so
                        // such a push is silently ignored.
                        val `object` = JSONObject(options)
                        if (`object`.has("appData")) {
                            val message = JsonUtils.fromJsonString(
                                `object`.getString("appData"),
                                PushMessage::class.java
                            )
                            execute(message)
                        }
                    }
                }
            } catch (e: JSONException) {
            }
        }
    }

    /**
     * Opens a pending chat stored in the companion fields, only when both id and name are set, one
     * second after the call.
     */
    private fun handleIm() {
        if (imFromUserId != null && imFromUserName != null) {
            // The fields are cleared inside the delayed block, after enterChat, so a later intent
            // does not reopen the same chat. This fresh Handler is not cleared by onDestroy.
            Handler().postDelayed({
                UserHelper.enterChat(this@MainActivity, imFromUserId.toString(), imFromUserName)
                imFromUserId = null
                imFromUserName = null
            }, 1000L)
        }

    }

    /**
     * Schedules an invitation task 30 s ahead for users who registered at most 7 days ago, at most
     * once per day boundary; it returns without effect when user info or the registration time is
     * missing.
     */
    private fun checkInvite() {
        val userInfo = UserHelper.getUserInfo()
        if (userInfo != null) {
            val regTime = userInfo.getRegisterTime()
            if (regTime != null) {

                val time = TimeUtils.stringToLong(regTime, "yyyy-MM-dd HH:mm:ss")
                val now = System.currentTimeMillis()
                // 604800000 ms is 7 × 24 × 3600 × 1000.
                if (now - time > 604800000) { //超过7天了
                    return
                }
                // The key is scoped per user id; 0, the default, means no earlier time is stored
                // and selects InviteEnterRoomTask.
                val lastTime = SpHelper.getLong("last_commend_time" + UserHelper.getUserId(), 0L)
                if (lastTime == 0L) {
                    mHandler.postDelayed(InviteEnterRoomTask(this), 30000)
                } else {
                    // With a stored time, the alternate task runs only if that time is before the
                    // value of TimeUtils.getTimesMorningForLong(). Example: a time stored at 20:00
                    // on an earlier day passes; one stored earlier today does not. Each call posts
                    // a new task, so calls less than 30 s apart queue several.
                    if (lastTime < TimeUtils.getTimesMorningForLong()) {
                        mHandler.postDelayed(InviteEnterRoomAltTask(this), 30000)
                    }
                }
            }
        }
    }

    /**
     * Sends the apprentice acceptance with the role string "MASTER_ASSISTANT";
     * AcceptApprenticeCallback handles the reply.
     */
    private fun acceptApprentice(apprentice_id: Int) {
        UserRepository.acceptApprentice(apprentice_id, UserHelper.getAccessToken(), "MASTER_ASSISTANT")
            .enqueue(AcceptApprenticeCallback())
    }

    /**
     * Builds pages and tab entries from the parallel arrays, connects the pager and tab bar in
     * both directions, and attaches observers to the view model's LiveData.
     */
    override fun initData() {
        mFragments.add(roomFragment)
        mFragments.add(meetFragment)
        mFragments.add(favFragment)
        mFragments.add(messageFragment)
        // One TabEntity per title, taking the icons at the same index.
        for (index in tabTitles.indices) {
            tabEntities.add(TabEntity(tabTitles[index], tabSelectedIcons[index], tabUnselectedIcons[index]))
        }
        mViewPager.adapter = MainPagerAdapter(supportFragmentManager)
        // A limit of 4 covers the three pages beside the current one, so once created, all four
        // fragments stay in place while switching tabs.
        mViewPager.offscreenPageLimit = 4
        mCommonBottomTab.setTabData(tabEntities)
        // The tab bar drives the pager through TabSelectListener, and onPageSelected below drives
        // the tab bar, keeping both on the same index after swipes and taps.
        mCommonBottomTab.setOnTabSelectListener(TabSelectListener(this))
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                mCommonBottomTab.currentTab = position
            }

        })
        // Both of these observers are shared instance singletons, while the observers below are
        // created anew for this activity.
        viewModel.signInfoV2.observe(this, SignInfoObserver.instance)
        viewModel.regressionUserResult.observe(this, RegressionUserObserver.instance)
        viewModel.cpInviteDlgFlag.observe(this, CpRequestObserver())
        viewModel.cpMatchSuccessInviteDlgFlag.observe(this, CpInviteAcceptObserver())

        // These two observers receive the activity itself so they can call back into it.
        viewModel.lotteryFlag.observe(this, LotteryStatusObserver(this))
        viewModel.oneVOneCallData.observe(this, EscortCallObserver(this))
        // Starts the traffic-guide request; the result is picked up by the
        // ISSUE_USER_TRAFFIC_NOTIFY branch of onDataChanged.
        checkTrafficGuide()
        checkShowSameCityPage()
    }

    private fun checkTrafficGuide() {
        //请求照拂信息
        viewModel.getUserTrafficInfo()
    }


    /**
     * Ignores data whose isShow() is false; otherwise it shows the float only when
     * "LAST_ENTER_ROOM_ID" holds a non-zero id, and 0 (the default) means there is no room to
     * float.
     */
    internal fun toogleFloatView(data: FloatData) {
        if (!data.isShow()) {
            return
        }
        if (SpHelper.getInt("LAST_ENTER_ROOM_ID", 0) != 0) {
            showActivityFloat()
        }
    }

    /**
     * Delegates to setImmersionBar with full screen off.
     */
    override fun initImmersionBar() {
        setImmersionBar(false)
    }


    /**
     * Starts configuration and gift loads, registers this activity for every IssueKey it handles,
     * processes push and deep-link data, and sets up the top bar.
     */
    override fun initView() {
        loadFlintConfig()
        GiftUtil.getGiftListFromNet()
        GiftUtil.getPriChatGiftListFromNet()
        viewModel.loadCommDatas()

        // Each key registered here has a branch in onDataChanged; onDestroy calls
        // removeObserver(this) for the whole set.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_MAIN_UPDATE_UNREAD, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_MODIFY_USERINNO_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_GOTO_MAIN_FOLLOW, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_GOTO_MAIN_FANS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SWITCH_TO_MSG_PAGE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SWITCH_TO_3CP_PAGE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_MEETING_LIST, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SWITCH_TO_HOT_PAGE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.PUSH_LIVE_SHOW_FLOAT_ROOM_ICON, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_CHARGE_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_CHARGE_FAIL, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_CANCEL_CHARGE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_INVITE_ACCEPT_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_LOAD_ROOM_BG_IMG, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_NOVICE_TASK_FINISH_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_LEVEL_UPDATE_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FRIENDLINESS_UPGRADE, this)

        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEEN_MODE_CHANGE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SUMMON_MSG, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_NEW_ACCOUNT_GIFT_DIALOG_DISMISS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_OPEN_RECEIVE_GIFT_DIALOG, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_LOTTERY_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_LOTTERY_DLG, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_NOVICE_GET_GIFT_PACKAGE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.INPUT_CLOSE_ROOM_FROM_FLOAT, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SWITCH_SAME_CITY_PAGE,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_REQUEST_AUDIO_PERMISSIONS,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SHARE_SUCCESS,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PRIV_CHAT_USER,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_AWARD_PACKAGE_NOTICE,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ESCORT_VOICE_CALL_ANSWER,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_OPEN_DRAWER,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SHOW_NOVICE_TASK_DETAIL,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_NOTICE_TRAFFIC_GUIDE,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_TRAFFIC_NOTIFY,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CLOSE_ROOM,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PRIV_CHAT_USER_SINGLE_TXT_MSG,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ACCEPT_APPRENTICE,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_USER_PROFILE,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_REGRESSIONUSER,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_AUTO_SIGN,this)

        // Push parameters are processed only after the registrations above, and any exception from
        // that processing is swallowed so the rest of initView still runs.
        try {
            hanlePushPara()
        } catch (e: Exception) {

        }
        // This key is registered after push handling, unlike the others.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_YOUNG_MODE_COMPLETE, this)
        addNetworkStatusChange()
        setLockScreenKeepLive()

        getUserGamingState()
        getUsersRemarkName()
        visitApp()
        // The young-mode check runs after 4 s on a fresh Handler, so onDestroy's mHandler cleanup
        // does not cancel it.
        Handler().postDelayed(YoungModeCheckRunnable(this), 4000L)
        // The global layout listener is attached only when the layout contains rootView.
        if (findViewById<RelativeLayout>(R.id.rootView) != null) {
            if (findViewById<RelativeLayout>(R.id.rootView).getViewTreeObserver() != null) {
                findViewById<RelativeLayout>(R.id.rootView).getViewTreeObserver().addOnGlobalLayoutListener(GlobalLayoutListener(this))
            }
        }

        // Sets up the action bar with the avatar view; the avatar's clicks go to the shared
        // PersonalCenterClickListener object.
        ActionBarHelper.initActionBar(this, findViewById<RoundImageView>(R.id.mIconAvatar))
        findViewById<RoundImageView>(R.id.mIconAvatar).setOnClickListener(com.renranex.roar.utils.PersonalCenterClickListener)
        showTopView()
        // Locking the drawer closed stops the user from swiping it open; ISSUE_KEY_OPEN_DRAWER
        // opens it in code through UserCenterDrawer.
        findViewById<DrawerLayout>(R.id.drawer)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        findViewById<ImageView>(R.id.searchBtn).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.rankBtn).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.searchBtn)?.setOnClickListener(SearchClickListener(this))
        findViewById<ImageView>(R.id.rankBtn).setOnClickListener(RankClickListener(this))
        // Deep-link data is handled last, after the views it may depend on are set up.
        onHandleLinkme()
    }


    override fun providerVMClass(): Class<MainRoomViewModule> {
        return MainRoomViewModule::class.java
    }

    /**
     * Entry point for the sign-in request, used by the young-mode branch when canShowSignDialog
     * allows it.
     */
    fun getSignInfo() {
        viewModel.getSignInfo()
    }

    /**
     * Starts two independent requests: the public flint list and then the Android flint list;
     * neither waits for the other.
     */
    fun loadFlintConfig() {
        FlintRepository.getFlintPublicList()
            .enqueue(FlintPublicCallback(this))
        loadFlintAndoridConfig()
    }

    fun loadFlintAndoridConfig() {
        FlintRepository.getFlintAndroidList()
            .enqueue(FlintConfigCallback())
    }

    internal fun checkShowSignDialog(result: SignInfoResultV2) {
    }

    /**
     * An open drawer takes the first press. Otherwise two presses within 2000 ms exit the app.
     * Example: a press at t=10000 shows the toast; one at 11500 (1500 ms later) exits; one at
     * 12500 (2500 ms later) shows the toast again and restarts the window.
     */
    override fun onBackPressed() {
        if (UserCenterDrawer.isOpen()) {
            UserCenterDrawer.closeDrawer()
            return
        }
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showLongToast("再按一次退出程序")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            // On exit, young-mode usage time is recorded before lottery, guide and drawer state
            // are cleared and the application exits with no delay.
            if (YoungModeManager.isCurYoungMode()) {
                YoungModeManager.addUseSpan()
            }
            LotteryCountdown.onDestroy() //只要点击了退出都要清除掉转盘数据

            GuideWaitingManager.clear()
            RoarBaseApplication.exitInMillSeconds(0)
            UserCenterDrawer.release()
        }

    }

    /**
     * One if/else chain dispatches every subscribed key. Several branches cast the payload with a
     * plain as, so publishers must send an Int for unread counts, a Boolean for follow results,
     * and the Message types named below, or a ClassCastException is thrown.
     */
    override fun onDataChanged(issueKey: IssueKey, data: Any?) {
        if (issueKey == IssueKey.ISSUE_MAIN_UPDATE_UNREAD) {
            val unread = data as Int
            if (unread > 0) {
                // The badge goes on the last tab, the message page, offset -4 dp horizontally and
                // 2 dp vertically; a count of 0 or less hides it.
                mCommonBottomTab.showMsg(mFragments.size - 1, unread)
                mCommonBottomTab.setMsgMargin(
                    mFragments.size - 1, -ScreenUtil.dp2px(4).toFloat(),
                    ScreenUtil.dp2px(2).toFloat()
                )
            } else {
                mCommonBottomTab.hideMsg(mFragments.size - 1)
            }
        } else if (issueKey == IssueKey.ISSUE_MODIFY_USERINNO_SUCCESS) {
            showTopView()
        } else if (issueKey == IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS) {
            if (data as Boolean) {
                viewModel.getFansList()
            }
        } else if (issueKey == IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS) {
            if (data as Boolean) {
                viewModel.getFollowUserList()
                viewModel.getFansList()
            }
        } else if (issueKey == IssueKey.ISSUE_GOTO_MAIN_FOLLOW) {
            // The follow and fans keys both open the message page without animation, then select
            // friend tab 0 or 1 inside it.
            mViewPager.setCurrentItem(3, false)
            messageFragment.gotofriendTab(0)

        } else if (issueKey == IssueKey.ISSUE_GOTO_MAIN_FANS) {
            mViewPager.setCurrentItem(3, false)
            messageFragment.gotofriendTab(1)
        } else if (issueKey == IssueKey.PUSH_LIVE_SHOW_FLOAT_ROOM_ICON) {
            LogUtils.d("drag", "showActivityFloat.canShow=${System.currentTimeMillis() - lastFloatShowTime}")
            // The float toggle runs 500 ms later on a fresh Handler, carrying the payload as
            // received.
            Handler().postDelayed(ToggleFloatViewTask(this, data), 500L)
            lastFloatShowTime = System.currentTimeMillis()
        } else if (issueKey == IssueKey.ISSUE_SWITCH_TO_MSG_PAGE) {
            mViewPager.setCurrentItem(3, false)

        } else if (issueKey == IssueKey.ISSUE_CHARGE_SUCCESS) {
            // Reports the finished payment to Umeng with user id, order id, item and amount;
            // amount is null when no temporary amount is set.
            val money = PayManager.tempMoney
            val mapChargeSuccess = mutableMapOf(
                "userid" to UserHelper.getUserId().toString(),
                "orderid" to PayManager.orderid,
                "item" to "分贝",
                "amount" to money?.toString()
            )
            MobclickAgent.onEvent(
                this@MainActivity,
                LaihouConstants.LAIHOU_FINISH_PAYMENT,
                mapChargeSuccess
            )
            // The temporary amount and order id are reset after reporting, so they do not carry
            // over to the next purchase.
            PayManager.tempMoney = BigDecimal(0)
            PayManager.orderid = ""
            // A gift-pack purchase re-broadcasts ISSUE_KEY_SHOW_NOVICE_GET_GIFT_PACKAGE, which
            // this activity also observes, so it arrives again in the dialog branch below.
            if (PayManager.rechargeType == PayManager.GOODS_PACK) {
                ObserverCenter.getInstance()
                    .notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_NOVICE_GET_GIFT_PACKAGE)
            }
        } else if (issueKey == IssueKey.ISSUE_CHARGE_FAIL) {
            // Failure and cancel reports attach price and source only when a gift-pack buy source
            // is set; any exception, such as from JSONObject.put, is swallowed.
            try {
                if (!TextUtils.isEmpty(AnalyticsEvents.getGiftPackBuySource())) {
                    val properties = JSONObject().apply {
                        put("GiftPackPrice", AnalyticsEvents.getGiftPackRechargePaymentAmout())
                        put("GiftPackBuySource", AnalyticsEvents.getGiftPackBuySource())
                    }
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getH_Recharge_Fail(), properties)
                } else {
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getH_Recharge_Fail())
                }

            } catch (e: Exception) {

            }
        } else if (issueKey == IssueKey.ISSUE_CANCEL_CHARGE) {
            try {
                if (!TextUtils.isEmpty(AnalyticsEvents.getGiftPackBuySource())) {
                    val properties = JSONObject().apply {
                        put("GiftPackPrice", AnalyticsEvents.getGiftPackRechargePaymentAmout())
                        put("GiftPackBuySource", AnalyticsEvents.getGiftPackBuySource())
                    }
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getH_Recharge_Cancel(), properties)
                } else {
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getH_Recharge_Cancel())
                }

            } catch (e: Exception) {

            }
        } else if (issueKey == IssueKey.ISSUE_SWITCH_TO_3CP_PAGE) {
            // Index 1 is the dynamic page.
            mViewPager.setCurrentItem(1, false)
            meetFragment
        } else if (issueKey == IssueKey.ISSUE_MEETING_LIST) {
            mViewPager.setCurrentItem(3, false)
        } else if (issueKey == IssueKey.ISSUE_SWITCH_TO_HOT_PAGE) {
            mViewPager.setCurrentItem(0, false)
        } else if (issueKey == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            // The safe cast passes null to CpHelper when the payload is not a UserCPRequest.
            CpHelper.showCPRequestTop(data as? Message.UserCPRequest, this)
        } else if (issueKey == IssueKey.ISSUE_KEY_CP_INVITE_ACCEPT_NOTIFY && data is Message.UserCPRequestOk) {
            // The accepted request is passed to CPMatchSuccessActivity as a Serializable inside a
            // bundle extra.
            startActivity(Intent(this, com.renranex.roar.ui.activity.CPMatchSuccessActivity::class.java)
                .putExtra("user_cp_request_success_bundle", Bundle().apply { putSerializable("request_success", data) }))
        } else if (issueKey == IssueKey.ISSUE_KEY_LOAD_ROOM_BG_IMG) {
        } else if (issueKey == IssueKey.ISSUE_KEY_NOVICE_TASK_FINISH_NOTIFY || issueKey == IssueKey.ISSUE_KEY_LEVEL_UPDATE_NOTIFY || issueKey == IssueKey.ISSUE_KEY_FRIENDLINESS_UPGRADE || issueKey == IssueKey.ISSUE_KEY_SHOW_NOVICE_GET_GIFT_PACKAGE || issueKey == IssueKey.ISSUE_KEY_AWARD_PACKAGE_NOTICE || issueKey == IssueKey.ISSUE_KEY_ESCORT_VOICE_CALL_ANSWER) {

            // Groups the dialog-style events: analytics for task completion and title unlocks runs
            // first, then the dialog step below.
            if (IssueKey.ISSUE_KEY_NOVICE_TASK_FINISH_NOTIFY == issueKey) {
                try {
                    val event_name = (data as? Message.NewUserGraduateMsg)?.getmData()?.getEvent_name()
                    if (event_name?.isNotEmpty() == true) {
                        val properties = JSONObject().apply {
                            put("TaskName", (data as Message.NewUserGraduateMsg).getmData()?.getEvent_name())
                        }
                        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getI_NewTask_Finish(), properties)
                    }
                } catch (e: Exception) {

                }
            } else if (issueKey == IssueKey.ISSUE_KEY_FRIENDLINESS_UPGRADE) {
                MobclickAgent.onEvent(
                    RoarBaseApplication.getApplication(),
                    AnalyticsEvents.getF_UnlockRelationshipTitle()
                )
            }
            // An escort call is shown at once; every other payload is posted through
            // ShowGlobalDialogTask on mHandler after 2000 ms, so onDestroy cancels it.
            if (data is Message.EscortCall) {
                showGlobalDlg(data)
            } else {
                mHandler.postDelayed(ShowGlobalDialogTask(this, data), 2000L)
            }

        } else if (issueKey == IssueKey.ISSUE_KEY_TEEN_MODE_CHANGE) {
            // Updates the teen-mode flag on the cached user info first, then refreshes user info
            // from the server.
            val teenModeMsg = data as Message.TeenModeMsg

            val userInfo = UserHelper.getUserInfo()
            if (userInfo != null) {
                userInfo.setTeen_model(teenModeMsg.getData().isEnable())
            }
            UserHelper.requestUserInfo(GetUserSuccessCallback(this))
        } else if (IssueKey.ISSUE_KEY_SUMMON_MSG == issueKey) { //召唤消息
            OneKeyReplyManager.showOneKeyReplayTopView(data as Message.SummonMsg)
        } else if (IssueKey.ISSUE_NEW_ACCOUNT_GIFT_DIALOG_DISMISS == issueKey) { //新手礼包对话框消失的时候检查下是否有转盘信息
            // Waits 300 ms after the new-account gift dialog closes before LotteryFlagTask runs.
            Handler().postDelayed(LotteryFlagTask(this), 300L)
        } else if (IssueKey.ISSUE_KEY_OPEN_RECEIVE_GIFT_DIALOG == issueKey) {
            // Only a DrawLotteryResult payload opens the result dialog; anything else is ignored.
            val draw_result = data as? DrawLotteryResult
            if (draw_result != null) {
                val lotteryRuselt = DrawLotteryResultDialog(this)
                lotteryRuselt.setData(draw_result)
                lotteryRuselt.show()
            }


        } else if (IssueKey.ISSUE_KEY_LOTTERY_SUCCESS == issueKey) { //抽奖成功
            // After a successful draw the lottery entry is hidden; the layout may lack
            // lotteryView, which the safe call allows for.
            val lotteryView = findViewById<LotteryView>(R.id.lotteryView)
            lotteryView?.apply {
                visibility = View.GONE
            }
        } else if (issueKey == IssueKey.ISSUE_KEY_SHOW_LOTTERY_DLG) {
            val lotteryView = findViewById<LotteryView>(R.id.lotteryView)
            if (lotteryView != null) {
                lotteryView.showLotteryDlg()
            }
        } else if (issueKey == IssueKey.ISSUE_KEY_YOUNG_MODE_COMPLETE) {
            LogUtils.i("xxxx", "ISSUE_KEY_YOUNG_MODE_COMPLETE")
            // The sign-in request is skipped while the per-user "first_enter_main_page" flag is
            // true (its default) and registration was at most 24 h ago. Example: registered 5 h
            // ago with the flag unset means return; registered 30 h ago means go on to the
            // canShowSignDialog check.
            if (UserHelper.getUserInfo()?.registerTime != null) {
                if (UserHelper.getUserInfo()?.registerTime!!.isNotEmpty()) {
                    val registerLong: Long =
                        TimeUtils.stringToLong(UserHelper.getUserInfo()?.registerTime, "yyyy-MM-dd HH:mm:ss")
                    if (SpHelper.getBoolean("first_enter_main_page" + UserHelper.getUserId(), true) && (System.currentTimeMillis() - registerLong) <= 24 * 3600 * 1000) return
                }
            }
            if (canShowSignDialog) {
                getSignInfo()
            }


        } else if (issueKey == IssueKey.INPUT_CLOSE_ROOM_FROM_FLOAT) {
            // Closing the room from the float first schedules the invitation check, then tears
            // down the float and audio.
            checkInvite()
            stopLiveAudioService()
        } else if (issueKey == IssueKey.ISSUE_SWITCH_SAME_CITY_PAGE) { //切换到同城页
            mViewPager.setCurrentItem(1, false)
            meetFragment
        } else if (issueKey == IssueKey.ISSUE_REQUEST_AUDIO_PERMISSIONS){ //请求录音权限

            // The mic is taken only when the permission is already granted; otherwise the request
            // is started with code 0x112, and the answer comes back through
            // onRequestPermissionsResult.
            if (checkSelfPermission("android.permission.RECORD_AUDIO", 0x112)){
                RoomServiceHelper.takeUpMic()
            }
        } else if (issueKey == IssueKey.ISSUE_SHARE_SUCCESS){
            // Marks the daily share task done, then reports the share channel.
            viewModel.getDailyTaskShareTaskDone()
            reportShareGIO()
        } else if (issueKey == IssueKey.ISSUE_KEY_PRIV_CHAT_USER){ //进入私聊聊天页
            (data as? String)?.let {
                UserHelper.enterChat(this, it, null)
            }
        } else if (issueKey == IssueKey.ISSUE_KEY_OPEN_DRAWER){
            // Only acts when this activity is the current one, so drawer requests made while
            // another screen is in front are dropped.
            if (ActivityTracker.instance().isCurrentActivity(this)) {
                UserCenterDrawer.setView(findViewById<DrawerLayout>(R.id.drawer))
                UserCenterDrawer.showDrawer()
                GrowingUtils.track(GrowingIOPersonCenter("各导航"))
            }
        } else if (issueKey == IssueKey.ISSUE_SHOW_NOVICE_TASK_DETAIL){ //抽屉的任务中心（房间里由房间页打开）
            // Same current-activity check as the drawer branch, then opens the task-center URL in
            // BannerActivity.
            if (ActivityTracker.instance().isCurrentActivity(this)) {
                val intent = Intent(this, BannerActivity::class.java)
                intent.putExtra("title", "任务中心")
                intent.putExtra("click_url", UrlConfig.getNoviceTaskDetailUrl())
                startActivity(intent)
            }
        } else if (issueKey == IssueKey.ISSUE_KEY_NOTICE_TRAFFIC_GUIDE){ //接收到了需要更新照拂信息
            checkTrafficGuide()
        } else if (issueKey == IssueKey.ISSUE_USER_TRAFFIC_NOTIFY){ // 照拂结果返回
            // Picks one traffic-guide item to show. The stored value has the form
            // "GROUPNAME#millis" and is written by showTrafficGuideDialog.
            val mResult = data as? UserTrafficGuideResult
            if (mResult!=null){
                try {
                    val list = ArrayList<UserTrafficGuideItem>()
                    list.addAll(mResult.items ?: emptyList())
                    // Items are copied, with null items treated as an empty list, then ordered by
                    // UserGroupComparator, so index 0 is the preferred item.
                    val sortedList = list.sortedWith(UserGroupComparator())
                    if (sortedList.isNotEmpty()){
                        val group = SpHelper.getString("last_traffic_guide_show_time" + UserHelper.getUserId(),"")
                        if (group.isEmpty()){ //首次弹出弹窗
                            showTrafficGuideDialog(sortedList.get(0))
                        } else {
                            val split = group.split("#")
                            val name = split[0]
                            val showTime = split[1].toLong()
                            // If an item was already shown since the day boundary, only an item
                            // whose group ordinal is below the stored group's ordinal is shown.
                            // Example: stored ordinal 2 and sorted ordinals [1, 3] show the
                            // ordinal-1 item; sorted [2, 3] show nothing.
                            if(showTime >= TimeUtils.getTimesMorningForLong()){ //今天已弹出过
                                sortedList.firstOrNull { it.userGroup.ordinal < UserTrafficGuideItem.UserGroup.valueOf(name).ordinal}?.let {
                                    showTrafficGuideDialog(it)
                                }
                            } else {
                                showTrafficGuideDialog(sortedList.get(0))
                            }
                        }
                    }
                    // The invitation check runs even for an empty list, but a stored value that
                    // fails to split, parse or match an enum name throws first, is logged, and
                    // skips it.
                    checkInvite()
                } catch (e: Exception) {
                    LogUtils.e("==",e.message)
                }
            }
        } else if (issueKey == IssueKey.ISSUE_KEY_CLOSE_ROOM){ //关闭房间
            // Closes the room screen, any chat opened from it, and the audio service.
            quitRoomAndIMActivity()
        } else if (issueKey == IssueKey.ISSUE_KEY_PRIV_CHAT_USER_SINGLE_TXT_MSG){ //发送单条文本消息
            // Only a SendMessageBean payload is forwarded, with its target, content and toast
            // flag.
            if (data is SendMessageBean){
                RongMessageHelper.sendTxtMessage(data.targetId,data.content,data.toast)
            }
        } else if (issueKey == IssueKey.ISSUE_KEY_ACCEPT_APPRENTICE){ //接受徒弟申请
            (data as? String)?.let {
                // The String payload is converted to an Int apprentice id.
                acceptApprentice(it.toInt())
            }
        } else if (issueKey == IssueKey.ISSUE_KEY_USER_PROFILE){//进入个人动态页
            (data as? String)?.let {
                // Opens the user's dynamic page with a numeric user_id and a fixed source label.
                val intent = Intent(
                    this@MainActivity,
                    MyQZoneActivity::class.java
                )
                intent.putExtra("user_id", it.toInt())
                intent.putExtra("source", "融云消息")
                startActivity(intent)
            }
        } else if (issueKey == IssueKey.ISSUE_KEY_REGRESSIONUSER) { //回归用户弹窗
            (data as? RegressionUserResult)?.let {
                // The returning-user dialog task is posted 2000 ms later on mHandler, so it is
                // dropped if the activity is destroyed first.
                mHandler.postDelayed(ShowRegressionDialogTask(it),2000)
            }

        } else if (issueKey == IssueKey.ISSUE_KEY_AUTO_SIGN){
            (data as? SignInfoResultV2)?.let {
                // The automatic sign-in dialog task follows the same 2000 ms mHandler delay.
                mHandler.postDelayed(ShowSignInDialogTask(it), 2000)
            }

        }
    }


    /**
     * Both permission hooks only call through to the base activity.
     */
    override fun onPermissionsReady() {
        super.onPermissionsReady()
    }

    override fun handlePermissionsDenied() {
        super.handlePermissionsDenied()
    }

    /**
     * Confirmation dialog for leaving a running game; the positive button goes to
     * CloseFloatClickListener, the negative one to DismissDialogClickListener.
     */
    fun backGameSecConfigure() {
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.setContentText(R.string.gaming)
        confirmDialog.setViceContentText(R.string.gaming_flee_tips)
        confirmDialog.setPositiveButtonText(R.string.flee_configure)
        confirmDialog.setNegativeButtonText(R.string.game_continue)
        confirmDialog.setPositiveButtonClickListener(CloseFloatClickListener(confirmDialog))
        confirmDialog.setNegativeButtonClickListener(DismissDialogClickListener(confirmDialog))
        confirmDialog.show()
    }

    /**
     * Runs the navigation-bar check at most once per resume, and only when both needCheck is true
     * and a window exists.
     */
    fun checkNavigationBar(needCheck: Boolean) {
        if (!navigationBarChecked && needCheck) {
            navigationBarChecked = true
            if (window != null) {
                ScreenUtil.checkNavigationBarShow(this, window)
            }
        }
    }

    /**
     * Returns true only if the permission is already granted; otherwise it starts the system
     * request with requestCode and returns false at once, while the user's answer arrives later in
     * onRequestPermissionsResult.
     */
    fun checkSelfPermission(permission: String, requestCode: Int): Boolean {
        var granted = true
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            granted = false
            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        }
        return granted
    }

    /**
     * Event registrations are removed first, so no ObserverCenter callback arrives while the
     * activity is being torn down.
     */
    override fun onDestroy() {
        ObserverCenter.getInstance().removeObserver(this)
        if (NetworkUtils.isRegisteredNetworkStatusChangedListener(networkStatusListener)) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusListener)
        }
        // Passing null removes every callback and message on mHandler, which cancels all delayed
        // tasks posted there.
        mHandler.removeCallbacksAndMessages(null)
        LotteryCountdown.onDestroy()
        lockScreenReceiver?.let {
            unregisterReceiver(it)
        }

        // The audio service is stopped only if RoomServiceHelper reports it still alive;
        // super.onDestroy runs last.
        if (RoomServiceHelper.isAlive()){
            stopLiveAudioService()
        }

        super.onDestroy()
    }

    /**
     * Finishing also stops audio and releases the drawer, whether or not onDestroy follows soon
     * after.
     */
    override fun finish() {
        super.finish()
        stopLiveAudioService()
        UserCenterDrawer.release()
    }


    /**
     * Reads the PushMessage stored under "message" in the "push_message" bundle and executes it,
     * then runs the "rong" URI path, the pending chat and the call-status query. Both initView and
     * onNewIntent call it.
     */
    private fun hanlePushPara() {

        val intent = intent
        if (intent != null) {
            val bundleExtra = intent.getBundleExtra("push_message")
            if (bundleExtra != null) {
                if (bundleExtra.getSerializable("message") != null) {
                    val message = bundleExtra.getSerializable("message")
                    execute(message as PushMessage)
                }

            }
        }
        // These three steps run whether or not a bundled push was found.
        handleHaweiPush()
        handleIm()
        checkCallStatus()

    }

    /**
     * Asks the view model for escort voice details with the id "0".
     */
    private fun checkCallStatus() {
        viewModel.getEscortVoiceDetail("0")
    }


    /**
     * Only the first grant result is checked. Code 0x112 granted broadcasts true; a denial, or any
     * other request code, broadcasts false. An empty result array, as for a cancelled request,
     * broadcasts nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty()) {
            if (requestCode == 0x112 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.REQUEST_AUDIO_PERMISSIONS_STATE, true)
            } else {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.REQUEST_AUDIO_PERMISSIONS_STATE, false)
            }
        }

    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the stored one so hanlePushPara reads the fresh extras rather
        // than the launch intent.
        this.intent = intent
        hanlePushPara()
        LogUtils.i("cccc", "MainActivity onNewIntent")
        // Both extras default to -1, meaning absent; a valid pageIndex wins over tabIndex.
        // Example: pageIndex=3 opens the message page; with no pageIndex and tabIndex=1,
        // roomFragment.setTabIndex(1) runs.
        val toPageIndex = intent?.getIntExtra("pageIndex", -1)
        val tabIndex = intent?.getIntExtra("tabIndex", -1)
        if (toPageIndex != null && toPageIndex >= 0) {
            mViewPager.setCurrentItem(toPageIndex, false)
        } else if (tabIndex != null && tabIndex >= 0 && roomFragment != null) {
            roomFragment.setTabIndex(tabIndex)
        }
    }

    /**
     * The marker written here is what the restore path logs under "ERR_TER".
     */
    override fun onSaveInstanceState(outState: Bundle) {
        //打标识
        outState.putInt("ERR_TER", 1)
        super.onSaveInstanceState(outState)
        LogUtils.i("cccc", "MainActivity onSaveInstanceState2")
    }

    /**
     * When saved state is present, the activity does not rebuild itself: it finishes and restarts
     * the app from EntryActivity.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {//页面恢复时退出并重新从启动页进入
        super.onRestoreInstanceState(savedInstanceState)
        if (null == savedInstanceState) {//正常启动
            LogUtils.i("cccc", "MainActivity onRestoreInstanceState1, 正常启动")
        } else {//系统异常启动
            finish()
            startActivity(Intent(this@MainActivity, EntryActivity::class.java))
            LogUtils.i("cccc", "MainActivity onRestoreInstanceState1, 异常启动 err_code=" + savedInstanceState.getInt("ERR_TER"))
        }
    }

    /**
     * Each resume refreshes an open drawer, broadcasts ISSUE_MAINACTIVITY_RESUME, re-arms the
     * navigation-bar check and sets LinkedME to immediate mode.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.e("=========","onResume")

        if (UserCenterDrawer.isOpen()){
            UserCenterDrawer.updateView()
        }
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_MAINACTIVITY_RESUME)

        navigationBarChecked = false
        // The young-mode dialog waits for the resume that follows a permission request and is
        // shown only once for it.
        if (isRequestPermission) {
            YoungModeDialogHelper.showYoungModeDlg()
            isRequestPermission = false
        }
        LinkedME.getInstance().setImmediate(true)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * For users registered at most 3 days ago (86400 × 3 × 1000 = 259200000 ms), switches the
     * pager when this app's channel is listed in promotionChannelsForHomepage; without cached
     * configuration it fetches the list and leaves the decision to FlintAndroidCallback.
     */
    fun checkShowSameCityPage(){
        YoungModeManager.isCurYoungMode()
        UserHelper.getUserInfo()?.let {
            val regTime = it.getRegisterTime()
            if (regTime != null) {
                val time = TimeUtils.stringToLong(regTime, "yyyy-MM-dd HH:mm:ss")
                val now = System.currentTimeMillis()
                if (now - time > 86400*3*1000) return //超过3天
                val flintAndroidResult = CacheManager.getFlintAndroidResult()
                if (flintAndroidResult != null) {
                    if (!flintAndroidResult.promotionChannelsForHomepage.isEmpty() && flintAndroidResult.promotionChannelsForHomepage
                            .contains(AppChannelHelper.getChannel())
                    ) {
                        // The 50 ms delay lets SetViewPagerPageTask run after the current message,
                        // that is after initData has finished setting up the pager.
                        Handler().postDelayed(SetViewPagerPageTask(this), 50L)
                    }
                } else {
                    FlintRepository.getFlintAndroidList().enqueue(FlintAndroidCallback(this))
                }
            }
        }
    }

    /**
     * A pending float request is replayed once when the window regains focus; the flag is cleared
     * first so a later focus change does not repeat it.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (floatPending) {
                floatPending = false

                if (pendingFloatData != null) {
                    toogleFloatView(pendingFloatData!!)
                }

            }
        }
    }

    /**
     * Refreshes user info; AvatarUpdateListener receives the result for the top avatar.
     */
    fun showTopView() {
        UserHelper.requestUserInfo(AvatarUpdateListener(this))
    }

    /**
     * Posts SummonReplyTask to run 10 s later on a fresh Handler.
     */
    fun testSummonResponse() {
        Handler().postDelayed(SummonReplyTask(), 10_000L)
    }


    /**
     * Dismisses the room float and clears isFloatShow before stopping, releasing and leaving the
     * room service, then does the same for the escort float and escort voice session.
     */
    fun stopLiveAudioService() {

        EasyFloat.dismissAppFloat(FLOAT_TAG)
        isFloatShow = false
        RoomServiceHelper.stopService()
        RoomServiceHelper.release()
        RoomServiceHelper.leaveRoom()
        EscortFloatManager.dismissAppFloat("OneOnOneSuspension")
        EscortVoiceManager.leaveRoom()
        EscortVoiceManager.release()

    }

    /**
     * Requests invitation-room info with the access token; InviteDialogCallback handles the reply.
     */
    internal fun getInviteEnterRoomInfo() {
        AppApiRepository.getInviteEnterRoomInfo(UserHelper.getAccessToken()).enqueue(InviteDialogCallback())
    }

    /**
     * Serves pages straight from mFragments and titles from tabTitles, so both lists must have the
     * same size and order.
     */
    private inner class MainPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }
    }

    /**
     * Asks before leaving the current room; the positive button enters the room with the given
     * roomId.
     */
    private fun dispSecondConfigure(roomId: Int) {
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.setContentText("确认要去对方房间看看？")
        confirmDialog.setPositiveButtonText("确认")
        confirmDialog.setNegativeButtonText("取消")
        confirmDialog.setPositiveButtonClickListener(EnterAudioRoomClickListener(this, roomId))
        confirmDialog.setNegativeButtonClickListener(DismissOkClickListener(confirmDialog))
        confirmDialog.show()
    }

    /**
     * Offers a return to a running game room; the positive button enters it through
     * GameEnterClickListener.
     */
    fun enterGameRoomSecConfigure(roomid: String) {
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.setContentText(R.string.gaming)
        confirmDialog.setViceContentText(R.string.return_game_room)
        confirmDialog.setPositiveButtonText(R.string.game_continue)
        confirmDialog.setNegativeButtonText(R.string.cancel)
        confirmDialog.setPositiveButtonClickListener(GameEnterClickListener(this, roomid, confirmDialog))
        confirmDialog.setNegativeButtonClickListener(DismissConfirmClickListener(confirmDialog))
        confirmDialog.show()
    }

    /**
     * Carries out a push by its jump type. Users who are not logged in are sent to EntryActivity
     * instead; the NEW_TASK flag is needed because that start uses the application context.
     */
    fun execute(msg: PushMessage) {
        if (!UserHelper.isAlreadyLogin()) {
            val intent = Intent()
            intent.setClass(RoarBaseApplication.getApplication(), EntryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            RoarBaseApplication.getApplication().startActivity(intent)
            return
        }

        // For ROOM, the jump value is parsed as the room id; a confirmation dialog appears only
        // when the user is already in a different room (a current id of 0 means in no room).
        if (msg.getJump_type() == "ROOM") {
            if (RoomStateHolder.getCurrRoomID() != 0 && (RoomStateHolder.getCurrRoomID() != Integer.parseInt(msg.getJump_value()))) { //需要进入的房间与当前所在的房间不是同一个房间
                dispSecondConfigure(Integer.parseInt(msg.getJump_value()))
                return
            } else {

                try {
                    if (UserHelper.isAlreadyLogin()) {

                        // Pushes from private chat enter the room directly, using the stored entry
                        // source once and then clearing it; other pushes fetch room info first and
                        // enter through PushRoomEnterCallback.
                        if (msg.isFromPrivateChat()) { //是否是私聊中的推送，直接进入房间
                            if (AnalyticsEvents.EnterRoomSource.isNotEmpty()) {
                                EnterRoomHelper.enterAudioRoom(
                                    msg.getJump_value().toString(),
                                    "",
                                    this,
                                    AnalyticsEvents.EnterRoomSource
                                )
                                AnalyticsEvents.EnterRoomSource = ""
                            } else {
                                EnterRoomHelper.enterAudioRoom(
                                    msg.getJump_value().toString(),
                                    "",
                                    this,
                                    "推送"
                                )
                            }
                        } else {
                            LiveRoomRepository.roomInfo(
                                msg.getJump_value().toString(),
                                "",
                                UserHelper.getAccessToken()
                            )
                                .enqueue(PushRoomEnterCallback(this, msg))

                        }
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            }
        } else if (msg.getJump_type() == "URL") {
            // URL pushes open the jump value in BannerActivity.
            val intent = Intent(this, BannerActivity::class.java)
            intent.putExtra("click_url", msg.getJump_value())
            startActivity(intent)
        } else if (msg.getJump_type() == "MESSAGE_LIST") { //消息页
            // Most page-switch pushes run 1 s later on fresh Handlers, which onDestroy does not
            // cancel.
            Handler().postDelayed(SwitchToMsgPageTask.instance, 1000)
        } else if (msg.getJump_type() == "EXTRACT_CASH_LIST") { //提现
            val intent = Intent(this, WithDrawLoveActivity::class.java)
            startActivity(intent)
        } else if (msg.getJump_type() == "CP_HOMEPAGE") { //CP页
            Handler().postDelayed(SwitchTo3cpPageTask.instance, 1000)
        } else if (msg.getJump_type() == "MEET_LIST") { //邂逅页
            Handler().postDelayed(MeetingListRefreshTask.instance, 1000)
        } else if (msg.getJump_type() == "USER_CALL") { //回拨
            Handler().postDelayed(OneKeyReplayTask(msg), 1000L)
        } else if(msg.getJump_type() == "USER_HOMEPAGE"){ //个人动态主页，也就是个人朋友圈
            Handler().postDelayed(EnterUserPageTask(this, msg), 1000)
        } else if (msg.getJump_type() == "MEET_RECEIVE_SAY_HI_LIST") { //打招呼列表
            Handler().postDelayed(OpenSayHiListTask(this), 1000)
        } else if (msg.getJump_type() == "DYNAMIC_INFO_INTERACT_LIST") { //朋友圈点赞/评论列表
            Handler().postDelayed(OpenDynamicListTask(this), 1000)
        } else if (msg.getJump_type() == "ESCORT_VOICE_CALL") {  //被叫呼叫方操作
            // An escort call only sets isCallPush on the view model, and only when the room id
            // string is non-empty; unknown jump types fall through without effect.
            val one_room_id = msg.getJump_value().toString()
            if (one_room_id.isNotEmpty()) { //来拨电话了
                viewModel.isCallPush = true
            }
        }
    }

    /**
     * Reports share success only while the share-room button flag is set, mapping the share type
     * to a channel label; QZONE shares report nothing.
     */
    private fun reportShareGIO() {
        if (AnalyticsEvents.getShareRoomButtonFlag()){
            if (ShareHelper.shareType == KeyConfig.ShareType.WECHAT){
                ShareHelper.shareSuccessGIOReport("微信")
            } else if (ShareHelper.shareType == KeyConfig.ShareType.WECHAT_FRIENDS){
                ShareHelper.shareSuccessGIOReport("朋友圈")
            } else if (ShareHelper.shareType == KeyConfig.ShareType.QQ){
                ShareHelper.shareSuccessGIOReport("QQ")
            } else if (ShareHelper.shareType == KeyConfig.ShareType.QZONE){
            }
        }


    }

    /**
     * startApp returns a delay in ms; the report task is posted only when that delay is positive.
     */
    fun visitApp(){
        val value = VisitTimeTracker.startApp()
        if (value>0){
            Handler().postDelayed(AppVisitReportTask.instance, value)
        }

    }

    /**
     * 关闭房间以及从房间打开的私聊页
     */
    private fun quitRoomAndIMActivity() {
        // If the current activity is a chat screen opened from a live room, it is finished first.
        try {
            if (ActivityTracker.instance().currentActivity is ConversationDynamicActivity && ((ActivityTracker.instance().currentActivity) as ConversationDynamicActivity).isFromLive) {
                ActivityTracker.instance().getCurrentActivity()?.finish()
            }
            // Tells the server the user left the last room, then finishes LiveAudioRoomActivity
            // and stops the service; any exception is printed and the remaining steps after it are
            // skipped.
            UserRepository.userQuitRoom(UserHelper.getAccessToken(), RoomStateHolder.getLastRoomId())
                .enqueue(EmptyResultCallback())

            ActivityTracker.instance().finishActivity(LiveAudioRoomActivity::class.java)
            stopLiveAudioService()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ---------------------------------------------LINKME------------------------------------
    fun onHandleLinkme() {
        // Handles the stored LinkedME link once, dispatching on the "type" control parameter;
        // missing properties end the method at once.
        try {
            val linkProperties = LinkNavigator.linkProperties ?: let {
                LinkNavigator.linkProperties = null
                return
            }

            LogUtils.i("LinkedME-Demo", "Channel " + linkProperties.channel)
            LogUtils.i("LinkedME-Demo", "control params " + linkProperties.controlParams)
            LogUtils.i("LinkedME-Demo", "link(深度链接) " + linkProperties.lmLink)
            LogUtils.i("LinkedME-Demo", "是否为新安装 " + linkProperties.isLMNewUser)

            val controlParams = linkProperties.controlParams
            // A missing "type" clears the stored link and returns; the four known types open a
            // user page, a room, a family page or a web page, and unknown types do nothing.
            when (controlParams.get("type") ?: return LinkNavigator::linkProperties.set(null)) { //啥都没有，把LINKME内容重置了
                "user" -> {
                    val userId = controlParams.get("user_id")!!
                    LinkNavigator.startMyQZoneActivity(this@MainActivity, userId.toInt())
                }
                "room" -> {
                    val roomId = controlParams.get("room_id")!!
                    LinkNavigator.startRoomActivity(this@MainActivity, roomId, controlParams.get("share_id"))
                }
                "family" -> {
                    // Only the family id is optional; the user, room and h5 branches require their
                    // parameter.
                    val familyId = controlParams.get("family_id")
                    familyId?.let {
                        LinkNavigator.enterOtherFamilyPage(this@MainActivity, it.toInt())
                    }
                }
                "h5" -> {
                    val h5Url = controlParams.get("h5_url")!!
                    LinkNavigator.startWebViewActivity(this@MainActivity, h5Url)
                }
            }
            // Clearing after dispatch means the same link is not handled again on a later call.
            LinkNavigator.linkProperties = null
        } catch (e: Exception) {

        }
    }

    /**
     * 显示赠送照拂弹窗
     */
    private fun showTrafficGuideDialog(item:UserTrafficGuideItem) {
        // Sign-in dialogs remain allowed only when the guide shows more than 30 s later. Example:
        // delayTime 45 allows sign-in and posts the dialog after 45000 ms; delayTime 0 blocks
        // sign-in and shows the dialog at once on the current activity.
        canShowSignDialog = item.delayTime>30
        if (item.delayTime>0){
            mHandler.postDelayed(TrafficGuideDialogTask(item), (item.delayTime * 1000).toLong())
        } else {
            ActivityTracker.instance().getCurrentActivity()?.let { UserTrafficGuideDialog(it).showDialog(item) }
        }
        // The group name and time are recorded when the dialog is scheduled, not when it appears,
        // and the ISSUE_USER_TRAFFIC_NOTIFY branch reads this record to pick the next item.
        SpHelper.edit().putString("last_traffic_guide_show_time" + UserHelper.getUserId(),item.userGroup.name + "#" + System.currentTimeMillis()).apply()
    }

    /**
     * Shows the dialog for a message type on the current tracked activity, which need not be
     * MainActivity; it does nothing when there is no current activity or that activity is
     * finishing.
     */
    internal fun showGlobalDlg(data: Any?) {
        if (ActivityTracker.instance().currentActivity == null) return
        val currAc = ActivityTracker.instance().currentActivity
        if (currAc.isFinishing) return

        when (data) {
            is Message.LevelUpdateNotify -> {
                // Level and title-unlock dialogs are skipped while DlgShowFlags marks one of them
                // as already showing.
                if (!DlgShowFlags.levelUpdateAndIntimacyUpdateDlgShowFlag) { //没有其他弹窗
                    val levelUpdateDialog =
                        ActivityTracker.instance().currentActivity?.let { LevelUpdateDialog(it) }
                    levelUpdateDialog?.setResult(data)
                    levelUpdateDialog?.show()
                }
            }
            is Message.NewUserGraduateMsg -> {
                // The graduation dialog appears only when isTask_all_finish is true.
                data.getmData().apply {
                    if (isTask_all_finish) {
                        val graduateDialog =
                            ActivityTracker.instance().currentActivity?.let {
                                NewUserGraduateDialog(
                                    it
                                )
                            }
                        graduateDialog?.setResult(data)
                        graduateDialog?.show()
                    }
                }
            }
            is Message.AwardGemPackageNotice -> {
                val awardDialog =
                    ActivityTracker.instance().currentActivity?.let { RedPackageAwardDialog(it) }
                awardDialog?.setResult(data)
                awardDialog?.show()
            }
            is Message.FriendnessTitleUpGrate -> { //解锁称号
                if (!DlgShowFlags.levelUpdateAndIntimacyUpdateDlgShowFlag) { //没有其他弹窗,解锁称号
                    val intimacyUpdateDialog =
                        ActivityTracker.instance().currentActivity?.let { IntimacyUpdateDialog(it) }
                    intimacyUpdateDialog?.setResult(data)
                    intimacyUpdateDialog?.show()
                }
            }
            is Message.NoviceChargeReward -> { //新手首充奖励礼包
                // A first-charge reward fetches the gift-pack details; NoviceGiftCallback handles
                // the result.
                UserServiceRepository.getNoviceGiftPackDetail(data.getmData().getGoods_pack_id())
                    .enqueue(NoviceGiftCallback())
            }
            is Message.EscortCall -> {
                // An escort call dialog is shown unless one is already flagged as showing; payload
                // types not listed here are ignored.
                if (!DlgShowFlags.escortCallAnswerDlgShowFlag) {
                    DialogManager.showEscortCallAnswerNotifyDlg(data)
                }
            }
        }
    }

    /**
     * These values live on the class, so they are shared by every MainActivity instance for the
     * whole process.
     */
    companion object {
        /**
         * FLOAT_TAG is the key for every EasyFloat lookup, show and dismiss of the room float in
         * this class.
         */
        @JvmStatic
        val FLOAT_TAG = "MYFLOAT"

        /**
         * The pending chat target is stored outside the activity; handleIm consumes both fields
         * and resets them to null.
         */
        @JvmStatic
        var imFromUserId: Int? = null

        @JvmStatic
        var imFromUserName: String? = null

        /**
         * Insertion-ordered map that loadLiveRoomBackImg empties before requesting fresh room
         * background images.
         */
        @JvmStatic
        var mImgCacheMap: MutableMap<String, String> = LinkedHashMap()

        /**
         * Set true when the room float is shown and false in stopLiveAudioService.
         */
        @JvmStatic
        var isFloatShow = false
    }
}
