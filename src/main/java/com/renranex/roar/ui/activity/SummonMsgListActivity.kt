/*
 * Shows the replies to a summon call, loading them through a view model and refreshing on
 * pull-down or when a reply notification arrives. initView builds the action bar, the list with
 * its empty view, and registers this activity for CP-request and summon-reply notifications.
 * initData then subscribes the list and reset LiveData streams before the first fetch. The retry
 * button opens a confirmation dialog whose listeners receive the dialog through a Ref holder.
 * Audio playback is stopped when the screen stops or finishes, and the observer registration is
 * dropped in onDestroy.
 */
package com.renranex.roar.ui.activity

import kotlin.jvm.internal.Ref

import android.os.Build
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.adapter.SummonMsgListAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.viewmodule.SummonMsgListViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.CpHelper
import io.rong.imkit.manager.AudioPlayManager
import unnamed.ActivityFlag

/**
 *  "召唤通知" MessageList
 */
@ActivityFlag(false)
class SummonMsgListActivity : KotlinBaseViewModelActivity<SummonMsgListViewModule>(), SwipeRefreshLayout.OnRefreshListener, DataObserver {

    override fun providerVMClass(): Class<SummonMsgListViewModule> = SummonMsgListViewModule::class.java
    override fun getLayoutId(): Int = R.layout.activity_summon_msg_list
    /**
     * Created on first access, so the same adapter instance is bound in initView and reused by
     * later calls.
     */
    internal val adapterLazy by lazy { SummonMsgListAdapter() }


    override fun initImmersionBar() {
        // Bar styling is applied only from API 17 up; older devices keep the default system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_151515)
                    .navigationBarColor(R.color.color_151515)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .fitsSystemWindows(true)
                    .init()
        }
    }

    override fun onResume() {
        super.onResume()

    }

    internal fun showSecConfigure() {
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.setViceContentText("已经响应的小姐姐可以在消息列表查看")
        confirmDialog.setContentText(resources.getString(R.string.retry_summon));
        confirmDialog.setNegativeButtonText("取消")
        confirmDialog.setPositiveButtonText(resources.getString(R.string.retry_summon));
        // Each listener gets its own Ref.ObjectRef, but both hold the same dialog instance.
        confirmDialog.setPositiveButtonClickListener(SummonResetClickListener(this, Ref.ObjectRef<ConfirmDialog>().also { it.element = confirmDialog }))
        confirmDialog.setNegativeButtonClickListener(DismissRefClickListener(Ref.ObjectRef<ConfirmDialog>().also { it.element = confirmDialog }))
        confirmDialog.show()
    }

    fun initActionBar() {
        val titleView = findViewById<TextView>(R.id.activityTitle)
        titleView.text = getString(R.string.waitting_reply)
        findViewById<TextView>(R.id.rightActionBtn).text = resources.getString(R.string.retry_summon)
        findViewById<TextView>(R.id.activityTitle).setTextColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.rightActionBtn).setTextColor(resources.getColor(R.color.color_white_50p))
        findViewById<ImageView>(R.id.mBackBtn)?.setImageResource(R.drawable.icon_white_back)

        findViewById<ImageView>(R.id.mBackBtn).setOnClickListener(SummonMsgCloseListener(this))
        findViewById<TextView>(R.id.rightActionBtn).setOnClickListener(SecConfigureClickListener(this))
    }

    override fun initView() {
        initActionBar()

        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).setOnRefreshListener(this)

        findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycleView).adapter = adapterLazy
        // Inflated against the RecyclerView's parent only for layout params (attach is false); the
        // adapter shows it while the list is empty.
        adapterLazy.setEmptyView(layoutInflater.inflate(R.layout.empty_summon_view_black, findViewById<RecyclerView>(R.id.recycleView).parent as ViewGroup, false))

        // These registrations pair with removeObserver in onDestroy; without it the shared center
        // would keep notifying a destroyed activity.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SUMMON_REPLY_MSG, this);
        adapterLazy.setOnItemChildClickListener(SummonMsgChildClickListener(this))

        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_Calling_GetAnswer())
    }

    override fun initData() {
        // Both observers are bound to this activity's lifecycle and are attached before getDatas
        // starts the first load.
        viewModel.datasLiveData.observe(this, SummonMsgListObserver(this))
        viewModel.datasResetCallLiveData.observe(this, SummonMsgListResetObserver(this))

        viewModel.getDatas()
    }

    override fun onRefresh() {
        // The spinner is hidden at once rather than on result, and load-more is turned off so
        // paging does not run while the list is reloaded.
        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).setRefreshing(false);
        adapterLazy.setEnableLoadMore(false)
        viewModel.getDatas()
    }

    override fun onStop() {
        super.onStop()
        // Stops any voice message still playing when the screen leaves the foreground.
        if (AudioPlayManager.getInstance().isPlaying) {
            AudioPlayManager.getInstance().stopPlay();
        }
    }

    override fun finish() {
        super.finish()
        // Also checked in finish, which can run before onStop is reached.
        if (AudioPlayManager.getInstance().isPlaying) {
            AudioPlayManager.getInstance().stopPlay();
        }
    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            // The safe cast passes null to the helper when the value is not a UserCPRequest.
            CpHelper.showCPRequestTop(value as? Message.UserCPRequest, this)
        } else if (key == IssueKey.ISSUE_KEY_SUMMON_REPLY_MSG) {
            // The reload is delayed by 1000 ms on a Handler bound to the calling thread's looper.
            Handler().postDelayed(SummonRefreshRunnable(this), 1000L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addObserver calls made in initView.
        ObserverCenter.getInstance().removeObserver(this)
    }

}
