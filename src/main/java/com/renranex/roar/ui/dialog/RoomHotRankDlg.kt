/*
 * Shows a bottom-sheet DialogFragment with two swipeable real-time ranking pages for the current
 * room, one for multi-person party rooms and one for single-person live rooms, under a sliding tab
 * bar. showDialog creates it with a starting page. onCreateView inflates the layout and fixes the
 * height at 80% of the real screen height. onViewCreated builds both ranking fragments and wires
 * up the pager and tabs, and onStart applies the window size. While its view exists, the dialog
 * listens to ObserverCenter and dismisses itself when the close-rank issue is posted.
 */
package com.renranex.roar.ui.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingScaleTabLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.live.fragment.RealTimeRoomRankFragment
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

class RoomHotRankDlg : DialogFragment(), DataObserver, View.OnClickListener {

    private var headPic: RoundImageView? = null
    private var tabLayout: SlidingScaleTabLayout? = null
    private var viewPager: ViewPager? = null
    private var fragments: MutableList<Fragment> = mutableListOf()
    private lateinit var pagerAdapter: RankPagerAdapter
    /**
     * Tab titles are indexed by page position, so their order must match the order in which
     * initView adds fragments.
     */
    var title = arrayOf("派对实时榜", "直播实时榜")
    private var dialogHeight = 0
    /**
     * The page selected when the pager is first set up; only showDialog sets it, before the dialog
     * is shown.
     */
    private var currentItem = 0

    private var mView: View? = null

    companion object {

        fun showDialog(fm: FragmentManager?, currentItem: Int) {
            val dlg = RoomHotRankDlg().apply {
                this.currentItem = currentItem
            }
            // fm must not be null, or the !! throws a NullPointerException.
            dlg.show(fm!!, "RoomHotRankDlg")
            VdsAgent.showDialogFragment(dlg, fm, "RoomHotRankDlg")
        }
    }

    private fun initDataView() {
        pagerAdapter = RankPagerAdapter(childFragmentManager)
        viewPager?.adapter = pagerAdapter
        tabLayout?.setViewPager(viewPager)
        viewPager?.offscreenPageLimit = 1
        viewPager?.currentItem = currentItem
    }

    private fun initView() {
        // The dialog registers for two issue keys, but onDataChanged reacts only to the close-rank
        // key.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_OPEN_MSG_OPER_PANEL, this)
        headPic = mView?.findViewById(R.id.head_pic)
        viewPager = mView?.findViewById(R.id.mViewPager)
        tabLayout = mView?.findViewById(R.id.mTabLayout)

        // Both pages use the room ID held in RoomStateHolder at view creation time.
        fragments.add(RealTimeRoomRankFragment.getInstance("GUILD_MANY_PEOPLE_ROOM", RoomStateHolder.currRoomID))
        fragments.add(RealTimeRoomRankFragment.getInstance("GUILD_SINGLE_PEOPLE_ROOM", RoomStateHolder.currRoomID))

        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CLOSE_REAL_TIME_RANK_DIALOG, this)
        initDataView()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogAttributeHelper.setBottomDialogFragmentStyle(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.hot_rank_dlg, container, false)
        // For example, a real screen height of 2400 px gives 1920 px, which onStart later applies
        // as the window height.
        dialogHeight = (ScreenUtil.getScreenRealHeight() * 0.8).toInt()
        return mView
    }

    override fun onDataChanged(issue: IssueKey, data: Any) {
        if (IssueKey.ISSUE_KEY_CLOSE_REAL_TIME_RANK_DIALOG == issue) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here means no close notification reaches the dialog after its view is
        // gone.
        ObserverCenter.getInstance().removeObserver(this)
    }


    override fun onStart() {
        super.onStart()
        dialog?.apply { DialogAttributeHelper.setBottomDialogAttribute(this) }
        dialog?.window?.apply {
            setBackgroundDrawable(resources.getDrawable(R.drawable.bottom_dialog_bg))
            val dm = DisplayMetrics()
            if (activity != null) {
                val windowManager = activity!!.windowManager
                if (windowManager != null) {
                    windowManager.defaultDisplay.getMetrics(dm)

                    // The window is full width (-1 is MATCH_PARENT), uses the precomputed height
                    // and has no background dimming.
                    val lp = attributes
                    lp.dimAmount = 0f
                    lp.width = -1
                    lp.height = dialogHeight
                    attributes = lp
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
    }

    inner class RankPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            // The page count follows the fragments list, which initView fills with two entries.
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Each position reads the title array, so positions beyond its two entries would
            // throw.
            return title[position]
        }
    }

}
