/*
 * Shows a bottom-anchored dialog whose ViewPager and tab bar page through a message list and an
 * online list, plus a third summon page when the user info has isWelcome_user set. onCreateView
 * inflates the layout and fixes the height. onViewCreated builds the page list, attaches the
 * adapter and tabs, registers for the dismiss issue and installs a RongIM conversation-list
 * listener. onStart then sizes and places the window. onDestroyView removes the observer and
 * clears the RongIM listener.
 */
package com.renranex.roar.ui.dialog

import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingScaleTabLayout
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.fragment.DlgMsgRongIMFragment
import com.renranex.roar.fragment.RoomOnlineFragment
import com.renranex.roar.fragment.RoomSummonListFragment
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import io.rong.imkit.RongIM
import io.rong.imkit.model.UIConversation

class RoomImDialog : DialogFragment(), DataObserver, View.OnClickListener {

    private var mView: View? = null
    private var tabLayout: SlidingScaleTabLayout? = null
    private var viewPager: ViewPager? = null
    /**
     * Set in onCreateView to 60% of the real screen height and read in onStart; a 2000 px screen
     * gives 1200.
     */
    private var dialogHeight = 0
    /**
     * Page order; the adapter reads pages by index, so position i here must match title[i].
     */
    private val mFragmentList = arrayListOf<Fragment>()
    private val msgFragment: DlgMsgRongIMFragment by lazy { DlgMsgRongIMFragment() }
    private val onlineFragment: RoomOnlineFragment by lazy { RoomOnlineFragment() }
    private val mSummonListFragment: RoomSummonListFragment by lazy { RoomSummonListFragment() }

    /**
     * getPageTitle indexes this directly, so it needs at least as many entries as mFragmentList;
     * initView swaps in a three-entry array when the summon page is added.
     */
    internal var title = arrayOf("私信", "在线好友")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.room_im_dlg, container, false)
        dialogHeight = (ScreenUtil.getScreenRealHeight() * 0.6).toInt()
        return mView
    }

    private fun initDataView() {
        // Paired with removeObserver in onDestroyView, so the registration lasts only while the
        // view exists.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_DISMISS_ROOMIM_DLG, this)
        // Uses childFragmentManager so the page fragments belong to this dialog, not to the host
        // activity.
        viewPager?.adapter = TabPagerAdapter(childFragmentManager, mFragmentList)
        tabLayout?.setViewPager(viewPager)
        // A limit of 2 keeps up to two pages on each side of the current one alive, so with two or
        // three pages every page stays instantiated.
        viewPager?.offscreenPageLimit = 2
        viewPager?.currentItem = 0
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    private fun initView() {
        viewPager = mView?.findViewById(R.id.mViewPager)
        tabLayout = mView?.findViewById(R.id.mTabLayout)
        // The lazy fragments are the same instances each time, so clearing first keeps them from
        // being added twice when the view is rebuilt.
        mFragmentList.clear()
        mFragmentList.add(msgFragment)
        mFragmentList.add(onlineFragment)
        val userInfo = UserHelper.getUserInfo()
        if (userInfo != null && userInfo.isWelcome_user) {
            title = arrayOf("私信", "在线好友", "正在召唤")
            mFragmentList.add(mSummonListFragment)
        }
        initDataView()
        RongIM.setConversationListBehaviorListener(ConversationListListener(this))
        // The stored tab index is applied once, then reset to 0, so later openings start on the
        // first tab unless it is set again.
        tabLayout?.currentTab = RoomStateHolder.getRoomImDigTab()
        RoomStateHolder.setRoomImDigTab(0)
    }

    /**
     * Only ISSUE_DISMISS_ROOMIM_DLG has an effect; the state-loss variant lets it close even after
     * state has been saved.
     */
    override fun onDataChanged(issue: IssueKey, obj: Any?) {
        when (issue) {
            IssueKey.ISSUE_DISMISS_ROOMIM_DLG -> {
                dismissAllowingStateLoss()
            }
            else -> {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ObserverCenter.getInstance().removeObserver(this@RoomImDialog)
        RongIM.setConversationListBehaviorListener(null)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied in onStart, after the dialog exists: anchored to the bottom,
        // full width, with the height computed in onCreateView.
        val w = dialog!!.window
        w?.setBackgroundDrawable(resources
                .getDrawable(R.drawable.bottom_dialog_bg))
        val metrics = DisplayMetrics()
        activity?.windowManager?.let {
            it.defaultDisplay.getMetrics(metrics) //获取屏幕分辨率
            val attributes = w?.attributes
            attributes?.gravity = Gravity.BOTTOM
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = dialogHeight
            w?.attributes = attributes
            w?.setWindowAnimations(R.style.mobileGiftDialogWindowAnim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * With both the conversation and its target id present, opens the chat, then after 100 ms
     * passes the unread count to the activity; otherwise it shows a toast. Either way it updates
     * RoomStateHolder and dismisses.
     */
    internal fun startChatFormLive(conversation: UIConversation?, activity: LiveAudioRoomActivity) {
        var targetId: String? = null
        if (conversation != null) {
            targetId = conversation.conversationTargetId
        }
        if ((conversation != null) && (targetId != null)) {
            UserHelper.enterChatFromLive(activity, targetId, conversation.uiConversationTitle)
            Handler().postDelayed({
                activity.setMsgRedVisiable(conversation.unReadMessageCount)
            }, 100)
        } else {
            ToastUtils.showToast("会话错误")
        }
        // Runs in both branches, so the show flag and tab reset happen even when the conversation
        // was invalid.
        RoomStateHolder.setShowRoomImdDlg(true)
        RoomStateHolder.setRoomImDigTab(0)
        this.dismissAllowingStateLoss()
    }

    /**
     * DialogFragment.dismissAllowingStateLoss does not route through dismiss(), so this cleanup
     * runs only on a direct dismiss() call; onDestroyView still clears the RongIM listener.
     */
    override fun dismiss() {
        super.dismiss()
        mFragmentList.clear()
        viewPager?.clearFocus()
        RongIM.setConversationListBehaviorListener(null)
    }



    /**
     * 弹窗Tab页adapter
     */
    private inner class TabPagerAdapter internal constructor(private val fragmetnmanager: FragmentManager, private val vpFragments: List<Fragment>) : FragmentStatePagerAdapter(fragmetnmanager) {
        override fun getCount(): Int {
            return vpFragments.size
        }

        /**
         * Reads the outer mFragmentList rather than vpFragments; the two are the same list
         * instance here.
         */
        override fun getItem(i: Int): Fragment {
            return mFragmentList[i]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return title[position]
        }

        /**
         * POSITION_NONE makes the ViewPager destroy and rebuild every page on
         * notifyDataSetChanged.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            else -> {
            }
        }
    }

    companion object {

        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager) {
            val dialog = RoomImDialog()
            val ft: FragmentTransaction = fragmentManager.beginTransaction()
            ft.add(dialog, "RoomImDialog")
            ft.commitAllowingStateLoss()
        }
    }
}
