/*
 * Personal center screen. initView pushes the top layout below the status bar, registers for CP
 * request notices and for page update notices, sets a click listener on each entry, asks the view
 * model for the novice task state and sends a tracking event. initData requests the user info and
 * observes the view model's liveData. onResume calls initData, and so does an
 * ISSUE_KEY_UPDATE_MY_ACTIVITY_PAGE notice, so the user data is fetched again each time the screen
 * returns to the front or is told to update. A denied permission request only shows a toast.
 */
package com.renranex.roar.ui.activity

import android.Manifest
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.MyViewModule
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.roundview.RoundRelativeLayout

class MyActivity : KotlinBaseViewModelActivity<MyViewModule>(), DataObserver {

    override fun getLayoutId(): Int {
        return com.draridex.hwpeiyuyin.R.layout.my_layout
    }

    override fun onPermissionsReady() {
    }

    override fun handlePermissionsDenied() {
        super.handlePermissionsDenied()
        // The toast says the customer service feature needs storage permission and that it must be
        // enabled in system settings.
        ToastUtils.showToast("客服功能需要存储权限，请去系统设置开启权限")
    }
    /**
     * Write and read access to external storage.
     */
    private val storagePermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
    override fun initImmersionBar() {
        var immersionBar = ImmersionBar.with(this)
        // The toolbar is given as the title bar, so ImmersionBar pads it below the status bar.
        immersionBar.titleBar(findViewById<Toolbar>(R.id.mToolbar))
        immersionBar.navigationBarColor(com.draridex.hwpeiyuyin.R.color.immersionBarColorPrimary)
        // Asks for dark status bar text; the 0.2f is the darkening alpha that ImmersionBar applies
        // where dark text is not supported.
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.navigationBarDarkIcon(true, 0.2f)
        immersionBar.fitsSystemWindows(true)
        immersionBar.init()
    }

    override fun finish() {
        super.finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun initView() {
        try {
            // The cast is as?, so the margin is only changed when topLayout sits in a
            // RelativeLayout.
            var params = findViewById<LinearLayout>(R.id.topLayout)?.layoutParams as? RelativeLayout.LayoutParams
            // The top margin is the status bar height plus 9dp; for example, a 72px status bar
            // plus 27px for 9dp at density 3 gives 99px.
            params?.topMargin = ScreenUtil.getStatusBarHeight() + ScreenUtil.dp2px(9)
            findViewById<LinearLayout>(R.id.topLayout)?.setLayoutParams(params)
        } catch (e: Exception) {
        }
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        // Both keys share one observer, and the single removeObserver call in onDestroy takes this
        // activity out.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_UPDATE_MY_ACTIVITY_PAGE, this)

        findViewById<RelativeLayout>(R.id.mMyLevelV)?.setOnClickListener(MyLevelClickListener(this))
        findViewById<RelativeLayout>(R.id.mInviteV)?.setOnClickListener(MyInviteClickListener(this))
        findViewById<ImageButton>(R.id.mEditBtn)?.setOnClickListener(ModifyUserInfoClickListener(this))
        findViewById<ImageView>(R.id.mCloseBtn)?.setOnClickListener(MyActivityBackClickListener(this))
        findViewById<RelativeLayout>(R.id.mDecorateV)?.setOnClickListener(MyActivityDecorateClickListener(this))
        findViewById<RelativeLayout>(R.id.mTaskCenter)?.setOnClickListener(TaskCenterClickListener(this))
        findViewById<TextView>(R.id.mGotoPay)?.setOnClickListener(PayClickListener(this))
        findViewById<RelativeLayout>(R.id.mMyWalletV)?.setOnClickListener(MyWalletClickListener(this))
        findViewById<RelativeLayout>(R.id.mMyKefuV)?.setOnClickListener(VipCardClickListener(this))
        findViewById<RelativeLayout>(R.id.mMySettingV)?.setOnClickListener(MySettingsClickListener(this))
        findViewById<RelativeLayout>(R.id.followV)?.setOnClickListener(ExitToMainFollowClickListener(this))
        findViewById<RelativeLayout>(R.id.fansV)?.setOnClickListener(MyActivityGotoMainFansClickListener(this))
        findViewById<RelativeLayout>(R.id.mUserInfoV)?.setOnClickListener(MyCenterClickListener(this))
        findViewById<RelativeLayout>(R.id.layoutIntimacy)?.setOnClickListener(MyIntimacyClickListener(this))
        findViewById<RoundRelativeLayout>(R.id.moneyLayout)?.setOnClickListener(WalletClickListener(this))
        findViewById<RelativeLayout>(R.id.nobilityLayout)?.setOnClickListener(NobilityBannerClickListener(this))
        findViewById<RoundRelativeLayout>(R.id.loveValueLayout)?.setOnClickListener(MyLoveValueClickListener(this))

        //进入初始化查询
        viewModel.getNoviceFinishState()
        // Sends a personal center event to the GrowingIO tracker each time the view is set up.
        AbstractGrowingIO.getInstance().track("G_PersonalCenter")
    }

    override fun onResume() {
        super.onResume()
        // Running initData on every resume reloads the user info after the user returns from the
        // pages these entries open.
        initData()
    }

    override fun initData() {
        // The user info callback fills the counts and the family entry.
        UserHelper.requestUserInfo(MyActivityUserInfoCallback(this))
        viewModel.liveData.observe(this, NoviceTaskObserver(this))
    }

    override fun onDataChanged(key: IssueKey?, o: Any?) {
        when (key) {
            IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> {
                CpHelper.showCPRequestTop(o as? Message.UserCPRequest, this)
            }
            // An update notice reloads the user info and attaches the novice task observer, the
            // same as a resume does.
            IssueKey.ISSUE_KEY_UPDATE_MY_ACTIVITY_PAGE -> initData()
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes both registrations made in initView.
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun providerVMClass(): Class<MyViewModule>? = MyViewModule::class.java

}
