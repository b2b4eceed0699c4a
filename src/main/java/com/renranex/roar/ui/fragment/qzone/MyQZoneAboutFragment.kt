/*
 * Shows the "about" part of a user's profile: cars, received gifts, VIP cards, intimacy relations
 * and master/apprentice relations, each in its own list section. initView builds the lists and
 * adapters, initData subscribes to ObserverCenter events, and startObserve attaches LiveData
 * observers to the view model. User data reaches setUserPageInfo from the
 * ISSUE_KEY_USER_DATA_UPDATE event or from outside callers. That method sets the user id, asks the
 * view model to load data, rebuilds the VIP card adapter and fills or hides each section. Nickname
 * and intimacy events open dialogs. Because setUserPageInfo uses requireView and the adapters, it
 * must run after initView and while the view exists.
 */
package com.renranex.roar.ui.fragment.qzone

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R.id
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.CustomIntimacyResult
import com.renranex.roar.result.CustomNickNameResult
import com.renranex.roar.result.MyCarsResult
import com.renranex.roar.result.UserPageResult
import com.renranex.roar.result.VipCardsResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.activity.BannerActivity
import com.renranex.roar.ui.adapter.ApprenticeshipAdapter
import com.renranex.roar.ui.adapter.CarListAdapter
import com.renranex.roar.ui.adapter.GiftListAdapter
import com.renranex.roar.ui.adapter.IntimacyListAdapter
import com.renranex.roar.ui.adapter.VipCardAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.MyQzoneAboutViewModel
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.CustomDialogManager
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.UserScollView
import com.renranex.roar.widget.CustomLoadMoreView
import com.draridex.hwpeiyuyin.R

/**
 * The class implements DataObserver so that ObserverCenter can push nickname, intimacy and
 * user-data events into onDataChanged. It subscribes in initData and unsubscribes in onDestroy.
 */
class MyQZoneAboutFragment() : BaseViewModelFragment<MyQzoneAboutViewModel>(), DataObserver {

    /**
     * A value of 0 means no id is known yet. initView copies the id to the view model only when it
     * is positive.
     */
    var userId: Int = 0
    /**
     * The adapters stay null until initView creates them. Every use goes through ?., so calls made
     * before initView do nothing.
     */
    internal var giftListAdapter: GiftListAdapter? = null
    /**
     * This is recomputed on each setUserPageInfo call. It is true only when the profile id matches
     * the logged-in user's id.
     */
    private var isSelf: Boolean = false
    private var carAdapter: CarListAdapter? = null
    /**
     * setVipCardView replaces this adapter on every setUserPageInfo call. Any reference to an
     * older instance stops being the one attached to the list.
     */
    internal var vipCardAdapter: VipCardAdapter? = null
    internal var intimacyAdapter: IntimacyListAdapter? = null
    private var apprenticeshipAdapter: ApprenticeshipAdapter? = null
    var userSex: String? = null
    var boolean: Boolean = false

    /**
     * The id is stored here so that initView can later pass it to the view model.
     */
    constructor(userId: Int) : this() {
        this.userId = userId
    }

    /**
     * This keeps the fragment, the view model and the intimacy adapter on the same id. It reads
     * viewModel, so it needs the view model to exist.
     */
    fun setUserID(j: Int) {
        userId = j
        viewModel.userId = userId
        intimacyAdapter?.setUserId(userId)
    }

    /**
     * The analytics event is sent each time the page becomes visible to the user. Hiding the page
     * (z false) sends nothing.
     */
    override fun setUserVisibleHint(z: Boolean) {
        super.setUserVisibleHint(z)
        if (z) {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.g_HomePageAbout)
        }
    }

    /**
     * 设置自定义亲密关系
     */
    private fun setCustomIntimacy(result: CustomIntimacyResult) {
        // The chosen relation is sent for the user the dialog was opened for.
        CustomDialogManager.instance.showCustomIntimacyDialog(context, result, IntimacyDialogCallback(this, result))

    }

    /**
     * 设置自定义昵称
     */
    private fun setCustomNickName(result: CustomNickNameResult) {
        // Only an exact 0 blocks the dialog and shows a toast. Any other count, even a negative
        // one, opens the nickname dialog.
        if (result.remainCount == 0) {
            ToastUtils.showToast("今日自定义昵称次数已用完")
        } else {
            CustomDialogManager.instance.showCustomNickNameDialog(context, result, NickNameDialogCallback(this, result))
        }

    }

    /**
     * Requires a live view, because every section is looked up through requireView. onDataChanged
     * checks view != null before calling this method.
     */
    fun setUserPageInfo(result: UserPageResult) {
        isSelf = if (result.id == UserHelper.getUserId()) {
            true
        } else {
            false
        }
        // setUserID must run before loadDatas and setVipCardView, so the load and the new VIP
        // adapter both use the new id.
        setUserID(result.id)
        viewModel.loadDatas()
        // The shadow flag is true only when nobility.shadow_id is true and the profile is not the
        // viewer's own. A null nobility gives false.
        setVipCardView(
            this.isSelf,
            result.nickname,
            result.nobility?.shadow_id == true && UserHelper.getUserId() != result.id
        )
        // Only a null car list hides the section. An empty list keeps it visible, and the count
        // text then shows 0.
        if (result.getCars(0) == null) {
            requireView().findViewById<LinearLayout>(R.id.carLayout).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.carLayout).visibility = View.VISIBLE
        }
        if (result.getCars(0) != null) {
            // For example, three cars passes 3 into the car_count format string.
            requireView().findViewById<TextView>(R.id.tvCarCount).text =
                resources.getString(R.string.car_count, result.getCars(0)?.size)
        }
        carAdapter?.setList(result.getCars(0))
        carAdapter?.notifyDataSetChanged()
        requireView().findViewById<TextView>(R.id.tvGiftCount).text =
            resources.getString(R.string.gift_count, result.receiveGiftCount)
        // The VIP section starts hidden. It is shown only when cards exist and the cached card
        // catalog is present. Without the cache, the count text is still set but the section stays
        // hidden.
        requireView().findViewById<LinearLayout>(R.id.vipCardLayout).visibility = View.GONE
        if (result.room_vip_cards != null && result.room_vip_cards!!.size > 0) {
            requireView().findViewById<TextView>(R.id.tvVipCardCount).text =
                resources.getString(R.string.vip_card_count, result.room_vip_cards!!.size)
            val vipCardsList = CacheManager.getVipCardsList()
            if (vipCardsList != null) {
                // Each card gets its cardInfo from the cached catalog, looked up by vip_card_id,
                // before the adapter binds the list.
                for (roomVipCard in result.room_vip_cards!!) {
                    roomVipCard.cardInfo = vipCardsList.getVipInfoFromId(roomVipCard.vip_card_id)
                }
                if (result.room_vip_cards!!.size > 0) {
                    requireView().findViewById<LinearLayout>(R.id.vipCardLayout).visibility =
                        View.VISIBLE
                    vipCardAdapter?.setRoomVipCardList(result.room_vip_cards!!)
                    vipCardAdapter?.notifyDataSetChanged()
                }
            }
        }

        // A null or empty relation list hides the section. Otherwise the title shows the count;
        // for example, two relations give "亲密关系·2".
        if (result.relationUsers != null && result.relationUsers!!.size > 0) {
            intimacyAdapter?.setIntimacyList(result.relationUsers!!)
            intimacyAdapter?.notifyDataSetChanged()
            requireView().findViewById<LinearLayout>(R.id.intimacyLayout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvIntimacyCount).text =
                "亲密关系·" + result.relationUsers?.size
        } else {
            requireView().findViewById<LinearLayout>(R.id.intimacyLayout).visibility = View.GONE
        }

        // The title count comes from masterApprenticeCnt, not from the list size. The number shown
        // can therefore differ from the number of items in the list.
        if (result.masterApprenticeRelationshipList != null && result.masterApprenticeRelationshipList!!.size > 0) {
            apprenticeshipAdapter?.setNewData(result.masterApprenticeRelationshipList)
            requireView().findViewById<LinearLayout>(R.id.apprenticeshipLayout).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvApprenticeshipCount).text =
                "师徒 ·" + result.masterApprenticeCnt
        } else {
            requireView().findViewById<LinearLayout>(R.id.apprenticeshipLayout).visibility =
                View.GONE
        }
    }


    /**
     * A new adapter is built on every call, with the nickname, the flags and the current userId
     * fixed at construction. That is why the caller sets the id first.
     */
    private fun setVipCardView(isSelf: Boolean, nickName: String, shadowIDFlag: Boolean) {
        vipCardAdapter = VipCardAdapter(isSelf, nickName, userId, shadowIDFlag)
        vipCardAdapter?.vipCardInterface = VipCardCallback(this)
        requireView().findViewById<RecyclerView>(R.id.vipCardList).adapter = vipCardAdapter
        vipCardAdapter?.notifyDataSetChanged()
    }

    /**
     * Subscribes to five event keys. All of them are handled in onDataChanged and removed together
     * in onDestroy.
     */
    override fun initData() {
        ObserverCenter.getInstance()
            .addObserver(IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_OK, this)
        ObserverCenter.getInstance()
            .addObserver(IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_ERROR, this)
        ObserverCenter.getInstance()
            .addObserver(IssueKey.ISSUE_USER_CUSTOM_INTIMACY_OK, this)
        ObserverCenter.getInstance()
            .addObserver(IssueKey.ISSUE_USER_CUSTOM_INTIMACY_ERROR, this)
        ObserverCenter.getInstance()
            .addObserver(IssueKey.ISSUE_KEY_USER_DATA_UPDATE, this)
    }

    /**
     * Each list gets its layout manager before its adapter. The VIP, intimacy, car and
     * apprenticeship lists scroll horizontally, and gifts use a four-column grid.
     */
    override fun initView() {
        if (userId > 0) {
            viewModel.userId = userId
        }
        val vipLinearLayoutManager = LinearLayoutManager(context)
        vipLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.vipCardList).layoutManager = vipLinearLayoutManager
        val intimacyLayoutManager = LinearLayoutManager(context)
        intimacyLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.intimacyList).layoutManager = intimacyLayoutManager
        intimacyAdapter = IntimacyListAdapter()
        // When userId was 0, this still uses whatever id the view model already had. setUserID
        // later corrects it.
        intimacyAdapter?.setUserId(viewModel.userId)
        // A tap sends the tapped user's id and friend flag to the view model.
        intimacyAdapter?.onItemClickListener = object : IntimacyItemClickListener {
            override fun onItemClick(isFriend: Boolean, localRemoveid: Int) {
                viewModel.showIntimacyUser(localRemoveid, isFriend)
            }
        }
        intimacyAdapter?.intimacyInterface = IntimacyLevelCallback(this)
        requireView().findViewById<RecyclerView>(R.id.intimacyList).adapter = intimacyAdapter
        intimacyAdapter?.notifyDataSetChanged()
        val carLinearLayoutManager = LinearLayoutManager(context)
        carLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.carList).layoutManager = carLinearLayoutManager
        carAdapter = CarListAdapter()
        carAdapter?.setmOnItemClickListener(CarItemClickListener(this))
        requireView().findViewById<RecyclerView>(R.id.carList).adapter = carAdapter
        carAdapter?.notifyDataSetChanged()
        val giftLayoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.recvGiftList).layoutManager = giftLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recvGiftList).itemAnimator = null
        giftListAdapter = GiftListAdapter()
        requireView().findViewById<RecyclerView>(R.id.recvGiftList).adapter = giftListAdapter
        giftListAdapter?.setLoadMoreView(CustomLoadMoreView())
        // Reaching the end of the gift grid asks the view model for the next page. The page comes
        // back through moreGiftListLiveData, which startObserve watches.
        giftListAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            viewModel.loadMoreDatas()
        }, requireView().findViewById<RecyclerView>(R.id.recvGiftList))
        // A tapped gift opens its detail dialog.
        giftListAdapter?.setOnItemClickListener(GiftItemClickListener(this))
        requireView().findViewById<TextView>(R.id.btnNeedLight).setOnClickListener(GiftWallClickListener(this))
        requireView().findViewById<ImageView>(R.id.vipCardDetail).setOnClickListener(VipDetailClickListener(this))
        // This button only shows a toast and opens nothing.
        requireView().findViewById<ImageView>(R.id.intimacyDetail).setOnClickListener {
            ToastUtils.showToast("功能升级中，请升级APP后查看...")
        }
        requireView().findViewById<TextView>(R.id.apprenticeshipMore).setOnClickListener(MasterPageClickListener(this))
        requireView().findViewById<ImageView>(R.id.apprenticeshipDetail).setOnClickListener {
            // Opens BannerActivity with a title and the master/apprentice description URL. If the
            // fragment has no context, nothing starts.
            context?.let { it1 ->
                it1.startActivity(
                    Intent(context, BannerActivity::class.java)
                        .putExtra("title", "师徒关系说明")
                        .putExtra("click_url", UrlConfig.pageMasterDescUrl)
                        .putExtra("false", false)
                )
            }
        }
        val apprenticeshipLinearLayoutManager = LinearLayoutManager(context)
        apprenticeshipLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.apprenticeshipList).layoutManager = apprenticeshipLinearLayoutManager
        apprenticeshipAdapter = ApprenticeshipAdapter()
        requireView().findViewById<RecyclerView>(R.id.apprenticeshipList).adapter = apprenticeshipAdapter
        // Passes the companion's static views to the scroll container. They are whatever was last
        // assigned to them, possibly null.
        requireView().findViewById<UserScollView>(R.id.my_qzone_scroll).setCheckedView(
            checkedView
        )
        requireView().findViewById<UserScollView>(R.id.my_qzone_scroll).setScrollView(
            scrollView
        )
    }

    /**
     * The value is cast to the type each key expects. A value of another type, or a null value
     * under the nickname or intimacy keys, throws. Keys not listed here are ignored.
     */
    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key == IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_OK) {
            value.run {
                setCustomNickName(this as CustomNickNameResult)
            }
        } else if (key == IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_ERROR) {
            val customNickNameResult = value as CustomNickNameResult
            CustomDialogManager.instance.showCustomNickNameTipDialog(
                context,
                customNickNameResult.title,
                customNickNameResult.desc
            )
        } else if (key == IssueKey.ISSUE_USER_CUSTOM_INTIMACY_OK) {
            value.run {
                setCustomIntimacy(this as CustomIntimacyResult)
            }
        } else if (key == IssueKey.ISSUE_USER_CUSTOM_INTIMACY_ERROR) {
            val customIntimacyResult = value as CustomIntimacyResult
            CustomDialogManager.instance.showCustomIntimacyTipDialog(
                context,
                customIntimacyResult.title,
                customIntimacyResult.desc
            )
        } else if (key == IssueKey.ISSUE_KEY_USER_DATA_UPDATE && view != null) {
            // This branch is the only one guarded by the view check, because setUserPageInfo needs
            // requireView.
            setUserPageInfo(value as UserPageResult)
        }
    }

    /**
     * Unsubscribing happens in onDestroy, not onDestroyView. Events can therefore still arrive
     * after the view is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    /**
     * Every LiveData is observed with the fragment itself as the lifecycle owner. Updates
     * therefore stop once the fragment is destroyed.
     */
    override fun startObserve() {
        super.startObserve()
        viewModel.mUserPageMutableLiveData.observe(this, UserPageObserver(this))
        viewModel.backVipCardSuccess.observe(this, VipCardRemoveObserver(this))
        viewModel.mIntimacyMutableLiveData.observe(this, IntimacyListObserver(this))
        viewModel.giftListLiveData.observe(this, GiftListObserver(this))
        viewModel.moreGiftListLiveData.observe(this, GiftPageObserver(this))
        viewModel.operRelationUser.observe(this, IntimacyRefreshObserver(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_qzone_about
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Tells the base fragment which view model type this fragment uses.
     */
    override fun providerVMClass(): Class<MyQzoneAboutViewModel> {
        return MyQzoneAboutViewModel::class.java
    }

    /**
     * Rebinds the intimacy, car and VIP adapters without changing their data. The gift and
     * apprenticeship adapters are left alone.
     */
    fun refreshAdapter() {
        intimacyAdapter?.notifyDataSetChanged()
        carAdapter?.notifyDataSetChanged()
        vipCardAdapter?.notifyDataSetChanged()
    }

    /**
     * As used in initView, the first parameter receives the friend flag and the second the tapped
     * user's id.
     */
    interface IntimacyItemClickListener {
        fun onItemClick(type: Boolean, userId: Int)
    }

    companion object {
        // Shared with the scroll container so it can track the checked view
        var checkedView: View? = null
        /**
         * Companion fields are shared by every instance of this fragment. A value set for one
         * instance is seen by all the others.
         */
        var scrollView: ViewGroup? = null
    }
}
