/*
 * Drives a left-edge DrawerLayout that shows the user center, holding it only through a weak
 * reference. setView stores the drawer and calls updateView, which attaches click listeners and
 * the balance text, then calls getData to send the user-center request (handled by
 * UserCenterCallback) and the user-info request (handled by UserInfoViewBinder). setViews looks up
 * every child view by id on each call and writes the result into them; a cleared reference or a
 * missing view turns each step into a no-op through safe calls. closeDrawer and release clear
 * visibleFlag, while showDrawer leaves it unchanged.
 */
package com.renranex.roar.utils

import com.renranex.roar.widget.NoviceTaskClickListener
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.result.UserCenterResult
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R
import unnamed.SpHelper
import java.lang.ref.WeakReference

object UserCenterDrawer {

    /** The object itself, for callers that ask for an instance. */
    @JvmField
    val instance: UserCenterDrawer = this

    /**
     * Read by isOpen; closeDrawer and release reset it to false, and nothing in this object sets
     * it to true.
     */
    var visibleFlag = false
    /**
     * Held weakly so the singleton does not keep the drawer and its context alive; null until
     * setView and again after release.
     */
    var weakView: WeakReference<DrawerLayout>? = null

    /**
     * The flag is cleared even when the drawer has already been collected and nothing can be
     * closed.
     */
    fun closeDrawer() {
        weakView?.get()?.closeDrawer(Gravity.LEFT)
        visibleFlag = false
    }

    fun getData() {
        // Sends null as the first argument along with the current access token; the reply is
        // handled asynchronously by UserCenterCallback.
        UserServiceRepository.getUserCenter(null, UserHelper.getAccessToken()).enqueue(UserCenterCallback())
        UserHelper.requestUserInfo(UserInfoViewBinder())
    }

    fun isOpen() = visibleFlag

    fun onPermissionFail() {
        ToastUtils.showToast("客服功能需要存储权限，请去系统设置开启权限")
    }

    /**
     * The order matters: closeDrawer runs while the reference is still set, the drawer listener is
     * then detached so the drawer no longer calls back, and only after that is the reference
     * dropped.
     */
    fun release() {
        closeDrawer()
        weakView?.get()?.setDrawerListener(null)
        weakView = null
        visibleFlag = false
    }

    fun setView(drawer: DrawerLayout) {
        // Replaces any earlier drawer, so only the most recently set drawer is updated.
        weakView = WeakReference(drawer)
        updateView()
    }

    /**
     * With a null result, only the view lookups run and no view changes.
     */
    fun setViews(result: UserCenterResult?) {
        val root = weakView?.get()
        val mMyName: TextView? = root?.findViewById(R.id.mMyName)
        val mMyId: TextView? = root?.findViewById(R.id.mMyId)
        val mMyAvatar: ImageView? = root?.findViewById(R.id.mMyAvatar)
        val mMylevelIv: ImageView? = root?.findViewById(R.id.mMylevelIv)
        val nobilityIcon : ImageView? = root?.findViewById(R.id.nobilityIcon)
        val mIntimacyNumTv: TextView? = root?.findViewById(R.id.mIntimacyNumTv)
        val llOnlineStatus: LinearLayout? = root?.findViewById(R.id.llOnlineStatus)
        val levelInfo: TextView? = root?.findViewById(R.id.levelInfo)
        val taskTv: TextView? = root?.findViewById(R.id.taskTv)
        val vipCard: TextView? = root?.findViewById(R.id.vipCard)
        val decorate: TextView? = root?.findViewById(R.id.decorate)
        val mCiYuanStateTv: TextView? = root?.findViewById(R.id.mCiYuanStateTv)
        val mCiYuanV: RelativeLayout? = root?.findViewById(R.id.mCiYuanV)
        val myTrendTv: TextView? = root?.findViewById(R.id.myTrendTv)
        val vipCardLayout1: RelativeLayout? = root?.findViewById(R.id.vipCardLayout1)
        val vipPay: LinearLayout? = root?.findViewById(R.id.vipPay)
        val vipUnPay: LinearLayout? = root?.findViewById(R.id.vipUnPay)
        val vipPayLayout: RelativeLayout? = root?.findViewById(R.id.vipPayLayout)
        val goVipPay: ImageView? = root?.findViewById(R.id.goVipPay)
        val vipPayExpire: TextView? = root?.findViewById(R.id.vipPayExpire)
        val nobilityAwardTv: TextView? = root?.findViewById(R.id.nobilityAwardTv)
        val tipDot: View? = root?.findViewById(R.id.tipDot)
        val mWallUpdate: TextView? = root?.findViewById(R.id.mWallUpdate)
        val mFamily: RelativeLayout? = root?.findViewById(R.id.mFamily)

        result?.run {
            mIntimacyNumTv?.text = relation_user_count.toString()
            // The online style is applied only when the id is non-null.
            id?.let {
                NobilityViewHelper
                    .setOnlineStyle(online_status,nobility,it,llOnlineStatus)
            }
            var levelUpgradeExp =0L
            // A null level counts as 0, so levels below 120 show the remaining exp (an upgrade exp
            // of 350 gives "350 财富值" to go) and levels of 120 or more show the placeholder text.
            if (this.level?.level?:0 < 120) {
                levelUpgradeExp = this.level?.level_upgrade_exp?:0L
                levelInfo?.text = "距下一级还差 $levelUpgradeExp 财富值"
            } else {
                levelInfo?.text = "敬请期待"
            }
            mMyName?.text = nickname
            mMyId?.text = id.toString()
            NobilityViewHelper.setNobilityIcon(nobility,nobilityIcon)
            ImageLoadHelper.imageUrlImageViewUserProfile(avatar, mMyAvatar)
            mMylevelIv?.run { LevelTagUtils.setUserLevel(this,level?.level?:0) }
            // Earned share of the current level: with total 1000 and upgrade 250, curProgress is
            // 750, process is 0.75, and updateProgress receives 75.
            val curProgress = (level?.level_total_exp?:0L) - (level?.level_upgrade_exp?:0L)
            val total = level?.level_total_exp?:0L
            // Skips the bar when the total is 0 or missing, so there is no division by zero and
            // the bar keeps its previous width.
            if (total > 0) {
                val process: Double = 1.0 * curProgress / total
                updateProgress((process * 100).toInt())
            }
            if (nobility?.award_wait_get == true) {
                nobilityAwardTv?.visibility = View.VISIBLE
            } else {
                nobilityAwardTv?.visibility = View.GONE
            }

            // Without a vip card the unpaid panel is shown; with one, the paid panel shows the
            // expiry and the light animation is hidden.
            if (vip_card == null) {
                vipPayLayout?.visibility = View.VISIBLE
                vipUnPay?.visibility = View.VISIBLE
                vipPay?.visibility = View.GONE
                root?.findViewById<SVGAImageView>(R.id.lightSvga)
            } else {
                vipPayLayout?.visibility = View.VISIBLE
                vipUnPay?.visibility = View.GONE
                vipPay?.visibility = View.VISIBLE
                // Keeps only the first ten characters of end_time before the expiry suffix.
                vipPayExpire?.text = "${vip_card?.end_time?.substring(0, 10)}到期"
                root?.findViewById<SVGAImageView>(R.id.lightSvga)?.visibility = View.GONE
            }
            vipPayLayout?.setOnClickListener(MonthCardBannerListener)
            goVipPay?.setOnClickListener(MonthCardClickListener)

            // Hidden first so that, on a repeated call with no pending awards, the badge from an
            // earlier result disappears.
            taskTv?.visibility = View.GONE
            if ((pending_task_award_count ?: 0) > 0) {
                taskTv?.text = "${pending_task_award_count} 待领取"
                taskTv?.visibility = View.VISIBLE
            }
            if ((room_vip_card_count ?: 0) > 0) {
                val str = "贵宾卡 · ${room_vip_card_count}"
                vipCard?.text = str
            } else vipCard?.text = "贵宾卡"

            // Null counts are treated as 0; for example, 2 frames, 1 car, 0 bubbles and 3 floats
            // give "个性装扮 · 6".
            val allCount =
                (frame_count ?: 0) + (car_count ?: 0) + (room_speech_bubble_count ?: 0) + (home_float_count ?: 0)
            if (allCount > 0) {
                val str = "个性装扮 · $allCount"
                decorate?.text = str
            } else decorate?.text = "个性装扮"

            val gemShop = gem_shop
            val newTime = gemShop?.new_time ?: 0L
            val replenishmentTime = gemShop?.replenishment_time ?: 0L

            // A time of 0 means the server reported nothing, so with both times 0 the badge is
            // hidden without reading preferences.
            if (newTime == 0L && replenishmentTime == 0L) {//没有新品或补货
                mCiYuanStateTv?.visibility = View.GONE
            } else {

                // A flag is raised only when the server time is positive and differs from the
                // value saved under the key; if the stored time equals the server time, the flag
                // stays false.
                val replenishment =
                    replenishmentTime > 0 && SpHelper.getLong("gem_shop_replenishment_time", 0L) != replenishmentTime

                val newFlag = newTime > 0 && SpHelper.getLong("gem_shop_new_time", 0L) != newTime

                // New items take precedence: when both flags are set, the text is the same as for
                // new items only.
                when {
                    // 有 新品 和 补货
                    newFlag && replenishment -> {
                        mCiYuanStateTv?.text = "商城上新啦"
                        mCiYuanStateTv?.visibility = View.VISIBLE
                    }
                    // 只有新品
                    newFlag -> {
                        mCiYuanStateTv?.text = "商城上新啦"
                        mCiYuanStateTv?.visibility = View.VISIBLE
                    }
                    // 只有补货
                    replenishment -> {
                        mCiYuanStateTv?.text = "有商品补货啦"
                        mCiYuanStateTv?.visibility = View.VISIBLE
                    }
                    else -> mCiYuanStateTv?.visibility = View.GONE
                }
            }

            // The listener receives the whole result through this, so it reflects the latest data
            // set here.
            mCiYuanV?.setOnClickListener(GemShopClickListener(this))

            vipCardLayout1?.setOnClickListener(VipCardClickListener)
            if ((dynamic_count ?: 0) > 0) {
                val cs = "我的动态 · ${dynamic_count}"
                myTrendTv?.text = cs
                // The tag holds the count, or 0 when there is none; updateView passes this same
                // TextView to MyAttentionClickListener.
                myTrendTv?.tag = dynamic_count
            } else {
                myTrendTv?.text = "我的动态"
                myTrendTv?.tag = 0
            }

            when {
                // The dot is shown only when getTaskAward is exactly true, and null is treated as
                // false.
                home_group_info?.getTaskAward == true -> {
                    tipDot?.visibility = View.VISIBLE
                }
                else -> {
                    tipDot?.visibility = View.GONE
                }
            }

            // The family shop follows the gem-shop scheme with the family_shop keys; each path
            // without a badge clears the text to an empty string.
            val groupScoreMall = home_group_info?.scoreMall
            val replenishment = groupScoreMall?.replenishmentTime ?: 0L
            val new = groupScoreMall?.newTime ?: 0L
            if (groupScoreMall != null) {
                when {
                    replenishment > 0L || new > 0L -> {
                        val replenishmentFlag =
                            replenishment > 0 && SpHelper.getLong("family_shop_replenishment_time", 0L) != replenishment
                        val newFlag = new > 0 && SpHelper.getLong("family_shop_new_time", 0L) != new
                        when {
                            // 有 新品 和 补货
                            newFlag && replenishmentFlag ->
                                mWallUpdate?.text = "福利中心上新啦"
                            // 只有新品
                            newFlag ->
                                mWallUpdate?.text = "福利中心上新啦"
                            // 只有补货
                            replenishmentFlag ->
                                mWallUpdate?.text = "福利中心补货啦"

                            else -> mWallUpdate?.text = ""
                        }
                    }
                    else -> mWallUpdate?.text = ""
                }
            } else mWallUpdate?.text = ""

            mFamily?.setOnClickListener(FamilyClickListener(this))

        }
    }

    fun showDrawer() {
        weakView?.get()?.openDrawer(Gravity.LEFT)
    }

    fun updateView() {
        val root = weakView?.get()
        // setDrawerListener replaces any listener attached before, so repeated calls do not stack
        // listeners.
        root?.setDrawerListener(DrawerStateListener())
        root?.findViewById<RelativeLayout>(R.id.mInviteV)?.setOnClickListener(InvitePageClickListener)
        root?.findViewById<LinearLayout>(R.id.intimacyV)?.setOnClickListener(IntimacyDescClickListener)
        root?.findViewById<ImageView>(R.id.mCloseIv)?.setOnClickListener(DrawerCloseClickListener)
        root?.findViewById<RelativeLayout>(R.id.mDecorateV)?.setOnClickListener(DecorateClickListener)
        root?.findViewById<RelativeLayout>(R.id.infoLayout)?.setOnClickListener(UserCenterClickListener)
        root?.findViewById<RoundImageView>(R.id.mMyAvatar)?.setOnClickListener(UserPageClickListener)
        root?.findViewById<RelativeLayout>(R.id.mTaskCenter)?.setOnClickListener(NoviceTaskClickListener)
        // Uses the cached user info at the time of the call, so a balance of 0 is shown until that
        // info exists.
        root?.findViewById<TextView>(R.id.coinValue)?.run {
            this.text = StringUtils2.formatString2(UserHelper.getUserInfo()?.finance?.balance?:0L).toString()
        }
        root?.findViewById<RelativeLayout>(R.id.mMyWalletV)?.setOnClickListener(WalletClickListener)
        root?.findViewById<TextView>(R.id.mMyKefuV)?.setOnClickListener(KefuClickListener)
        root?.findViewById<TextView>(R.id.mKuaijieSwitchV)?.setOnClickListener(QuickSwitchClickListener)
        root?.findViewById<ImageView>(R.id.mMySettingV)?.setOnClickListener(SettingClickListener)
        root?.findViewById<RelativeLayout>(R.id.layoutIntimacy)?.setOnClickListener(IntimacyDescClickListener)
        root?.findViewById<RelativeLayout>(R.id.nobilityLayout)?.setOnClickListener(NobilityClickListener)
        root?.findViewById<RelativeLayout>(R.id.levelInfoLayout)?.setOnClickListener(MyLevelClickListener)
        val mMyTrendTv: RelativeLayout? = root?.findViewById(R.id.mMyTrendV)
        val myTrendTv: TextView? = root?.findViewById(R.id.myTrendTv)
        // The listener is created with the dynamic-count TextView whose tag setViews fills in.
        mMyTrendTv?.setOnClickListener(MyAttentionClickListener(myTrendTv))
        root?.findViewById<RelativeLayout>(R.id.mShituV)?.setOnClickListener(PageMasterClickListener)
        // Every updateView, and therefore every setView, sends both requests again.
        getData()
    }

    /**
     * Sets the bar width to progress percent of 272 dp converted to pixels; for example, 75 gives
     * 0.75 × dp2px(272).
     */
    private fun updateProgress(progress: Int) {
        val root = weakView?.get()
        val progressBar: View? = root?.findViewById(R.id.progressBar)
        // The width is set only when the bar's params are LinearLayout.LayoutParams; otherwise the
        // cast yields null.
        val layoutParams = progressBar?.layoutParams as? LinearLayout.LayoutParams
        val value = progress.toFloat() / 100
        layoutParams?.width = (value * ScreenUtil.dp2px(272)).toInt()
        progressBar?.layoutParams = layoutParams
    }
}
