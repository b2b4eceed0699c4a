/*
 * Shows the guideUnMuteMic view only when the fragment's arguments carry true under the
 * UNMUTE_GUIDS_SHOW_TIPS_FLAG key, and queues hideRunnable on that view to run getTEN_MINUTE()
 * milliseconds later. onSkipRoom hides the view and removes any queued hideRunnable, and
 * onDestroyView unregisters the fragment from ObserverCenter.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.UserGuideModule
import com.renranex.roar.utils.ParentVisibleListener
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.layout_show_unmute_guide.*

class ShowUnMuteGuideFragment : BaseViewModelFragment<UserGuideModule>(), ParentVisibleListener, DataObserver {
    // Kept in one field so the instance posted by showUnMuteGuide is the same one onSkipRoom
    // removes.
    private val hideRunnable = HideUnMuteGuideRunnable(this)

    override fun getLayoutId(): Int {
        return R.layout.layout_show_unmute_guide
    }

    override fun initData() {
    }

    override fun initView() {
        // Starts hidden, so missing arguments leave the view hidden.
        guideUnMuteMic.visibility = View.GONE
        VdsAgent.onSetViewVisibility(guideUnMuteMic, View.GONE)
        arguments?.let {
            // A missing or non-Boolean value turns into null and keeps the view hidden.
            val showTipsFlag = it.get("UNMUTE_GUIDS_SHOW_TIPS_FLAG")
            showUnMuteGuide(showTipsFlag as? Boolean)

        }

    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onParentVisible(visible: Boolean) {
    }

    fun onSkipRoom() {
        guideUnMuteMic?.let {
            it.visibility = View.GONE
            VdsAgent.onSetViewVisibility(it, View.GONE)
        }
        guideUnMuteMic?.removeCallbacks(hideRunnable)
    }

    override fun providerVMClass(): Class<UserGuideModule>? {
        return UserGuideModule::class.java
    }

    @Suppress("unused")
    fun showUnMuteGuide(show: Boolean?) {

        if (show == true) {

            guideUnMuteMic?.let {
                it.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(it, View.VISIBLE)
            }
            // Every true call posts the runnable again; removeCallbacks in onSkipRoom drops all
            // queued posts of it.
            guideUnMuteMic?.postDelayed(hideRunnable, getTEN_MINUTE())

        } else {
            guideUnMuteMic?.let {
                it.visibility = View.GONE
                VdsAgent.onSetViewVisibility(it, View.GONE)
            }
        }

    }

    companion object {
        /**
         * 10000 ms, returned by getTEN_MINUTE as the hide delay.
         */
        private var delayMillis: Long = 10000
        fun getTEN_MINUTE() = delayMillis
        private var unmuteFlagKey = "UNMUTE_GUIDS_SHOW_TIPS_FLAG"
        @JvmStatic
        fun getUNMUTE_GUIDS_SHOW_TIPS_FLAG() = unmuteFlagKey
    }

}
