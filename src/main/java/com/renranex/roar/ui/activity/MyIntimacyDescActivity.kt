/*
 * Shows intimacy entries in a horizontal list and handles edits to custom nicknames and intimacy
 * descriptions. initData registers observers and then starts loadUserPage; the view model's live
 * data feed MyIntimacyDescObserver and IntimacyObserver. Edit results arrive through
 * ObserverCenter under four IssueKeys, which are registered in initData and removed in onDestroy.
 * An OK result opens an edit dialog, and an ERROR result opens a tip dialog with the result's
 * title and desc.
 */
package com.renranex.roar.ui.activity

import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.CustomIntimacyResult
import com.renranex.roar.result.CustomNickNameResult
import com.renranex.roar.ui.adapter.IntimacyListAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.MyIntimacyDescViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.CustomDialogManager
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.my_intimacy_desc_activity.*

class MyIntimacyDescActivity : KotlinBaseViewModelActivity<MyIntimacyDescViewModule>(), DataObserver {
    override fun providerVMClass(): Class<MyIntimacyDescViewModule> = MyIntimacyDescViewModule::class.java
    override fun getLayoutId(): Int = R.layout.my_intimacy_desc_activity

    // Set in initView and null before that, which is why every access uses a safe call.
    internal var intimacyAdapter: IntimacyListAdapter? = null

    override fun initData() {
        // These registrations are paired with removeObserver(this) in onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_OK, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_ERROR, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_CUSTOM_INTIMACY_OK, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_CUSTOM_INTIMACY_ERROR, this)
        // The page load fills the list or shows the empty layout; a refresh after an edit
        // updates the list again.
        viewModel.mUserPageMutableLiveData.observe(this, MyIntimacyDescObserver(this))
        // Relation changes go to a separate observer from the two page and intimacy streams.
        viewModel.operRelationUser.observe(this, IntimacyObserver(this))
        viewModel.mIntimacyMutableLiveData.observe(this, MyIntimacyDescObserver(this))

        // The load starts only after all three live data observers are attached.
        viewModel.loadUserPage()
    }

    override fun initView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        intimacyList.layoutManager = linearLayoutManager
        intimacyAdapter = IntimacyListAdapter()
        // The adapter is given the current user's id and the two listeners before it is attached
        // to the list.
        intimacyAdapter?.showCustomOpLayout = true
        intimacyAdapter?.userId = UserHelper.getUserId()
        intimacyAdapter?.onItemClickListener = IntimacyItemClickHandler(this)
        intimacyAdapter?.intimacyInterface = IntimacyLevelListener(this)
        intimacyList.adapter = intimacyAdapter
        intimacyAdapter?.notifyDataSetChanged()

        findViewById<RelativeLayout>(R.id.backLayout)?.setOnClickListener { finish() }
        findViewById<RelativeLayout>(R.id.goIntimacyDesc)?.setOnClickListener {
            // Both info pages build their URL from UrlConfig.getWebHostAct plus a path. The rules
            // page opens in GoodIntimacyDescActivity and the privilege page in KindWebActivity.
            GoodIntimacyDescActivity.start(this@MyIntimacyDescActivity, UrlConfig.getWebHostAct() + "/page_htlk_rules", "Hi聊规则介绍")
        }
        findViewById<RelativeLayout>(R.id.goIntimacyPrivilege)?.setOnClickListener {
            // A click event and a page view are tracked before the privilege page opens.
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getClickCharmPopular())
            AbstractGrowingIO.getInstance().trackPage(AnalyticsEvents.getD_IntimacyNessPrivilegePage())

            KindWebActivity.start(this@MyIntimacyDescActivity, UrlConfig.getWebHostAct() + "/page_htlk_privilege", "Hi聊特权介绍")
        }

        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_IntimacyPage())
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    // Each branch casts the payload to the result type for its key. A null payload or one of
    // another type throws here instead of being ignored.
    override fun onDataChanged(key: IssueKey?, o: Any?) {
        when (key) {
            IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_OK -> setCustomNickName(o as CustomNickNameResult)
            IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_ERROR -> {
                (o as CustomNickNameResult).let {
                    com.renranex.roar.utils.CustomDialogManager.getInstance().showCustomNickNameTipDialog(this, it.title, it.desc)
                }
            }
            IssueKey.ISSUE_USER_CUSTOM_INTIMACY_OK -> setCustomIntimacy(o as CustomIntimacyResult)
            IssueKey.ISSUE_USER_CUSTOM_INTIMACY_ERROR -> {
                (o as CustomIntimacyResult).let {
                    com.renranex.roar.utils.CustomDialogManager.getInstance().showCustomIntimacyTipDialog(this, it.title, it.desc)
                }
            }
            else -> {}
        }
    }

    /**
     * 更新自定义昵称后得回调
     */
    private fun setCustomNickName(result: CustomNickNameResult) {
        // Only a remainCount of exactly 0 blocks the edit, with a toast saying today's quota is
        // used up. Any other value opens the nickname dialog.
        if (result.remainCount == 0) {
            ToastUtils.showToast("今日自定义昵称次数已用完")
        } else {
            com.renranex.roar.utils.CustomDialogManager.getInstance().showCustomNickNameDialog(this, result, IntimacyNickNameListener(this, result))
        }
    }

    //更新自定义亲密度后得回调
    private fun setCustomIntimacy(result: CustomIntimacyResult) {
        // Unlike nicknames, intimacy edits have no remaining-count check, so an OK result always
        // opens the dialog.
        com.renranex.roar.utils.CustomDialogManager.getInstance().showCustomIntimacyDialog(this, result, IntimacyDescUpdater(this, result))
    }
}
