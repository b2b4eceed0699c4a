/*
 * Hosts a two-page tab screen, with the message page at index 0 and the friend page at index 1,
 * and wires both to a view pager and tab strip in initData. Each onResume checks again whether
 * notifications are enabled and shows or hides a banner that leads to the app's notification
 * settings, unless the user has closed it. Visibility changes from onResume, onStop and
 * setUserVisibleHint are passed on to the friend page. The fragment registers with ObserverCenter
 * in initData and unregisters in onDestroy, and it switches to the friend page whenever the
 * friend-switch issue is published.
 */
package com.renranex.roar.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.MessageViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.NotificationUtils
import com.renranex.roar.utils.UserHelper
import io.rong.imkit.fragment.ConversationListFragment
import io.rong.imlib.model.Conversation
import kotlinx.android.synthetic.main.message_layout.*

class MessageFragment : BaseViewModelFragment<MessageViewModule>() , DataObserver{
    // Set once the user closes the banner and never reset here, so for the rest of this fragment
    // instance onResume keeps the banner hidden even while notifications stay off.
    internal var notifyCloseFlag = false
    // Titles are read by position, so their order must match the order in which initData adds
    // pages to fragments.
    private val tabTitles = arrayOf("消息", "好友")
    private val fragments = ArrayList<Fragment>()
    private val msgFragment by lazy {
        MsgRongIMFragment.getInstance(0)
    }

    // Lazy, so the page is created on first access; onResume, onStop and setUserVisibleHint all
    // touch it and may create it before initData adds it to the pager.
    private val frdFragment by lazy {
        FrdFragment.getInstance(1)
    }

    override fun getLayoutId(): Int {
        return com.draridex.hwpeiyuyin.R.layout.message_layout
    }

    override fun initView() {

    }

    override fun providerVMClass(): Class<MessageViewModule>? = MessageViewModule::class.java

    private fun initNotifySettingView(){
        // The banner shows only when notifications are off and the user has not dismissed it;
        // otherwise it is hidden, so a user who turns notifications on and comes back sees it
        // vanish on the next onResume.
        if(!notifyCloseFlag && !NotificationUtils.isNotifyEnabled(activity)){
            notifySettingLayout.visibility = View.VISIBLE
            goOpenNotifySetting.setOnClickListener {
                AbstractGrowingIO.getInstance().setGeoLocation(0.0, 0.0);
                // The package name is sent under both the platform extra key and the plain
                // app_package key, together with app_uid; any exception from building or starting
                // the intent is swallowed, so a tap that finds no settings screen does nothing.
                try {
                    //跳转到App通知设置页面，去打开App通知权限
                    val intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity!!.packageName)

                    intent.putExtra("app_package", activity!!.packageName)
                    intent.putExtra("app_uid", activity!!.applicationInfo.uid)

                    Log.e("this", "${Build.VERSION.SDK_INT}")
                    startActivity(intent)
                } catch (e: Exception) {

                }
            }

            // Tapping anywhere on the banner opens the same settings screen as the button.
            notifySettingLayout.setOnClickListener {
                try {
                    //跳转到App通知设置页面，去打开App通知权限
                    val intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity!!.packageName)

                    intent.putExtra("app_package", activity!!.packageName)
                    intent.putExtra("app_uid", activity!!.applicationInfo.uid)

                    Log.e("this", "${Build.VERSION.SDK_INT}")
                    startActivity(intent)
                } catch (e: Exception) {

                }
            }

            closeBtn.setOnClickListener {
                notifyCloseFlag = true
                notifySettingLayout.visibility = View.GONE
            }

        }else{
            notifySettingLayout.visibility = View.GONE
        }
    }

    // Selects page 1, the friend page, then asks that page to open its own sub-tab at the given
    // position.
    fun gotofriendTab(position:Int){
        mViewPager?.currentItem = 1
        frdFragment?.gotoTab(position)
    }

    override fun initData() {
        val conversationListFragment = ConversationListFragment()
        val uri = Uri.parse("rong://" + RoarBaseApplication.getApplication().packageName).buildUpon().
                appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .build()
        conversationListFragment.setUri(uri)

        // Pages go in at indices 0 and 1, matching tabTitles and the index that gotofriendTab and
        // onDataChanged select.
        fragments.add(msgFragment)
        fragments.add(frdFragment)
        mViewPager?.adapter = TabPagerAdapter(childFragmentManager)
        // With only two pages, a limit of 2 keeps both pages alive while switching between them.
        mViewPager?.offscreenPageLimit = 2
        mTabLayout?.setViewPager(mViewPager)
        mViewPager?.currentItem = 0
        mViewPager?.setScroll(false)
        // Paired with removeObserver in onDestroy, so switch requests stop reaching this fragment
        // once it is destroyed.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SWITCH_TO_FRD,this)
    }

    override fun onDataChanged(issueKey: IssueKey, value: Any?) {
        if(issueKey == IssueKey.ISSUE_SWITCH_TO_FRD){
            mViewPager?.currentItem = 1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onResume() {
        super.onResume()
        frdFragment.onParentVisible(true)
        initNotifySettingView()
    }

    override fun onStop() {
        super.onStop()
        frdFragment.onParentVisible(false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The message-list event is tracked when the pager does not exist yet or shows page 0;
        // with the pager on page 1 nothing is tracked. Visibility is passed to the friend page
        // either way.
        if(isVisibleToUser) {
            if (mViewPager == null || mViewPager!!.currentItem != 0) {
                if (mViewPager?.currentItem == null) {
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.f_MessageList)
                }
            } else {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.f_MessageList)
            }
        }
        frdFragment.onParentVisible(isVisibleToUser)
    }

    fun showTopView(){
        // Without stored user info the avatar view is left untouched.
        val userInfo = UserHelper.getUserInfo()
        if(userInfo != null){
            ImageRequestUtils.requestImage(mIconAvatar, userInfo.avatar,com.draridex.hwpeiyuyin.R.drawable.default_user_bg)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class TabPagerAdapter(fm: FragmentManager) : androidx.fragment.app.FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemPosition(`object`: Any): Int {
            return (`object` as View).tag as Int
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }
    }
}
