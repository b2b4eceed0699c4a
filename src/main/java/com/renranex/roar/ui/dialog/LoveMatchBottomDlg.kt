/*
 * Bottom dialog fragment that shows candidate users while a love match is pending and closes
 * itself once a match is found. onViewCreated calls initView, which registers for three
 * ObserverCenter issues, asks the activity-scoped SummonViewModule for users, schedules
 * LoveMatchUserRunnable and wires the carousel. Results arrive through onDataChanged: user lists
 * go to checkUsers, a match result either fills the fixed avatar slots or is inserted into the
 * carousel, and a dismiss issue closes the dialog. The observer is removed in onDestroyView, and
 * the dialog also dismisses itself whenever it pauses.
 */
package com.renranex.roar.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.leochuan.AutoPlayRecyclerView
import com.leochuan.CarouselLayoutManager
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.LoveMatchData
import com.renranex.roar.entity.LoveUserData
import com.renranex.roar.ui.jchat.DipUtils
import com.renranex.roar.ui.viewmodule.SummonViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

/**
 * 连麦匹配Dlg
 */
class LoveMatchBottomDlg : DialogFragment(), DataObserver {
    /**
     * Created only when still null in initListView, so it is kept if the view is recreated;
     * onDataChanged reads its current position when inserting a match.
     */
    private var layoutManager: CarouselLayoutManager? = null
    var adapter: LoveMatchAdapter? = null
    /**
     * Obtained from the hosting activity, so the same SummonViewModule instance is shared with
     * that activity and its other fragments.
     */
    internal var viewMode: SummonViewModule? = null
    var loveMatchData: LoveMatchData? = null
    private var mView: View? = null

    companion object {
        /**
         * Stores data and isNewData in the arguments under love_match_data and is_new_data, shows
         * the dialog with the Love_Match_dialog tag and returns the instance.
         */
        fun showDlg(fragmentManager: FragmentManager, data: LoveMatchData?, isNewData: Boolean = false): LoveMatchBottomDlg {
            val dialog = LoveMatchBottomDlg()
            val b = Bundle()
            b.putSerializable("love_match_data", data)
            b.putSerializable("is_new_data", isNewData)
            dialog.arguments = b
            dialog.show(fragmentManager, "Love_Match_dialog")
            return dialog
        }
    }

    /**
     * Uses commitAllowingStateLoss instead of the default commit, so showing after the host has
     * saved its state does not throw IllegalStateException.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Captured in onAttach; used for string lookups and to build LoveMatchSuccessDialog.
     */
    internal var mContext: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogAttributeHelper.setBottomDialogFragmentStyle(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.love_match_bottom_dlg, container, false)
        return mView
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling the dialog is tracked as the loveMatchCancel analytics event.
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.loveMatchCancel)
    }

    override fun onStart() {
        super.onStart()
        // dialog can be null, so the bottom window attributes are applied only when one exists.
        dialog?.let {
            DialogAttributeHelper.setBottomDialogAttribute(it)
        }
    }

    override fun onAttach(context: Context) {
        this.mContext = context
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes this observer from ObserverCenter, where initView registered it.
        ObserverCenter.instance.removeObserver(this)
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on every pause means this dialog never survives the host going to the
        // background.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        // The cast requires context to be a FragmentActivity and throws otherwise.
        viewMode = ViewModelProviders.of(context as FragmentActivity).get(SummonViewModule::class.java)
        ObserverCenter.instance.addObserver(IssueKey.ISSUE_GET_MATCH_USES, this)
        ObserverCenter.instance.addObserver(IssueKey.ISSUE_LOVE_MATCH_RESULT, this)
        ObserverCenter.instance.addObserver(IssueKey.ISSUE_LOVE_MATCH_DIALOG_DISMISS, this)

        // Requests users now and again through LoveMatchUserRunnable three seconds later; lists
        // come back as ISSUE_GET_MATCH_USES.
        viewMode?.getLoveMatchUsers()
        Handler().postDelayed(LoveMatchUserRunnable(this), 3000)

        initListView()

        view?.findViewById<Button>(R.id.btnCancel)?.setOnClickListener(LoveMatchCancelListener(this))
    }

    /**
     * Chooses the layout by list size: more than three users go to the carousel; one to three fill
     * fixed slots, first in the center, second on the left, third on the right. For example, a
     * list of two sets center and left and leaves the right slot untouched. An empty list only
     * shows the default layout, and null changes nothing.
     */
    private fun checkUsers(list: List<LoveUserData>?) {
        if (list != null) {
            if (list.size > 3) {
                view?.findViewById<ViewGroup>(R.id.matchRecyclerView)?.visibility = View.VISIBLE
                view?.findViewById<RelativeLayout>(R.id.userDefaultLayout)?.visibility = View.GONE
                adapter?.setData(list)
                adapter?.notifyDataSetChanged()
            } else {
                view?.findViewById<ViewGroup>(R.id.matchRecyclerView)?.visibility = View.GONE
                view?.findViewById<RelativeLayout>(R.id.userDefaultLayout)?.visibility = View.VISIBLE
                if (list.isNotEmpty()) {
                    var user = list[0]
                    ImageRequestUtils.requestImage(view?.findViewById(R.id.ivAvatarCenter), user.avatar, R.drawable.icon_default_user_cover)
                    setSex(view?.findViewById(R.id.ivAvatarCenter), view?.findViewById(R.id.ivGenderCenter), user.sex)
                    if (list.size == 2) {
                        user = list[1]
                        ImageRequestUtils.requestImage(view?.findViewById(R.id.ivAvatarLeft), user.avatar, R.drawable.icon_default_user_cover)
                        setSex(view?.findViewById(R.id.ivAvatarLeft), view?.findViewById(R.id.ivGenderLeft), user.sex)
                    } else if (list.size == 3) {
                        user = list[1]
                        ImageRequestUtils.requestImage(view?.findViewById(R.id.ivAvatarLeft), user.avatar, R.drawable.icon_default_user_cover)
                        setSex(view?.findViewById(R.id.ivAvatarLeft), view?.findViewById(R.id.ivGenderLeft), user.sex)
                        user = list[2]
                        ImageRequestUtils.requestImage(view?.findViewById(R.id.ivAvatarRight), user.avatar, R.drawable.icon_default_user_cover)
                        setSex(view?.findViewById(R.id.ivAvatarRight), view?.findViewById(R.id.ivGenderRight), user.sex)
                    }
                }
            }
        }
    }

    /**
     * 配置ListView控件
     */
    @SuppressLint("CheckResult")
    private fun initListView() {
        // context!! throws if the fragment is detached; this runs from initView during
        // onViewCreated.
        adapter = LoveMatchAdapter(context!!)
        if (layoutManager == null) {
            // Item spacing is 20dp converted to pixels.
            val distance = DipUtils.dip2px(20f)
            layoutManager = CarouselLayoutManager(context, distance)
        }
        // At most three items are visible and side items shrink down to 45% scale.
        layoutManager?.setMaxVisibleItemCount(3);
        layoutManager?.setMinScale(0.45f);
        layoutManager?.setMoveSpeed(1f);
        layoutManager?.getInfinite();
        view?.findViewById<RecyclerView>(R.id.matchRecyclerView)?.adapter = adapter
        view?.findViewById<AutoPlayRecyclerView>(R.id.matchRecyclerView)?.setLayoutManager(layoutManager)
        var data: ArrayList<LoveUserData> = ArrayList()
        // PageChangeListener closes this dialog when a matched item becomes the selected page.
        layoutManager?.setOnPageChangeListener(PageChangeListener(this))
    }

    /**
     * Does nothing when no context has been attached.
     */
    internal fun showSuccessDlg(data: LoveUserData) {
        mContext?.let {
            val dlgMatchSuccess = LoveMatchSuccessDialog(it)
            dlgMatchSuccess.data = data
            dlgMatchSuccess.show()
        }
    }

    override fun onDataChanged(id: IssueKey, data: Any?) {
        when (id) {
            IssueKey.ISSUE_GET_MATCH_USES -> {
                // A payload of the wrong type fails the safe cast and is ignored.
                val matchUsers = data as? LoveMatchData
                if (matchUsers != null) {
                    checkUsers(matchUsers.users)
                }
            }
            IssueKey.ISSUE_LOVE_MATCH_RESULT -> {
                // Match results arriving while the dialog is not visible are dropped.
                if (!isVisible) {
                    return
                }

                val loveUser = data as? LoveUserData

                if (loveUser != null) {
                    // A gone carousel means the fixed-slot layout is showing, so the matched user
                    // replaces the center slot, the success dialog opens and this dialog closes;
                    // otherwise the user is inserted at the carousel's current position, or 0
                    // without a layout manager, and autoplay starts.
                    if (view?.findViewById<ViewGroup>(R.id.matchRecyclerView)?.visibility == View.GONE) {
                        ImageRequestUtils.requestImage(view?.findViewById(R.id.ivAvatarCenter), loveUser.avatar, R.drawable.icon_default_user_cover)
                        setSex(view?.findViewById(R.id.ivAvatarCenter),view?.findViewById(R.id.ivGenderCenter), loveUser.sex)
                        view?.findViewById<TextView>(R.id.tvMatchState)?.text = mContext?.getString(R.string.match_success, loveUser.nickname)

                        showSuccessDlg(loveUser)
                        this.dismissAllowingStateLoss()
                    }
                    else {
                        adapter?.insertData(data as LoveUserData, if (layoutManager == null) 0 else layoutManager!!.getCurrentPosition())
                        view?.findViewById<AutoPlayRecyclerView>(R.id.matchRecyclerView)?.start()
                    }
                }
            }
            IssueKey.ISSUE_LOVE_MATCH_DIALOG_DISMISS -> {
                // A dismiss request only closes the dialog while it is visible.
                if (isVisible) {
                    this.dismissAllowingStateLoss()
                }
            }
            else -> {}
        }
    }

    /**
     * Sex 1 gets the male icon and one border color; every other value gets the female icon and
     * the other color. Either view may be null, and then it is left alone.
     */
    fun setSex (avatar: RoundImageView?, gender: ImageView?, sex: Int) {
        if (sex == 1) {
            gender?.setImageResource(R.drawable.icon_love_math_male)
            avatar?.setBorderColor(ColorStateList.valueOf(Color.parseColor("#FF9DB0FE")))
        }
        else {
            gender?.setImageResource(R.drawable.icon_love_math_female)
            avatar?.setBorderColor(ColorStateList.valueOf(Color.parseColor("#FFFF94B5")))
        }
    }
}
