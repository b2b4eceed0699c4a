/*
 * Top-anchored dialog that shows the user's level change from a LevelUpdateNotify. setResult
 * stores the notification, and show() then calls initView, which fills in the avatar, the
 * previous, current and next level tags, a congratulation line and an optional award button. The
 * order matters: setResult must come before show, because initView reads the stored value only at
 * show time. When the value is null, only the close listener is bound.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.activity.BannerActivity
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.DlgShowFlags
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R as AppR
import unnamed.BaseDialog

/**
 * The BaseDialog arguments pick the layout and window setup. The init block then moves the window
 * to the top centre and attaches the show and dismiss listeners.
 */
class LevelUpdateDialog(private val context: Context) : BaseDialog(context, AppR.layout.level_update_notify_dlg, -1, -2, 17) {
    /**
     * This stays null until setResult is called. While it is null, initView skips the whole level
     * section.
     */
    private var levelUpdateNotify: Message.LevelUpdateNotify? = null

    init {
        DialogAttributeHelper.setDialogAttribute(this, Gravity.TOP or Gravity.CENTER_HORIZONTAL, AppR.style.AnimationDialog, -1, -1)
        setOnShowListener(LevelUpdateEmptyShowListener)
        setOnDismissListener(LevelUpdateDismissListener)
    }

    private fun initView() {
        val lookLevelPackage = findViewById<View>(R.id.lookLevelPackage) as TextView
        // The award button starts out disabled. It is enabled only when the award flag is true, so
        // with null data it stays disabled.
        lookLevelPackage.isEnabled = false
        val data = levelUpdateNotify
        if (data != null) {
            val headPic = findViewById<View>(R.id.headPic) as RoundImageView
            val userInfo = UserHelper.getUserInfo()
            ImageRequestUtils.requestImage(headPic, userInfo?.getAvatar(), ScreenUtil.dp2px(72), ScreenUtil.dp2px(72), AppR.drawable.default_user_bg)
            // A null old_level and a zero old_level are treated the same way: the previous-level
            // layout and its mask are hidden, and only the current and next levels are shown.
            if ((data.getmData()?.old_level ?: 0) == 0) {
                val viewById = findViewById<View>(R.id.preLevelLayout) as LinearLayout
                viewById.visibility = View.GONE
                VdsAgent.onSetViewVisibility(viewById, View.GONE)
                //显示等级变化前和变化后的等级
                val mask = findViewById<View>(R.id.preLevelMask) as TextView
                mask.visibility = View.GONE
                VdsAgent.onSetViewVisibility(mask, View.GONE)
            } else {
                val viewById = findViewById<View>(R.id.preLevelLayout) as LinearLayout
                viewById.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(viewById, View.VISIBLE)
                //显示等级变化前和变化后的等级
                val mask = findViewById<View>(R.id.preLevelMask) as TextView
                mask.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(mask, View.VISIBLE)
                // The previous level goes through setUserLevelIncludeZeroLevel. The current and
                // next levels use setUserLevel.
                LevelTagUtils.setUserLevelIncludeZeroLevel(findViewById<View>(R.id.preLevel) as TextView, data.getmData()?.old_level ?: 0, ScreenUtil.dp2px(16))
                showLevelMaskBg(findViewById<View>(R.id.preLevelMask) as TextView, data.getmData()?.old_level ?: 0, ScreenUtil.dp2px(16))
            }
            LevelTagUtils.setUserLevel(findViewById<View>(R.id.currLevel) as TextView, data.getmData()?.level ?: 0, ScreenUtil.dp2px(16))
            // At most 120 is shown as a next level. For example, level 119 shows 120 as next,
            // while level 120 hides the next tag and its mask and shows hop.
            if ((data.getmData()?.level ?: 0) + 1 > 120) {
                val hop = findViewById<View>(R.id.hop) as RoundTextView
                hop.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(hop, View.VISIBLE)
                val nextLevel = findViewById<View>(R.id.nextLevel) as TextView
                nextLevel.visibility = View.GONE
                VdsAgent.onSetViewVisibility(nextLevel, View.GONE)

                val nextMask = findViewById<View>(R.id.nextLevelMask) as TextView
                nextMask.visibility = View.GONE
                VdsAgent.onSetViewVisibility(nextMask, View.GONE)
            } else {
                val hop = findViewById<View>(R.id.hop) as RoundTextView
                hop.visibility = View.GONE
                VdsAgent.onSetViewVisibility(hop, View.GONE)

                val nextLevel = findViewById<View>(R.id.nextLevel) as TextView
                nextLevel.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(nextLevel, View.VISIBLE)

                val nextMask = findViewById<View>(R.id.nextLevelMask) as TextView
                nextMask.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(nextMask, View.VISIBLE)

                // The next level is the current level plus one, and a missing current level counts
                // as 0, so the next level shown is 1.
                LevelTagUtils.setUserLevel(findViewById<View>(R.id.nextLevel) as TextView, (data.getmData()?.level ?: 0) + 1, ScreenUtil.dp2px(16))

                showLevelMaskBg(findViewById<View>(R.id.nextLevelMask) as TextView, (data.getmData()?.level ?: 0) + 1, ScreenUtil.dp2px(16))
            }
            // A missing level appears as 0 in the message.
            var levelLimitContent = "恭喜你升级到" + (data.getmData()?.level ?: 0) + "级"
            // A title suffix is added only at exact levels: 5, 15, 25, 40, 55, 70 and 90. Level
            // 16, for example, gets the plain message.
            if (data.getmData()?.level == 5) {
                levelLimitContent += " 获得新称号：黑铁"
            } else if (data.getmData()?.level == 15) {
                levelLimitContent += " 获得新称号：青铜"
            } else if (data.getmData()?.level == 25) {
                levelLimitContent += " 获得新称号：白银"
            } else if (data.getmData()?.level == 40) {
                levelLimitContent += " 获得新称号：黄金"
            } else if (data.getmData()?.level == 55) {
                levelLimitContent += " 获得新称号：铂金"
            } else if (data.getmData()?.level == 70) {
                levelLimitContent += " 获得新称号：钻石"
            } else if (data.getmData()?.level == 90) {
                levelLimitContent += " 获得新称号：星耀"
            }
            val testView = findViewById<View>(R.id.updateLevelInfo) as TextView
            testView.text = levelLimitContent

            //判断等级礼包是否存在
            if (data.getmData()?.isExists_award == true) {
                lookLevelPackage.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(lookLevelPackage, View.VISIBLE)
                lookLevelPackage.isEnabled = true
                // A new LookLevelAwardClickListener is attached each time initView runs, which
                // happens on every show.
                findViewById<View>(R.id.lookLevelPackage).setOnClickListener(LookLevelAwardClickListener(this))
            } else {
                lookLevelPackage.visibility = View.GONE
                VdsAgent.onSetViewVisibility(lookLevelPackage, View.GONE)
            }
        }
        // The close listener is bound even when no notification was set, so the dialog can always
        // be closed.
        findViewById<View>(R.id.dissLayout).setOnClickListener(LevelUpdateCloseClickListener(this))
    }

    /**
     * This needs context to be an Activity, or the cast fails. It sizes the window to the full
     * width and height of the display, centres it and applies the dialog animation.
     */
    private fun setBottomDialogAttributes(context: Context) {
        val windowManager = (context as Activity).getWindowManager()
        val window = getWindow()
        val attr = window.attributes
        val display = windowManager.defaultDisplay
        attr.width = display.width
        attr.height = display.height

        window.setGravity(Gravity.CENTER)
        window.setAttributes(attr)
        window.setWindowAnimations(AppR.style.AnimationDialog)
    }

    /**
     * This opens BannerActivity. Its click_url is the host from UrlConfig.getWebHostAct() followed
     * by the fixed level-details path.
     */
    fun lookLevelAward() {
        val intent = Intent(context, BannerActivity::class.java)
        intent.putExtra("click_url", UrlConfig.getWebHostAct() + "/page_level?target=page_level_details")
        context.startActivity(intent)
    }

    fun setResult(updateNotify: Message.LevelUpdateNotify?) {
        levelUpdateNotify = updateNotify

    }

    /**
     * initView runs after super.show(), so each showing rebuilds the views from whatever
     * notification is stored at that moment. A show flag is then set to true in DlgShowFlags.
     */
    override fun show() {
        super.show()
        initView()
        DlgShowFlags.setLevelUpdateAndIntimacyUpdateDlgShowFlag(true)
    }

    /**
     * The view is given the icon height iconH and the width that LevelTagUtils reports for that
     * level's icon at that height. The view is then disabled.
     */
    fun showLevelMaskBg(view: View, level: Int, iconH: Int) {
        val levelIconWidth = LevelTagUtils.getLevelIconWidth(level, iconH)
        val layoutParams = view.layoutParams
        layoutParams.height = iconH
        layoutParams.width = levelIconWidth
        view.layoutParams = layoutParams
        view.isEnabled = false
    }
}
