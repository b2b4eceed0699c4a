/*
 * Decides when to show young mode prompts and tracks usage time, keeping state in SpHelper keys
 * suffixed with UserHelper.userId. checkYoungMode runs a chain of checks: a notice already
 * showing, young mode already on, the switch from CacheManager, real-name age, once per day, and a
 * usable activity. It then either shows the notice dialog or posts ISSUE_KEY_YOUNG_MODE_COMPLETE
 * through ObserverCenter. checkIfIsYoungMode warns a user already in young mode, splitting mode
 * turned on locally from mode set on the server. isCurYoungMode merges the local flag and the
 * user's isTeen_model and records which one applied in adminTeenMode. addUseSpan adds the seconds
 * of use since a stored start time.
 */
package com.renranex.roar.utils

import android.app.Activity
import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_YOUNG_MODE_COMPLETE
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.activity.RegisterNewActivity
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.draridex.hwpeiyuyin.R
import unnamed.ActivityTracker
import unnamed.BaseDialog
import unnamed.SpHelper
import java.util.Date

object YoungModeManager {
    //处理多次弹框的问题
    internal var noticeDialog: BaseDialog? = null
    /**
     * Holds the warning from checkIfIsYoungMode so a call while it is showing returns false
     * instead of stacking a second one.
     */
    internal var warnDialog: BaseDialog? = null
    //间隔多久认为是新的一次使用：默认两分钟
    private val YOUNG_MODE_NEW_USER_SPAN=2*60*1000L
    //青少年模式允许的使用时长
    private val ALLOWED_YOUNG_MODE_TIME=40*60
    // 是不是后台设置的青少年模式
    var adminTeenMode=false

    /**
     * 检查是否实名认证，没有实名认证，或者认证的年龄小于18岁，显示未成年预警
     */
    @JvmStatic
    fun checkYoungMode() {
        // Every early return in this method posts ISSUE_KEY_YOUNG_MODE_COMPLETE; the path that
        // shows the dialog does not post it here.
        if(noticeDialog!=null&&noticeDialog?.isShowing==true){
            ObserverCenter.getInstance().notifyDataChanged(ISSUE_KEY_YOUNG_MODE_COMPLETE)
           return
        }
        //已经是青少年模式，直接放行
        if (isCurYoungMode()) {
            ObserverCenter.getInstance().notifyDataChanged(ISSUE_KEY_YOUNG_MODE_COMPLETE)
            return
        }
        //根据后台开关是否决定是否要弹青少年弹框，开启了才弹，没有开启直接往其他地方发通知放行
        val youngModeOpen=isYoungModeOpened()
        LogUtils.d("youngMode", "青少年模式,总开关 = $youngModeOpen")
        if(!youngModeOpen){
            ObserverCenter.getInstance().notifyDataChanged(ISSUE_KEY_YOUNG_MODE_COMPLETE)
            return
        }
        // 1.user is not null
        // 2.user has verified the real name
        // 3.user`s age is not the child which is  under 18 years.
        val authedRealName = (UserHelper.userInfo != null) && (UserHelper.userInfo?.realNameInfo != null)
        LogUtils.d("youngMode", "青少年模式,实名验证过吗？ = $authedRealName")
        // Age is checked only after real-name info exists; without it youngerThan18 is false and
        // the flow still goes on toward the dialog.
        val youngerThan18 = authedRealName && TimeUtils.isChildUnder18(UserHelper.userInfo?.realNameInfo?.id_card)
        LogUtils.d("youngMode", "青少年模式,小于18岁吗？ = $youngerThan18")
        // Only a verified adult leaves here, so users without real-name info and verified minors
        // both continue.
        if (authedRealName && !youngerThan18) { //2.user has verified the real name 3.user`s age is not the child which is  under 18 years.
            ObserverCenter.getInstance().notifyDataChanged(ISSUE_KEY_YOUNG_MODE_COMPLETE)
            return
        }
        //同一天内已经弹过框，就不再弹青少年模式弹框
        val showYoungModeTime: Long = SpHelper.getLong("show_yong_mode_dialog" + UserHelper.userId, 0L)
        // The last show time defaults to 0 when none is stored under this user's key.
        val todayFirstTime = TimeUtils.isTheSameDay(System.currentTimeMillis(), showYoungModeTime)
        LogUtils.d("youngMode","青少年模式,距离上一次弹框，是同一天吗？ = $todayFirstTime")
        if (todayFirstTime) {
            ObserverCenter.getInstance().notifyDataChanged(ISSUE_KEY_YOUNG_MODE_COMPLETE)
            return
        }
        //这个用户已经是开启的青少年模式，就不再弹框了：
        val curYoungMode=isCurYoungMode()
        LogUtils.d("youngMode","青少年模式,当前已经是青少年模式 = $curYoungMode")
        if (curYoungMode) {
            ObserverCenter.getInstance().notifyDataChanged(ISSUE_KEY_YOUNG_MODE_COMPLETE)
            return
        }
        //当前没有可用的界面，或者是注册界面，则直接放行
        val curActivity = ActivityTracker.instance().currentActivity
        // A missing or finishing activity, or the register screen, lets the flow pass without any
        // dialog.
        if(curActivity==null||curActivity.isFinishing||curActivity is RegisterNewActivity){
            ObserverCenter.getInstance().notifyDataChanged(ISSUE_KEY_YOUNG_MODE_COMPLETE)
            return
        }
        //都决定弹框
        LogUtils.d("youngMode", "青少年模式,条件都满足，准备弹框...")
        // Kept in noticeDialog so the first check above can spot a notice that is still showing.
        noticeDialog = BaseDialog(curActivity, R.layout.dialog_young_mode, -1, -1)
        noticeDialog?.let {
            it.show()
            it.setCanceledOnTouchOutside(false)
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.b_TeenagersPop)
            it.setOnKeyListener(YoungModeNoticeBackKeyListener())
            it.setOnDismissListener(YoungModeDismissListener)
            it.findViewById<View>(R.id.iKnow).setOnClickListener(TeenagerCloseClickListener(it))
            it.findViewById<View>(R.id.enterYong).setOnClickListener(OpenYoungModeClickListener(it,curActivity))
        }

    }
    /**
     * Returns true only when something is shown: local young mode shows the warning dialog, while
     * server-set mode defers to checkIfIsAdminYoungMode, which returns true only when isTeen_model
     * is true.
     */
    @JvmStatic
    fun checkIfIsYoungMode(activity: Activity): Boolean {
        // A warning already on screen, or a finishing activity, shows nothing.
        if (warnDialog != null && warnDialog?.isShowing == true) return false
        if (activity.isFinishing) return false
        if(isCurYoungMode()){
            // The local flag decides between the two dialogs, since isCurYoungMode is also true
            // for server-set mode alone.
            if(isLocalYoungMode()) {
                warnDialog = BaseDialog(activity, R.layout.dialog_warn_young_mode, -1, -1)
                warnDialog?.let {
                    it.show()
                    it.setCanceledOnTouchOutside(false)
                    it.setOnKeyListener(BackKeyListener())
                    it.setOnDismissListener(WarnDialogDismissListener)
                    it.findViewById<View>(R.id.iKnow).setOnClickListener(DismissDialogClickListener(it))
                    it.findViewById<View>(R.id.closeYong).setOnClickListener(OpenYoungClickListener(it, activity))
                }
                return true
            }else return checkIfIsAdminYoungMode(activity)
        }
        return false
    }
    /**
     * 检查是否是后台设置的青少年模式，是的话，弹框提示实名认证后才能解除。
     */
    @JvmStatic
    fun checkIfIsAdminYoungMode(activity: Activity):Boolean =
        if(UserHelper.userInfo?.isTeen_model==true){
            val confirmDialog=ConfirmDialog(activity)
            confirmDialog.contentText="青少年模式"
            confirmDialog.viceContentText="应国家网信办要求，实名认证满18\n岁的成年用户可解除青少年模式"
            confirmDialog.positiveButtonText=activity.getString(R.string.real_name_verify)
            confirmDialog.negativeButtonText=activity.getString(R.string.cancel)
            // The positive button is wired to VerifyIdClickListener with this activity; no
            // negative listener is set here.
            confirmDialog.positiveButtonClickListener=VerifyIdClickListener(activity)
            confirmDialog.show()
            true
        }else{
            false
        }
    /**
     * 是否是青少年模式:
     * 客户端或者服务端任何一种模式是开启状态都算是开启了青少年模式；
     * 本地的青少年模式开关用sp保存
     */
    @JvmStatic
    fun isCurYoungMode(): Boolean {
       // The local flag wins. adminTeenMode is reset on every call and set only from isTeen_model
       // when the local flag is false. For example, local false and isTeen_model true returns true
       // with adminTeenMode true; local true returns true with adminTeenMode false. Each call
       // rewrites adminTeenMode as a side effect.
       var result = SpHelper.getBoolean("show_yong_mode_open" + UserHelper.userId, false)
        adminTeenMode=false
        if(!result){
           result=UserHelper.userInfo!=null && UserHelper.userInfo!!.isTeen_model
           adminTeenMode=result
       }
        return result
    }
    fun isLocalYoungMode():Boolean{
        // Reads the same key as isCurYoungMode without touching adminTeenMode.
        return SpHelper.getBoolean("show_yong_mode_open" + UserHelper.userId, false)
    }

    fun isYoungModeOpened():Boolean{
       // A missing config or youngModeConfig yields false.
       return CacheManager.getFlintConfigResult()?.run{
                this.youngModeConfig?.let { it.open!! }
            }?:false
    }

    @JvmStatic
    fun addUseSpan(){
        // With no stored start time the default is now, so the span is about zero.
        val showYoungModeTime: Long = SpHelper.getLong("show_yong_mode_start_app" + UserHelper.userId, System.currentTimeMillis())
        val curTime=System.currentTimeMillis()
        val spanSecond=curTime-showYoungModeTime
        LogUtils.d("youngMode","addUseSpan，上次打开时间 = ${Date(showYoungModeTime)},现在时间 = ${Date(curTime)}")
        // Only a positive span is added, so a clock set back writes nothing. This method does not
        // update the start time.
        if(spanSecond>0){
            val lastSpan=SpHelper.getLong("show_yong_mode_use_span" + UserHelper.userId, 0L)
            // spanSecond holds milliseconds; integer division drops partial seconds, e.g. 330500
            // ms adds 330 to a stored 600 for 930.
            val curSpan=lastSpan+(spanSecond/1000)
            LogUtils.d("youngMode","addUseSpan，上次存储的使用时间 = ${lastSpan}秒,本次增加 = ${spanSecond /1000} 秒,总使用时长达到 = $curSpan 秒")
            SpHelper.edit<Long>()
                .putLong("show_yong_mode_use_span" + UserHelper.userId, curSpan)
                .commit()
        }
    }

    /**
     * Returns 120000 (2*60*1000 ms).
     */
    fun getYOUNG_MODE_NEW_USER_SPAN()=YOUNG_MODE_NEW_USER_SPAN

    /**
     * Returns 2400 (40*60); the total kept by addUseSpan is counted in seconds.
     */
    fun getALLOWED_YOUNG_MODE_TIME()=ALLOWED_YOUNG_MODE_TIME
}
