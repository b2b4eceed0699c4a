/*
 * Shows new-user guide tips. It first hides four guide views, then reads tip text and a new-user
 * flag from the arguments to choose which tip sequence the UserGuideModule view model starts.
 * View-model LiveData events reach observer classes bound to this fragment. The public, mic and
 * gift tips are placed using static positions published by the title and bottom-bar fragments.
 * While the view exists, the fragment also listens on ObserverCenter for a love-match guide value.
 */
package com.renranex.roar.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.jchat.DipUtils
import com.renranex.roar.ui.live.fragment.LiveRoomBottomOperFragment
import com.renranex.roar.ui.live.fragment.LiveRoomTitleFragment
import com.renranex.roar.ui.viewmodule.UserGuideModule
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.ScreenUtil

class UserGuideFragment : BaseViewModelFragment<UserGuideModule>(),
    ParentVisibleListener,
    DataObserver {

    /**
     * setData reads this from the arguments, and it is copied into newUserThinsTips when it is not
     * empty.
     */
    private var tipsText: String? = null
    /**
     * This is null only when there is no arguments bundle; a bundle without the key gives false.
     */
    private var newUserFlag: Boolean? = null
    companion object {
        @JvmStatic
        val NEW_USER_ACTIONS_TIPS = "new_user_actions_tips"
        @JvmStatic
        val NEW_USER_GUIDS_TIPS = "new_user_guids_tips"
    }
    /**
     * Holds the last Int received for ISSUE_KEY_SHOW_LOVE_MATCH_GUID_WITH_NEWUSER_GUID; a value
     * that is not an Int is stored as null.
     */
    var loveMatchGuid:Int?=null

    override fun initData() {
        // Each observer uses this fragment as its lifecycle owner, so it fires only while the
        // fragment is started and is removed when the fragment is destroyed.
        viewModel.publicShowEvent.observe(this, UserGuideTipObserver(this))
        viewModel.guideSndMsgEvent.observe(this, GuideSndMsgObserver(this))
        viewModel.guideJoinMic.observe(this, GuideJoinMicObserver(this))
        viewModel.guideSndGiftEvent.observe(this, GuideVisibilityObserver(this))
        //新手
        viewModel.newUserTaskTips.observe(this,UserGuideFlagObserver(this) )

        viewModel.noviceTaskFinishStatusResultMutableLiveData.observe(this, UserTaskProgressObserver(this))
        viewModel.showTipsComplete.observe(this, GuideObserver(this))
    }
    override fun initView() {
        // This registration is paired with removeObserver in onDestroyView.
        ObserverCenter.getInstance().addObserver(
            IssueKey.ISSUE_KEY_SHOW_LOVE_MATCH_GUID_WITH_NEWUSER_GUID,
            this
        )
        // All four guide views start hidden before setData chooses which sequence to start.
        requireView().findViewById<TextView>(R.id.guidePublicTips).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.guideSndMsg).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.guideJoinMic).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.guideSndGift).visibility = View.GONE
        // setData calls requireView, so it must run after the view exists.
        setData(arguments)
    }

    override fun onDataChanged(key: IssueKey?, obj: Any?) {
        if ( IssueKey.ISSUE_KEY_SHOW_LOVE_MATCH_GUID_WITH_NEWUSER_GUID == key){
            loveMatchGuid = obj as? Int
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering stops ObserverCenter from calling into this fragment once it has no view.
        ObserverCenter.getInstance().removeObserver(this)
    }
    override fun getLayoutId()=com.draridex.hwpeiyuyin.R.layout.layout_user_guide

    override fun onParentVisible(visible: Boolean) {}

    override fun providerVMClass(): Class<UserGuideModule> {
        return UserGuideModule::class.java
    }

    fun setData(data: Bundle?) {
        if (data ==null){
        }else{
            tipsText = data.getString(NEW_USER_ACTIONS_TIPS)
            newUserFlag = data.getBoolean(NEW_USER_GUIDS_TIPS,false)
        }

        // Flag and text together set the text and show all tips; the flag alone shows the guide
        // tips; the text alone sets the text and shows the task tips; with neither, no tips start.
        if (newUserFlag == true && !TextUtils.isEmpty(tipsText)){
            if (!TextUtils.isEmpty(tipsText)) requireView().findViewById<TextView>(R.id.newUserThinsTips).text =tipsText
            viewModel.showAllTips()
        }else if(newUserFlag == true) {
            viewModel.directShowNewUserGuideTips()
        }else if(!TextUtils.isEmpty(tipsText)){
            if (!TextUtils.isEmpty(tipsText)) requireView().findViewById<TextView>(R.id.newUserThinsTips).text =tipsText
            viewModel.directShowNewUserTaskTips()
        }

        // A static position of zero counts as not yet known, so the tip stays where the layout
        // puts it.
        if (LiveRoomTitleFragment.noteLocationX != 0) {
            val publicTipsParams: RelativeLayout.LayoutParams? = requireView().findViewById<TextView>(R.id.guidePublicTips).layoutParams as? RelativeLayout.LayoutParams
            requireView().findViewById<TextView>(R.id.guidePublicTips).measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            publicTipsParams?.marginStart = LiveRoomTitleFragment.noteLocationX
            // This top margin puts the tip 36dp below the status bar.
            publicTipsParams?.topMargin = DipUtils.getStatusBarHeight(context) + DipUtils.dip2px(36f)
            if (publicTipsParams != null) {
                requireView().findViewById<TextView>(R.id.guidePublicTips).setLayoutParams(publicTipsParams)
            }
        }
        if (LiveRoomBottomOperFragment.sMicIconPosition != 0) {
            val joinMicParams: RelativeLayout.LayoutParams? = requireView().findViewById<LinearLayout>(R.id.guideJoinMic).layoutParams as? RelativeLayout.LayoutParams
            requireView().findViewById<LinearLayout>(R.id.guideJoinMic).measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // The tip's centre sits 20dp past the mic icon position: with position 300, dp2px(20)
            // of 60 and width 200, marginStart is 300 + 60 - 100 = 260. The !! throws if the
            // params are not RelativeLayout params.
            joinMicParams?.marginStart = LiveRoomBottomOperFragment.sMicIconPosition + ScreenUtil.dp2px(20) - joinMicParams?.width!!/2
            if (joinMicParams != null) {
                requireView().findViewById<LinearLayout>(R.id.guideJoinMic).setLayoutParams(joinMicParams)
            }
        }
        if (LiveRoomBottomOperFragment.sGiftIconPosition != 0) {
            val giftParams: RelativeLayout.LayoutParams? = requireView().findViewById<LinearLayout>(R.id.guideSndGift).layoutParams as? RelativeLayout.LayoutParams
            requireView().findViewById<LinearLayout>(R.id.guideSndGift).measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // The gift tip uses the same centring with a 15dp offset: position 500, dp2px(15) of
            // 45 and width 120 give 500 + 45 - 60 = 485.
            giftParams?.marginStart = LiveRoomBottomOperFragment.sGiftIconPosition + ScreenUtil.dp2px(15) - giftParams?.width!!/2
            if (giftParams != null) {
                requireView().findViewById<LinearLayout>(R.id.guideSndGift).setLayoutParams(giftParams)
            }
        }
    }
}
