/*
 * Runs the second profile-completion screen, where the user picks a sex. initView wires the back
 * button, the two avatar toggles and the makeFriend button to helper objects that receive this
 * activity. It also shows steps one and two as done and step three as current. selectedSex starts
 * at 0 and is public so those helpers can set it. initData subscribes to two ObserverCenter keys
 * and hands finishSuccess to CompleteSexObserver. Unlike the nickname screen, it does not listen
 * for ISSUE_KEY_FINISH_COMPLETE_USER_INFO_ACTIVITYS.
 */
package com.renranex.roar.ui.activity

import android.view.View

import androidx.core.content.ContextCompat
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.FinishUserInfoViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.NetworkChangeManager
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.select_sex_v2.*

import unnamed.ActivityFlag

/**
 * 完善信息二
 */
@ActivityFlag(false)
class CompleteSexActivity : KotlinBaseViewModelActivity<FinishUserInfoViewModule>() , DataObserver {
    var selectedSex: Int = 0
    override fun getLayoutId(): Int = R.layout.select_sex_v2

    override fun initView() {
        rightActionBtn?.visibility= View.GONE
        mBackBtn?.setOnClickListener(CompleteSexFinishListener(this))
        initStepLLayout()
        // Female and male use two different listener classes, each built on this activity.
        femaleAvatar?.setOnCheckedChangeListener(GenderCheckedListener(this))
        maleAvatar?.setOnCheckedChangeListener(GenderCheckedChangeListener(this))
        makeFriend?.setOnClickListener(CompleteSexClickListener(this))
    }

    private fun initStepLLayout() {
        completeStep?.visibility = View.VISIBLE
        ivCheckedStep1.visibility = View.VISIBLE
        tvStep1?.visibility = View.GONE
        // Steps 1 and 2 show their check icons, and step 3 shows its number in the dark
        // current-step style. Both connecting lines are colored, since two steps are now complete.
        ivCheckedStep2.visibility = View.VISIBLE
        tvStep2?.visibility = View.GONE
        ivCheckedStep3.visibility = View.GONE
        tvStep3?.visibility = View.VISIBLE
        tvStep3?.setStrokeColor(ContextCompat.getColor(this, R.color.color_363636))
        tvStep3?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_363636))
        tvStep3?.setTextColor(ContextCompat.getColor(this, R.color.color_F7F7F7))
        line1?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_363636))
        line2?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_363636))
    }

    fun updateStepLayout() {
    }

    override fun providerVMClass(): Class<FinishUserInfoViewModule>? = FinishUserInfoViewModule::class.java

    override fun initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_NETWORK_CHANGE_NOTIFY, this)
        // The observer is tied to this activity's lifecycle and is dropped on destroy without a
        // manual call.
        viewModel.finishSuccess.observe(this, CompleteSexObserver<Any>(this))
    }

    fun showErrTips(needShow: Boolean) {
        // The text is always the fixed please_enter_sex_tips string. Hiding uses INVISIBLE, so the
        // reserved space stays and the avatars do not move.
        if (needShow) {
            errTips1?.visibility = View.VISIBLE
            errTips1?.text = getString(R.string.please_enter_sex_tips)
        } else {
            errTips1?.visibility = View.INVISIBLE
            errTips1?.text = ""
        }
    }

    override fun onDataChanged(key: IssueKey?, obj: Any?) {
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            CpHelper.showCPRequestTop(obj as? Message.UserCPRequest, this)
        } else if (key == IssueKey.ISSUE_KEY_NETWORK_CHANGE_NOTIFY) {
            // The unchecked cast throws on a null or non-Boolean payload; only false shows the
            // network dialog.
            if (!(obj as Boolean)) {
                NetworkChangeManager.NetworkChangeDialogHelper.showNetworkChangeDlg(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes both subscriptions made in initData.
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onResume() {
        super.onResume()
        // The gender page event is tracked on every resume, not once per visit.
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_SetupGenderPage)
    }

}
