/*
 * Shows the daily task entry from daily_task_view and keeps its status current by requesting the
 * user center data once at construction and again on every ISSUE_REFRESH_TASK_STATUS event. Each
 * response goes to a TaskRedDotCallback that is given this view. Clicks on dailyTaskLayout go to
 * NoviceTaskClickListener.
 */
package com.renranex.roar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.result.NoviceRechargeGiftPackageResult
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

class DailyTaskView constructor(mContext: Context,set: AttributeSet? = null) : LinearLayout(mContext,set), DataObserver{
    internal var inflate: View? = null

    init {
         // With attachToRoot true the inflater returns the root, so inflate refers to this layout
         // itself.
         inflate = LayoutInflater.from(mContext).inflate(R.layout.daily_task_view,this,true)
        inflate?.let {
            it.findViewById<RelativeLayout>(R.id.dailyTaskLayout)?.let {
                it.setOnClickListener(NoviceTaskClickListener)
            }
        }
        initView()

        // Registered in the constructor, removed on detach and registered again on attach.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_REFRESH_TASK_STATUS,this)
    }
    private fun initView(){
        updateStatus()
    }

    /**
     * Each call enqueues a new asynchronous request; nothing here cancels or merges earlier ones.
     */
    fun updateStatus() {
        UserServiceRepository.instance.getUserCenter(null, UserHelper.getAccessToken())
                .enqueue(TaskRedDotCallback(this))
    }

    /**
     * A null key or any other key is ignored.
     */
    override fun onDataChanged(key: IssueKey?, o: Any?) {
        key?.let {
            when (key) {
                IssueKey.ISSUE_REFRESH_TASK_STATUS -> {
                    updateStatus()
                }
                else -> {
                }
            }
        }
    }
    interface DailyTaskClickListener{
        fun onClick(v:View)
        fun onInvalidValue()
    }
    private var clickListener: DailyTaskClickListener? = null
    fun setClickListener(listener: DailyTaskClickListener) {
        this.clickListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps a single registration when the view is attached after the
        // constructor has already registered it.
        ObserverCenter.getInstance().removeObserver(this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_REFRESH_TASK_STATUS,this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ObserverCenter.getInstance().removeObserver(this)
    }

    fun showNoviceGiftPackageDlg(source :String) {
    }

    fun setResult(result: NoviceRechargeGiftPackageResult) {
    }

}
