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

    /**
     * Tells the user that the customer-service feature needs storage permission and must be
     * enabled in system settings.
     */
    override fun handlePermissionsDenied() {
        super.handlePermissionsDenied()
        ToastUtils.showToast("客服功能需要存储权限，请去系统设置开启权限")
    }
    private val storagePermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
    override fun initImmersionBar() {
        var immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(findViewById<Toolbar>(R.id.mToolbar))
        immersionBar.navigationBarColor(com.draridex.hwpeiyuyin.R.color.immersionBarColorPrimary)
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
        // Pushes the top bar down by the status-bar height plus 9dp. Any failure while doing this
        // is swallowed so the rest of initView still runs.
        try {
            var params = findViewById<LinearLayout>(R.id.topLayout)?.layoutParams as? RelativeLayout.LayoutParams
            params?.topMargin = ScreenUtil.getStatusBarHeight() + ScreenUtil.dp2px(9)
            findViewById<LinearLayout>(R.id.topLayout)?.setLayoutParams(params)
        } catch (e: Exception) {
        }
        // Both keys are registered here and removed together by removeObserver(this) in onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_UPDATE_MY_ACTIVITY_PAGE, this)

        findViewById<RelativeLayout>(R.id.mMyLevelV)?.setOnClickListener {
            openActivity(WebViewActivity::class.java, BaseApi.TraceName)
        }

        findViewById<RelativeLayout>(R.id.mInviteV)?.setOnClickListener {
            // Invitations need a logged-in user id; without login the login flow starts instead.
            if (BaseSdk.getContext().LoginLogic().isLogined) {
                ActivityRouter.invitation(BaseSdk.getContext().BaseObjectFactory().getLoginUserInfo().userId.toString())
            } else {
                BaseSdk.getContext().LoginLogic().goLogin()
            }
        }

        //修改用户信息
        findViewById<ImageButton>(R.id.mEditBtn)?.setOnClickListener {
            openActivity(ChangeUserInfoActivity::class.java)
        }

        findViewById<ImageView>(R.id.mCloseBtn)?.setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.mDecorateV)?.setOnClickListener {
            openActivity(GoodsShopActivity::class.java)
        }

        findViewById<RelativeLayout>(R.id.mTaskCenter)?.setOnClickListener {
            openActivity(MissionActivity::class.java)
        }

        findViewById<TextView>(R.id.mGotoPay)?.setOnClickListener {
            // Payment is opened with the current login token.
            com.renranex.roar.utils.PayUtils.open(this, BaseSdk.getContext().LoginLogic().token,false,"")
        }

        findViewById<RelativeLayout>(R.id.mMyWalletV)?.setOnClickListener {
            openActivity(WalletActivity::class.java)
        }

        findViewById<RelativeLayout>(R.id.mMyKefuV)?.setOnClickListener {
            openActivity(VipCardActivity::class.java)
        }

        findViewById<RelativeLayout>(R.id.mMySettingV)?.setOnClickListener {
            openActivity(SettingsActivity::class.java)
        }

        findViewById<RelativeLayout>(R.id.followV)?.setOnClickListener {
            // Exit is called before routing to the main follow tab; the fans entry below does the
            // same.
            ExitRoom.getInstance().exit(true)
            ActivityRouter.gotoMainFollow()
        }

        findViewById<RelativeLayout>(R.id.fansV)?.setOnClickListener {
            ExitRoom.getInstance().exit(true)
            ActivityRouter.gotoMainFans()
        }

        findViewById<RelativeLayout>(R.id.mUserInfoV)?.setOnClickListener {
            openActivity(MyCenterActivity::class.java)
        }

         findViewById<RelativeLayout>(R.id.layoutIntimacy)?.setOnClickListener {
             CommonWebViewActivity.startActivity(this,BaseSdk.getContext().JumpPageUrlFactory().intimacy)
         }

        findViewById<RoundRelativeLayout>(R.id.moneyLayout)?.setOnClickListener {
            openActivity(WalletActivity::class.java)
        }

        findViewById<RelativeLayout>(R.id.nobilityLayout)?.setOnClickListener {
            navigateToActivity(ActivityNobilityActivity::class.java)
        }

        findViewById<RoundRelativeLayout>(R.id.loveValueLayout)?.setOnClickListener {
            openActivity(AnchorRankActivity::class.java)
        }

        //进入初始化查询
        viewModel.getNoviceFinishState()
        AbstractGrowingIO.getInstance().track("G_PersonalCenter")
    }

    /**
     * Runs initData on every resume, so fan and follow counts are refreshed when the user returns
     * from pages opened here.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun initData() {
        UserHelper.requestUserInfo(object : UserHelper.RequestUserInfoCallback {
            override fun requestSuccess(obj: Any?) {
                var userProfile = obj as? PersonalData.PersonalData
                userProfile?.data?.let {
                    findViewById<TextView>(R.id.tv_fans)?.text = if(it.allFans > 0)it.allFans.toString() else "0.0"
                    findViewById<TextView>(R.id.tv_follow)?.text = if(it.allFollows > 0)it.allFollows.toString() else "0"
                }
            }

            override fun requestFailure(obj: Any?) {
                var userProfile = obj as? PersonalData.PersonalData
                var errmsg = userProfile?.errmsg
                if(!errmsg.isNullOrEmpty()){
                    errmsg?.let { com.renranex.roar.utils.ToastUtils.showToast(it) }
                }
            }

        })
        // Results of getNoviceFinishState, called from initView, arrive here.
        viewModel.liveData.observe(this, androidx.lifecycle.Observer { t ->
            t?.data?.taskList?.let {
                findViewById<TextView>(R.id.task_level)?.text = "新手任务"
                findViewById<LinearLayout>(R.id.mission)?.visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.tips)?.text = t.data?.content
            val type = t?.data?.type ?: 0
            // The type check runs last, so it decides whether the mission row shows, even after a
            // task list has made it visible; only type 2 keeps it shown.
            if(type == 2){
                findViewById<LinearLayout>(R.id.mission)?.visibility = View.VISIBLE
            }else{
                findViewById<LinearLayout>(R.id.mission)?.visibility = View.GONE
            }
        })
    }

    override fun onDataChanged(key: IssueKey?, o: Any?) {
        when (key) {
            IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> {
                CpHelper.showCPRequestTop(o as? Message.UserCPRequest, this)
            }
            // Another screen can ask for this page to refresh; this re-runs the same user-info
            // fetch as onResume.
            IssueKey.ISSUE_KEY_UPDATE_MY_ACTIVITY_PAGE -> initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun providerVMClass(): Class<MyViewModule>? = MyViewModule::class.java

}
