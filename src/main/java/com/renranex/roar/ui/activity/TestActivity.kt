/*
 * Serves as a debug screen that routes each test button to its own click listener and prints the
 * device id, MAC address and push log into text views. It hands its layout id and
 * SettingViewModule class to the base view-model activity through overrides. All of its setup
 * happens in initView, and initData is left empty. A private helper builds a bubble guide dialog
 * that points at the like-person button.
 */
package com.renranex.roar.ui.activity

import kotlin.jvm.internal.Ref

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.app.AppApplication
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.viewmodule.SettingViewModule
import com.renranex.roar.utils.PushRouter
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R
import com.xujiaji.happybubble.BubbleDialog
import unnamed.ActivityFlag

@ActivityFlag(false)
class TestActivity : KotlinBaseViewModelActivity<SettingViewModule>() {
    private fun testDlg() {
        val btn = findViewById<Button>(R.id.testBubbleLayout)
        val likeButton = findViewById<Button>(R.id.myLikePerson)
        // This listener is attached to the test bubble button, yet it receives the like-person
        // button through an ObjectRef holder rather than the button that was clicked.
        btn.setOnClickListener(LoveMatchGuideClickListener(this, Ref.ObjectRef<Any?>().also { it.element = likeButton }))
        val dialog = BubbleDialog(this)
        // The content is inflated with no parent view, then anchored to the like-person button so
        // the bubble points at it.
        dialog.addContentView<BubbleDialog>(LayoutInflater.from(this).inflate(R.layout.love_match_guid_dlg, null))
                .setClickedView<BubbleDialog>(likeButton)
        dialog.setPosition<BubbleDialog>(BubbleDialog.Position.TOP)
        // 5 dp is converted to pixels for the vertical offset, so the gap scales with screen
        // density.
        val offsetDialog: Dialog = dialog.setOffsetY<BubbleDialog>(ScreenUtil.dp2px(5))
        offsetDialog.show()
        // The dialog is reported to the analytics agent only after it is shown.
        VdsAgent.showDialog(offsetDialog)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Most buttons get a fresh listener holding this activity. A few share a single instance
        // or a singleton object instead, such as the warning, summon and friendliness dialogs.
        findViewById<ImageView>(R.id.mBackBtn).setOnClickListener(TestClickListener(this))

        findViewById<Button>(R.id.newUserGraduate).setOnClickListener(WarningDialogClickListener.instance)

        findViewById<Button>(R.id.newUserRedPackage).setOnClickListener(TestRewardClickListener(this))
        findViewById<Button>(R.id.updateLevelPackage).setOnClickListener(TestLevelClickListener(this))
        findViewById<Button>(R.id.imgPhotoPrevew).setOnClickListener(EmptyClickListener.instance)
        findViewById<Button>(R.id.myPhotoCardPrevew).setOnClickListener(OpenPhotoCardClickListener(this))
        findViewById<Button>(R.id.myLikePerson).setOnClickListener(MyLikePersionClickListener(this))
        findViewById<Button>(R.id.myIntimacyBtn).setOnClickListener(OpenIntimacyClickListener(this))
        findViewById<Button>(R.id.intimacyUpdateDlg).setOnClickListener(FriendnessUpgradeTestListener.instance)
        findViewById<Button>(R.id.roomBlackBtn).setOnClickListener(TestToBlackListListener(this))
        findViewById<Button>(R.id.openRoom).setOnClickListener(TestDialogClickListener(this))
        // 一键回复
        findViewById<Button>(R.id.onekeyReplyBtn).setOnClickListener(TestActivityClickListener(this))
        findViewById<Button>(R.id.onekeyReplyTest).setOnClickListener(SummonMsgClickListener)
        // 召唤消息列表
        findViewById<Button>(R.id.summonMsgList).setOnClickListener(OpenSummonMsgListListener(this))

        findViewById<Button>(R.id.rechargePackageDlg).setOnClickListener(TestNoviceGiftPackageClickListener(this))
        // 领取礼包
        findViewById<Button>(R.id.getRechargePackageDlg).setOnClickListener(OpenTestDialogListener(this))

        findViewById<Button>(R.id.privateChatGiftDlg).setOnClickListener(TestNoOpClickListener)

        // device
        val result = AppApplication.getTestDeviceInfo1(RoarBaseApplication.getApplication())
        // A null result leaves the device text view as laid out. Otherwise indexes 0 and 1 are
        // read, so the result needs at least two entries, giving text such as
        // deviceid=abc:mac=xyz.
        if (result != null) {
            val tv = findViewById<TextView>(R.id.idDevice)
            tv.text = "deviceid=${result[0]}:mac=${result[1]}"
        }

        val logTv = findViewById<TextView>(R.id.pushLogTest)
        // The push log is read once here, so later push events do not refresh this text.
        logTv.text = "log = ${PushRouter.getPushLog()}"

        findViewById<Button>(R.id.autoSignDlg).setOnClickListener(TestSignInClickListener(this))
        //个人主页
        findViewById<Button>(R.id.btnPersonalHomepage).setOnClickListener(VapTestClickListener(this))
        //查看贵族在线状态
        findViewById<TextView>(R.id.nobilityOnlineBtn).setOnClickListener(NobilityOnlineStateClickListener(this))

        // 修改昵称
        findViewById<Button>(R.id.modifyNickName).setOnClickListener(NickNameOpenClickListener(this))

        // 分享列表
        findViewById<Button>(R.id.shareList).setOnClickListener(TestShareInviteClickListener(this))

        findViewById<Button>(R.id.escortPackageDlg).setOnClickListener(AwardGemNoticeClickListener)
    }

    /**
     * Only defers to the base class, with no extra cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Returns SettingViewModule, the view-model type this screen is declared with.
     */
    override fun providerVMClass(): Class<SettingViewModule> {
        return SettingViewModule::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.test_activity_layout
    }


    /**
     * Left empty because all setup for this screen lives in initView.
     */
    override fun initData() {


    }


}
