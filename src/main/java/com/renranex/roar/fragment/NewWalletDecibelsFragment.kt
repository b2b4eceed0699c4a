/*
 * Runs the wallet recharge screen: a list of pay amounts, a four-tier novice recharge gift package
 * with a countdown, and event-driven balance refreshes. initView creates the amount adapter,
 * subscribes to ObserverCenter keys handled in onDataChanged, and wires the gift buttons. It then
 * asks PayViewModule for the gift package and pay config, whose LiveData observers live for the
 * fragment's lifecycle. setResult and updateViews write package data into rechargeButtons by index
 * and auto-click the first unclaimed tier; setCheckView and updateGiftListView then redraw the
 * selection and its gift slots. onResume re-requests balance and package, and onDestroy
 * unsubscribes, clears PayManager and cancels countDownTimer.
 */
package com.renranex.roar.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.BannerData
import com.renranex.roar.entity.BannerList
import com.renranex.roar.entity.Message
import com.renranex.roar.result.NoviceGiftPackageUserListResult
import com.renranex.roar.result.NoviceRechargeGiftPackageResult
import com.renranex.roar.result.PromoterActivityData
import com.renranex.roar.result.WeekCardActivityData
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.activity.BannerActivity
import com.renranex.roar.ui.adapter.NewPayAmountLoveAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.dialog.RechargeSelectDialog
import com.renranex.roar.ui.viewmodule.PayViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.ShareHelper
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.ModifyFitCenterImageRoundViewE
import com.draridex.hwpeiyuyin.R
import com.youth.banner.Banner
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import java.math.BigDecimal
import kotlinx.android.synthetic.main.new_wallet_decibels_layout.*
import org.json.JSONException
import org.json.JSONObject
import unnamed.PayManager

/**
 * Acts as a DataObserver so ObserverCenter can push events into onDataChanged, and as an
 * OnBannerListener so banner taps reach OnBannerClick.
 */
class NewWalletDecibelsFragment : BaseViewModelFragment<PayViewModule>(), DataObserver, OnBannerListener {

    companion object {}

    override fun initData() {

    }

    /**
     * Null until initView creates it; amount selections from it go through RechargeAmountListener.
     */
    internal var payAmountAdapter: NewPayAmountLoveAdapter? = null

    override fun getLayoutId(): Int = R.layout.new_wallet_decibels_layout

    /**
     * Hides the package header and close control, attaches a listener to the claim button and to
     * each of the four tier buttons, and rebuilds rechargeButtons before starting the claim-button
     * animation.
     */
    fun initNewUserPackageView(){
        packageHead.visibility = View.GONE
        closeDlg.visibility = View.GONE

        getGiftPackage.setOnClickListener(GiftPackClickListener(this))
        rechargeBtn1.setOnClickListener(RechargeTabClickListener(this))
        rechargeBtn2.setOnClickListener(WalletRechargeClickListener(this))
        rechargeBtn3.setOnClickListener(NewWalletDecibelsRechargeBtn3ClickListener(this))
        rechargeBtn4.setOnClickListener(NewWalletDecibelsRechargeBtn4ClickListener(this))

        // Clearing first keeps the list at exactly four entries if this runs again. The add order
        // must match the package list order, because updateViews pairs rechargeButtons[i] with
        // noviceGoodsPack[i].
        rechargeButtons.clear()
        rechargeButtons.add(rechargeBtn1)
        rechargeButtons.add(rechargeBtn2)
        rechargeButtons.add(rechargeBtn3)
        rechargeButtons.add(rechargeBtn4)

        playAnim()
    }

    /**
     * Latest result handed to setResult; null until one arrives.
     */
    private var giftPackageResult : NoviceRechargeGiftPackageResult? = null
    /**
     * The four tier buttons in display order; each one's tag holds the NoviceGoodsPack it shows
     * once updateViews has run.
     */
    private val rechargeButtons = arrayListOf<CheckedTextView>()

    override fun initView() {
        payAmountAdapter = NewPayAmountLoveAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = payAmountAdapter
        payAmountAdapter?.setOnPayAmountListener(RechargeAmountListener(this))


        // Blanks the shared gift-pack analytics fields on each view setup, so a source or amount
        // from an earlier visit is not reported with a new purchase.
        AnalyticsEvents.giftPackBuySource = ""
        AnalyticsEvents.giftPackRechargePaymentAmout = ""

        // 去支付页面的订阅
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_CHARGE_SUCCESS, this )
        // Each key subscribed here is dispatched in onDataChanged; the single removeObserver call
        // in onDestroy must keep undoing all four.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this )
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_NOVICE_GET_GIFT_PACKAGE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TRUE_LOVE_SUCCESSFUL_EXCHANGE, this)

        // The page-view event is tracked only when the caller passed a non-empty "from" argument,
        // which is sent as RechargeSource.
        val from = arguments?.getString("from")
        if(from!=null && !TextUtils.isEmpty(from)) {
            val mJsonObject = JSONObject()
            mJsonObject.put("RechargeSource",from)
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.H_RechargePage,mJsonObject)
        }

        // 新用户充值礼包包
        initNewUserPackageView()
        // Has to run after initNewUserPackageView, because the result is written into
        // rechargeButtons by index and the list is empty until then.
        viewModel.getNoviceRechargeGiftPackage()

        // The package block starts hidden here; only code outside this method can make it visible
        // again.
        newUserPackage.visibility = View.GONE

        // Both observers use this fragment as lifecycle owner. They are registered before
        // getPayConfig is called, so its result has an observer to reach.
        viewModel.newUserRechargeBtnFlag.observe(this, NewUserPackageObserver(this))
        viewModel.payConfigLiveData.observe(this, WalletConfigObserver(this))
        viewModel.getPayConfig()
    }

    override fun providerVMClass(): Class<PayViewModule> = PayViewModule::class.java

    /**
     * Charge success refreshes only the balance, while a true-love exchange runs the full
     * requestData. For CP requests a payload of another type is safe-cast to null before reaching
     * CpHelper.
     */
    override fun onDataChanged(key: IssueKey?, data: Any?) {
        when (key) {
            IssueKey.ISSUE_CHARGE_SUCCESS -> { refreshUserBalance() }
            IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> { CpHelper.showCPRequestTop(data as? Message.UserCPRequest,activity) }
            IssueKey.ISSUE_KEY_SHOW_NOVICE_GET_GIFT_PACKAGE -> { viewModel.getNoviceRechargeGiftPackage() }
            IssueKey.ISSUE_KEY_TRUE_LOVE_SUCCESSFUL_EXCHANGE -> {requestData()}
            else -> {}
        }
    }


    private var countDownTimer: CountDownTimer? = null
    /**
     * Undoes what initView and startTimer set up: unsubscribes from every ObserverCenter key,
     * clears PayManager, and stops the countdown so it cannot tick against a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        PayManager.clear()
        ObserverCenter.getInstance().removeObserver(this)
        if(countDownTimer != null){
            countDownTimer!!.cancel()
        }
        // Nulling the field lets startTimer and later checks see that no timer is running.
        countDownTimer = null
    }

    internal fun initBanner(weekCardData: WeekCardActivityData?, promoterActivityData : PromoterActivityData?){
        val list = ArrayList<BannerData>()
        if(weekCardData != null){
            val bannerData = BannerData()
            bannerData.type = "H5"
            bannerData.target = weekCardData.click_url
            bannerData.pic = weekCardData.img
            list.add(bannerData)
        }

        if(promoterActivityData != null){
            val bannerData = BannerData()
            bannerData.type = "H5"
            bannerData.target = promoterActivityData.click_url
            bannerData.pic = promoterActivityData.img
            list.add(bannerData)

        }

    }

    private fun fillBannerV(view: View?, list: List<Any>) {
        if (list.isEmpty()) {
            view?.visibility = View.GONE
        } else {
            view?.visibility = View.VISIBLE
            val banner = view?.findViewById<Banner>(R.id.banner)
            if (banner != null) {
                banner.setBannerStyle(1)
                banner.setImageLoader(MyLoader())
                banner.setImages(list)
                banner.setBannerAnimation(Transformer.Default)
                banner.setDelayTime(5000)
                banner.isAutoPlay(true)
                banner.setIndicatorGravity(7)
                        .setOnBannerListener(this)
                        .start()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        requestData()
    }

    var listener : PayManager.PayListener? = null
    var fromLive =false

    private fun refreshUserBalance() {
        UserHelper.requestUserInfo(WalletUserInfoCallback(this))
    }

    /**
     * Opens a RechargeSelectDialog for the given amount; when the fragment has no context, for
     * example while detached, nothing is shown.
     */
    internal fun goPay(money: BigDecimal, isCompleteUserInfo: Boolean){

        context?.let {
            val rechargeSelectDialog = RechargeSelectDialog(it)
            rechargeSelectDialog.show(money,  RechargeDialogCallback())
        }
    }



    /**
     * Points PayManager at the current context before anything else, then reloads the balance and
     * the gift package. onResume runs this, so both refresh each time the page returns to the
     * foreground.
     */
    private fun requestData(){
        PayManager.setContext(context)
        refreshUserBalance()
        viewModel.getNoviceRechargeGiftPackage()
    }

    /**
     * Starts as an empty BannerList, so OnBannerClick finds no list until one is assigned.
     */
    var bannerData : BannerList = BannerList()

    /**
     * position indexes bannerDataList directly, so the list must match the images the banner was
     * given. Only "H5" entries with a non-empty target open BannerActivity with that URL as
     * "click_url".
     */
    override fun OnBannerClick(position: Int) {
        if(bannerData != null && bannerData.bannerDataList != null){
            val data = bannerData.bannerDataList!![position]
            when (data.type) {
                "H5" -> {
                    if (!TextUtils.isEmpty(data.target)) {
                        val intent = Intent(context, BannerActivity::class.java)
                        intent.putExtra("click_url", data.target)
                        startActivity(intent)

                        data.target?.let {
                            // Invite-page targets are also reported through ShareHelper with
                            // "Banner" as the source.
                            if (it.contains("/page_invite")){
                                ShareHelper.instance.clickInvitePage("Banner")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Animates a float from 1 to 0.8 over the default ValueAnimator duration. The listener
     * receives the animator itself so it can read the current value on each frame.
     */
    fun playAnim() {
        var valueAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0.8f)
        valueAnimator.addUpdateListener(GiftPackageAnimatorListener(this,valueAnimator))
        valueAnimator.start()
    }


    /**
     * Banner image loader that creates rounded image views with an 8dp corner radius.
     */
    private inner class MyLoader internal constructor() : ImageLoader() {

        override fun createImageView(context: Context): ImageView {
            val imageView = ModifyFitCenterImageRoundViewE(context)
            imageView.setRadius(ScreenUtil.dp2px(8))
            return imageView
        }


        /**
         * The banner was given path strings, so path is cast straight to String before Glide loads
         * it.
         */
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {

            /**
             * 注意：
             * 1.图片加载器由自己选择，这里不限制，只是提供几种使用方法
             * 2.返回的图片路径为Object类型，由于不能确定你到底使用的那种图片加载器，
             * 传输的到的是什么格式，那么这种就使用Object接收和返回，你只需要强转成你传输的类型就行，
             * 切记不要胡乱强转！
             */
            //Glide 加载图片简单用法
            Glide.with(context).load(path as String).into(imageView)

        }
    }

    /**
     * Converts the double price through PayManager.amountOf for the dialog, while
     * PayMethodListener keeps the raw amount and packId for the chosen payment method.
     */
    fun getPackage(amount: Double, packId : String) {
        context?.let {
            val rechargeSelectDialog = RechargeSelectDialog(it)
            rechargeSelectDialog.show(PayManager.amountOf(amount),  PayMethodListener(amount,packId))
        }
    }

    /**
     * Resets the typeface to NORMAL first so a deselected tier loses its bold. A checked unclaimed
     * tier, such as "30元", becomes 19sp bold and turns the claim button red with "立即领取". A checked
     * tier labelled "已领取" (already claimed) becomes 19sp bold and dims the claim button with the
     * 50% color. Both checked cases load the gift slots from the button's tag, and an unchecked
     * button just shrinks to 16sp.
     */
    fun setCheckView(checkView: CheckedTextView, flag: Boolean) {
        checkView.isChecked = flag
        checkView.typeface = android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL)
        if(checkView.isChecked == true) {
            if(checkView.text != "已领取") {
                if (flag) {
                    checkView.textSize = 19f
                    checkView.typeface = android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.BOLD)
                    getGiftPackage.text = "立即领取"
                    getGiftPackage.setBackgroundColor(resources.getColor(R.color.color_FF3D45))
                    updateGiftListView(checkView.tag as? NoviceRechargeGiftPackageResult.NoviceGoodsPack)
                } else {
                    checkView.textSize = 16f
                }
            } else {
                getGiftPackage.text = "已领取"
                getGiftPackage.setBackgroundColor(resources.getColor(R.color.color_FF3D45_50p))
                checkView.textSize = 19f
                checkView.typeface = android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.BOLD)
                updateGiftListView(checkView.tag as? NoviceRechargeGiftPackageResult.NoviceGoodsPack)
            }
        } else {
            checkView.textSize = 16f
        }
    }


    /**
     * Stores the result and redraws from it; passing null keeps the current screen, because
     * updateViews ignores null.
     */
    fun setResult(result: NoviceRechargeGiftPackageResult?) {
        this.giftPackageResult = result
        updateViews(result)
    }

    /**
     * Restarts the countdown from remain_time, shows the remaining count, then labels each tier
     * and tags it with its pack. The package list must have no more than four entries, or
     * rechargeButtons[index] goes out of range. Buttons beyond the list's length keep their
     * earlier text and tag.
     */
    fun updateViews(result: NoviceRechargeGiftPackageResult?) {
        if(result != null) {
            startTimer(result.remain_time)
            remainCount.text = getString(R.string.novice_package_remain,result.remain_count)


            val packages = result.noviceGoodsPack
            packages?.let{
                for (index in it.indices) {
                    // isStatus true marks a claimed pack. Claimed packs get the "已领取" label in 30%
                    // white; unclaimed ones show the payment amount in yuan in white.
                    if(!(it[index].isStatus)) {
                        rechargeButtons[index].text = "${it[index].payment_amount}元"
                        rechargeButtons[index].tag = it[index]
                        rechargeButtons[index].setTextColor(resources.getColor(R.color.white))

                    } else {
                        rechargeButtons[index].text = "已领取"
                        rechargeButtons[index].setTextColor(resources.getColor(R.color.color_white_30p))
                        rechargeButtons[index].tag = it[index]
                    }
                }
            }
            // Picks the first button whose pack is unclaimed, and performClick runs that button's
            // click listener as if tapped. For packs [claimed, 30, 50], button 2 is clicked; if
            // every pack is claimed, no click happens.
            var clickView : CheckedTextView? = null
            val btnItr = rechargeButtons.iterator()
            while(btnItr.hasNext()) {
                val btn = btnItr.next()
                val btnvalue = btn.tag as? NoviceRechargeGiftPackageResult.NoviceGoodsPack
                if(btnvalue != null && !btnvalue.isStatus) {
                    clickView = btn
                    break
                }
            }
            clickView?.performClick()
        }
    }

    /**
     * Fills the four gift slots only when the pack has at least four goods; with fewer, or a null
     * pack, all slots keep what they showed before. Goods after the fourth are not shown.
     */
    fun updateGiftListView(pack: NoviceRechargeGiftPackageResult.NoviceGoodsPack?) {
        if((pack?.goods?.size ?: 0) >= 4) {
            for(i in 0 until 4) {
                when(i) {
                    0 -> {
                        val gitf = pack?.goods?.get(i)
                        ImageRequestUtils.requestImage(
                            giftPic1,
                            gitf?.pic_url,
                            ScreenUtil.dp2px(60),
                            ScreenUtil.dp2px(60),
                            R.drawable.icon_gift_default
                        )
                        coins1.text =
                            "${gitf?.count}${gitf?.typeUnit}"
                        coinsTips1.text = gitf?.name
                        // Every branch writes the same pack-level price, amount and tag, so each
                        // ends with this pack's values; the tag lets later handlers read the
                        // selected pack from rechargeValue.
                        packageValue.text =
                            pack?.goods_price
                        rechargeValue.text = pack?.payment_amount
                        rechargeValue.tag = pack
                    }
                    1 -> {
                        val gitf = pack?.goods?.get(i)
                        ImageRequestUtils.requestImage(
                            giftPic2,
                            gitf?.pic_url,
                            ScreenUtil.dp2px(60),
                            ScreenUtil.dp2px(60),
                            R.drawable.icon_gift_default
                        )
                        coins2.text =
                            "${gitf?.count}${gitf?.typeUnit}"
                        coinsTips2.text = gitf?.name
                        packageValue.text =
                            pack?.goods_price
                        rechargeValue.text = pack?.payment_amount
                        rechargeValue.tag = pack
                    }
                    2 -> {
                        val gitf = pack?.goods?.get(i)
                        ImageRequestUtils.requestImage(
                            giftPic3,
                            gitf?.pic_url,
                            ScreenUtil.dp2px(60),
                            ScreenUtil.dp2px(60),
                            R.drawable.icon_gift_default
                        )
                        coins3.text =
                            "${gitf?.count}${gitf?.typeUnit}"
                        coinsTips3.text = gitf?.name
                        packageValue.text =
                            pack?.goods_price
                        rechargeValue.text = pack?.payment_amount
                        rechargeValue.tag = pack
                    }
                    3 -> {
                        val gitf = pack?.goods?.get(i)
                        ImageRequestUtils.requestImage(
                            giftPic4,
                            gitf?.pic_url,
                            ScreenUtil.dp2px(60),
                            ScreenUtil.dp2px(60),
                            R.drawable.icon_gift_default
                        )
                        coins4.text =
                            "${gitf?.count}${gitf?.typeUnit}"
                        coinsTips4.text = gitf?.name
                        packageValue.text =
                            pack?.goods_price
                        rechargeValue.text = pack?.payment_amount
                        rechargeValue.tag = pack
                    }
                }
            }
        }
    }

    /**
     * Cancels any running timer first so only one countdown ever ticks. The total is remainTime
     * seconds in milliseconds with 1-second ticks: 3600 gives 3,600,000 ms. Converting to Long
     * before multiplying matters: 3,000,000 seconds times 1000 would overflow Int's 2,147,483,647.
     */
    fun startTimer(remainTime: Int) {
        if(countDownTimer != null)
            countDownTimer?.cancel()

        countDownTimer = NewUserPackageTimer(this@NewWalletDecibelsFragment, remainTime, remainTime.toLong() * 1000, 1000)
        countDownTimer?.start()
        // Each restart calls the report, but the report itself fires at most once per user id.
        reportGiftPackCountDownStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 礼包倒计时开始上报
     */
    fun reportGiftPackCountDownStart() {
        // The cached user list makes the countdown-start event fire only once per user id. With no
        // cache, a new list is created with this user; with a cache that lacks the user, the user
        // is added. In both cases the cache is saved before the event is sent, and a user already
        // listed causes no event.
        val result = CacheManager.getNoviceGiftPackageUserListResult()
        if(result == null) {
            val showNoviceGiftPackageUserListResult = NoviceGiftPackageUserListResult()
            showNoviceGiftPackageUserListResult.addUser(UserHelper.getUserId().toString())
            CacheManager.addNoviceGiftPackageUserListResult(showNoviceGiftPackageUserListResult)

            val mJsonObject = JSONObject()
            // Only the JSONObject put can throw JSONException here; it is printed and the event is
            // skipped.
            try {
                mJsonObject.put("GiftPack_CDStartSource","充值页面")
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.K_GiftPack_CountDownStart,mJsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if(!(result.isGiftPackCoutDownUsers(UserHelper.getUserId().toString()))) {
            result.addUser(UserHelper.getUserId().toString())
            CacheManager.addNoviceGiftPackageUserListResult(result)

            val mJsonObject = JSONObject()
            try {
                mJsonObject.put("GiftPack_CDStartSource","充值页面")
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.K_GiftPack_CountDownStart,mJsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

}
