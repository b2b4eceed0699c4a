/*
 * Drives a recharge screen that shows the user's balance, a list of recharge amounts, a novice
 * gift-pack panel with four option buttons and a countdown, and a week-card banner. initView wires
 * the amount list and registers this activity with ObserverCenter, then requests the gift pack and
 * the pay config from PayViewModule. Each gift-pack result triggers a fresh pay-config request.
 * setResult and updateViews push a gift-pack result into the four buttons and the countdown, then
 * click the first unclaimed button programmatically. Payments go through RechargeSelectDialog.
 * Observers and the timer are released in onDestroy, and PayManager holds this activity as its
 * context from onResume until a finishing onPause.
 */
package com.renranex.roar.ui.activity

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.result.LoginResult
import com.renranex.roar.result.NoviceGiftPackageUserListResult
import com.renranex.roar.result.NoviceRechargeGiftPackageResult
import com.renranex.roar.result.WeekCardActivityData
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.adapter.PayAmountLoveAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.RechargeSelectDialog
import com.renranex.roar.ui.viewmodule.PayViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.pay_layout.*
import java.math.BigDecimal
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActivityFlag
import unnamed.PayManager

@ActivityFlag(false)
class PayActivity : KotlinBaseViewModelActivity<PayViewModule>(), DataObserver {

    companion object {}

    /**
     * Created in initView; its data is replaced on every payConfigLiveData emission.
     */
    internal var adapter: PayAmountLoveAdapter? = null
    var listener: PayManager.PayListener? = null


    //是否来自直播间
    var isFromLive = false

    //新用户充值礼包
    private val rechargeButtons : MutableList<CheckedTextView> = mutableListOf()

    /**
     * Only one countdown runs at a time: startTimer cancels the previous one, and onDestroy
     * cancels and drops it so no tick reaches destroyed views.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Last result handed to setResult; null until the first one arrives.
     */
    private var giftPackResult : NoviceRechargeGiftPackageResult? = null

    /**
     * Loads the balance and finance info. The observer maps a null emission to false through the
     * it == true check.
     */
    override fun initData() {
        refreshUserBalance()
        viewModel.getFinance_2()
        viewModel.getFinance.observe(this, Observer {
            // Shares the loaded finance remark info with RechargeSelectDialog.
            PayResultObserver(this).onChanged(it == true)
        })
    }

    /**
     * titleBar keeps the toolbar below the status bar, and keyboardEnable lets the layout adjust
     * when the soft keyboard opens.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mToolbar)
            .navigationBarColor(R.color.immersionBarColorPrimary)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarDarkIcon(true, 0.2f)
            .keyboardEnable(true)
            .init()
    }



    /**
     * Order matters here: the gift-pack views and the rechargeButtons list are set up before the
     * requests whose results fill them.
     */
    override fun initView() {

        adapter = PayAmountLoveAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        val itemDecoration =  DividerItemDecoration(this@PayActivity, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(resources.getDrawable(R.drawable.recyclerview_divider_12dp))
        recyclerView.addItemDecoration(itemDecoration)
        adapter?.setOnPayAmountListener(PayAmountLoveListener(this))

        // Both analytics values are reset each time the page is opened, so values from an earlier
        // visit do not carry over.
        AnalyticsEvents.setGiftPackBuySource("")
        AnalyticsEvents.setGiftPackRechargePaymentAmout("")

        mBackBtn.setOnClickListener { finish() }
        // All three keys are routed to onDataChanged, and removeObserver(this) in onDestroy
        // detaches them.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_CHARGE_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_NOVICE_GET_GIFT_PACKAGE, this)

        //来源统计
        intent?.let {
            val from = it.getStringExtra("from")
            // A source event is tracked only when the launching intent carries a non-empty "from"
            // extra.
            if (from != null && !TextUtils.isEmpty(from)) {
                val jsonObject = JSONObject()
                jsonObject.put("RechargeSource", from)
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getH_RechargePage(), jsonObject)
            }
        }


        //新用户大礼包
        initNewUserPackageView()

        viewModel.getNoviceRechargeGiftPackage()

        // Hidden until a pay config arrives. A later empty config never hides it again.
        newUserPackage.visibility = View.GONE

        viewModel.newUserRechargeBtnFlag.observe(this, Observer { show ->

            if (show != null){
                // A gift-pack result asks for the pay config again, and payConfigLiveData then decides
                // visibility.
                NewUserPackageObserver(this).onChanged(show)
                // Every non-null gift-pack flag triggers a new pay-config request, including flags
                // caused by ISSUE_KEY_SHOW_NOVICE_GET_GIFT_PACKAGE.
                viewModel.getPayConfig()
            }

        })

        viewModel.payConfigLiveData.observe(this, Observer { show ->
            // Replaces the amount list each time the pay config emits.
            adapter?.setNewData(show?.list)
            if (show != null){
                newUserPackage.visibility = View.VISIBLE
            }
        })

        // This is the first pay-config request; later ones come from the newUserRechargeBtnFlag
        // observer.
        viewModel.getPayConfig()

    }


    //新用户大礼包
    fun initNewUserPackageView() {

        packageHead.visibility = View.GONE
        closeDlg.visibility = View.GONE

        getGiftPackage.setOnClickListener(PayGiftPackClickListener(this))
        rechargeBtn1.setOnClickListener(RechargeOption1ClickListener(this))
        rechargeBtn2.setOnClickListener(RechargeOption2ClickListener(this))
        rechargeBtn3.setOnClickListener(PayCheckViewClickListener(this))
        rechargeBtn4.setOnClickListener(RechargeButtonClickListener(this))

        rechargeButtons.clear()
        rechargeButtons.add(rechargeBtn1)
        rechargeButtons.add(rechargeBtn2)
        rechargeButtons.add(rechargeBtn3)
        rechargeButtons.add(rechargeBtn4)

        playAnim()

    }

        /**
         * 支付方法
         */
        internal fun goPay(money: BigDecimal, isOldPay: Boolean) {
            val selectDialog = RechargeSelectDialog(this@PayActivity)
            selectDialog.show(money, RechargePayCallback())
        }

        /**
         * A charge success refreshes the balance. A CP request is cast with as?, so a value of
         * another type reaches CpHelper as null. The novice key re-requests the gift pack, and
         * that request leads to a pay-config reload.
         */
        override fun onDataChanged(key: IssueKey?, value: Any?) {
            when (key) {
                IssueKey.ISSUE_CHARGE_SUCCESS -> refreshUserBalance()
                IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> {
                    val result = value as? Message.UserCPRequest
                    CpHelper.showCPRequestTop(result, this)
                }
                IssueKey.ISSUE_KEY_SHOW_NOVICE_GET_GIFT_PACKAGE ->{
                    viewModel.getNoviceRechargeGiftPackage()
                }
                else -> {}
            }
        }

        /**
         * Only onSuccess is overridden, so tvDiamond keeps its old text unless a user result
         * arrives.
         */
        private fun refreshUserBalance() {

            UserHelper.requestUserInfo(object : UserHelper.OnUserInfoListener {
                override fun onSuccess(user: LoginResult) {
                    tvDiamond.text = user.resource.toString()
                }
            })
        }

        override fun onDestroy() {
            super.onDestroy()
            // The static dialog info is cleared so it does not outlive this screen.
            RechargeSelectDialog.info = null
            ObserverCenter.getInstance().removeObserver(this)

            countDownTimer?.cancel()
            countDownTimer = null
        }


        /**
         * PayManager is cleared only when the activity is really finishing. A pause for another
         * screen keeps it, and onResume sets its context back to this activity.
         */
        override fun onPause() {
            super.onPause()
            if (isFinishing) {
                PayManager.clear()
            }
        }

        override fun onResume() {
            super.onResume()
            PayManager.setContext(this)
        }

    override fun providerVMClass(): Class<PayViewModule> = PayViewModule::class.java

    override fun getLayoutId(): Int = R.layout.pay_layout

    /**
     * Sends the countdown-start event once per user id. For example, when user 42's first timer
     * starts, no cache exists, so a list holding "42" is cached and the event is tracked. On a
     * later start, isGiftPackCoutDownUsers("42") is true and nothing happens.
     */
    fun reportGiftPackCountDownStart(){
        val noviceGiftPackageUserListResult = CacheManager.getNoviceGiftPackageUserListResult()
        if (noviceGiftPackageUserListResult == null){
            val result = NoviceGiftPackageUserListResult()
            result.addUser(UserHelper.getUserId().toString())
            CacheManager.addNoviceGiftPackageUserListResult(result)

            val jsonObject = JSONObject()
            // The cache is written before tracking, so a JSONException still leaves the user
            // marked and the event is not retried.
            try {
                jsonObject.put("GiftPack_CDStartSource", "充值页面")
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getK_GiftPack_CountDownStart(), jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }


        }else {
            if (!noviceGiftPackageUserListResult.isGiftPackCoutDownUsers(UserHelper.getUserId().toString())){
                noviceGiftPackageUserListResult.addUser(UserHelper.getUserId().toString())
                CacheManager.addNoviceGiftPackageUserListResult(noviceGiftPackageUserListResult)

                val jsonObject = JSONObject()
                try {
                    jsonObject.put("GiftPack_CDStartSource", "充值页面")
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getK_GiftPack_CountDownStart(), jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Runs once, from 1.0 down to 0.8, with ValueAnimator's default duration. The animator is
     * passed to the listener so it can read the current value on each frame.
     */
    fun playAnim(){
        val valueAnim = ValueAnimator.ofFloat(*floatArrayOf(1.0f, 0.8f))
        valueAnim.addUpdateListener(PayGiftScaleAnimatorListener(this, valueAnim))
        valueAnim.start()
    }

    /**
     * Converts the double amount through PayManager.amountOf and opens the payment dialog with a
     * PayGoodsPackOptionListener for packId.
     */
    fun getPackage(amount : Double,packId : String){
        val dialog = RechargeSelectDialog(this@PayActivity)
        dialog.show(PayManager.amountOf(amount), PayGoodsPackOptionListener(packId))
    }

    fun startTimer(seconds : Int){
        countDownTimer?.cancel()
        // The 1000L factor makes the product a Long, so 3600 seconds gives 3,600,000 ms with a
        // tick every second.
        countDownTimer = PayCountDownTimer(this, seconds,seconds*1000L, 1000L)
        countDownTimer?.start()
        // Runs on every timer start; reportGiftPackCountDownStart keeps the event to one per user.
        reportGiftPackCountDownStart()
    }


    /**
     * A null result is stored, but updateViews then leaves every view as it was.
     */
    fun setResult(result : NoviceRechargeGiftPackageResult?){
        giftPackResult = result
        updateViews(result)
    }

    /**
     * Restarts the timer from remain_time and labels each button from the pack at the same index.
     * Unclaimed packs show their amount in white; claimed ones show "已领取" dimmed. Both keep the
     * pack in the tag. Buttons past the end of the pack list keep their old text and tag. For
     * packs [claimed, unclaimed, unclaimed], button 1 shows "已领取", buttons 2 and 3 show their
     * amounts, and button 2 is then clicked.
     */
    fun updateViews(result :NoviceRechargeGiftPackageResult?){
        result?.let {
            startTimer(it.remain_time)
            remainCount.text = getString(R.string.novice_package_remain, it.remain_count)
            it.noviceGoodsPack?.let {goods ->
                var index = 0
                for (good in goods){
                    if (!good.isStatus){
                        rechargeButtons[index].text = "${good.payment_amount}元"
                        rechargeButtons[index].tag = good
                        rechargeButtons[index].setTextColor(resources.getColor(io.rong.imkit.R.color.white))
                    }else{
                        rechargeButtons[index].text = "已领取"
                        rechargeButtons[index].setTextColor(resources.getColor(io.rong.imkit.R.color.color_white_30p))
                        rechargeButtons[index].tag = good
                    }
                    index++
                }
            }

            // 选中第一个未领取的礼包
            val checkView = rechargeButtons.firstOrNull {
                val good = it.tag as? NoviceRechargeGiftPackageResult.NoviceGoodsPack
                good != null && !good.isStatus
            }
            // If every pack is claimed, nothing is clicked, so the claim button and gift list keep
            // their previous state.
            checkView?.performClick()
        }
   }


    /**
     * Claimed state is read from the button text set in updateViews, not from the tag. A checked
     * unclaimed button becomes 19sp bold and the claim button shows "立即领取" in full red. A checked
     * claimed button gets the same style but a 50% red claim button. Both show the pack's gifts.
     * An unchecked button returns to 16sp normal.
     */
    fun setCheckView(checkView : CheckedTextView, checked : Boolean){
        checkView.isChecked = checked
        checkView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        if (checkView.isChecked){

            if (checkView.text != "已领取") {

                if (checked) {
                    checkView.textSize = 19f
                    checkView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    getGiftPackage.text = "立即领取"
                    getGiftPackage.setBackgroundColor(resources.getColor(R.color.color_FF3D45))
                    updateGiftListView(checkView.tag as? NoviceRechargeGiftPackageResult.NoviceGoodsPack)
                } else {
                    checkView.textSize = 16f
                }
            }else{
                getGiftPackage.text = "已领取"
                getGiftPackage.setBackgroundColor(resources.getColor(R.color.color_FF3D45_50p))
                checkView.textSize = 19f
                checkView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)


                updateGiftListView(checkView.tag as? NoviceRechargeGiftPackageResult.NoviceGoodsPack)
            }
        }else{
            checkView.textSize = 16f
        }
    }

    /**
     * Needs at least four goods. A null pack counts as size 0, so the method returns and the
     * previous gift views stay. Goods past the fourth are ignored.
     */
    fun updateGiftListView(goodPack : NoviceRechargeGiftPackageResult.NoviceGoodsPack?){
        if ((goodPack?.goods?.size?:0) < 4)return

        for (index in 0..3){
            when(index){
                0->{
                    val good = goodPack?.goods?.get(index)
                    // Loads a 60dp square image, with the default gift icon as the placeholder.
                    ImageRequestUtils.requestImage(giftPic1, good?.pic_url, ScreenUtil.dp2px(60), ScreenUtil.dp2px(60), R.drawable.icon_gift_default)
                    // Count and unit are joined without a space, so count 100 with typeUnit "x"
                    // shows "100x".
                    coins1.text = "${good?.count}${good?.typeUnit}"
                    coinsTips1.text = good?.name
                    // The package value, recharge value and tag are the same on every pass;
                    // repeating them in all four branches leaves them set after the loop.
                    packageValue.text = goodPack?.goods_price
                    rechargeValue.text = goodPack?.payment_amount
                    rechargeValue.tag = goodPack
                }
                1->{
                    val good = goodPack?.goods?.get(index)
                    ImageRequestUtils.requestImage(giftPic2, good?.pic_url, ScreenUtil.dp2px(60), ScreenUtil.dp2px(60), R.drawable.icon_gift_default)
                    coins2.text = "${good?.count}${good?.typeUnit}"
                    coinsTips2.text = good?.name
                    packageValue.text = goodPack?.goods_price
                    rechargeValue.text = goodPack?.payment_amount
                    rechargeValue.tag = goodPack
                }
                2->{
                    val good = goodPack?.goods?.get(index)
                    ImageRequestUtils.requestImage(giftPic3, good?.pic_url, ScreenUtil.dp2px(60), ScreenUtil.dp2px(60), R.drawable.icon_gift_default)
                    coins3.text = "${good?.count}${good?.typeUnit}"
                    coinsTips3.text = good?.name
                    packageValue.text = goodPack?.goods_price
                    rechargeValue.text = goodPack?.payment_amount
                    rechargeValue.tag = goodPack
                }
                3->{
                    val good = goodPack?.goods?.get(index)
                    ImageRequestUtils.requestImage(giftPic4, good?.pic_url, ScreenUtil.dp2px(60), ScreenUtil.dp2px(60), R.drawable.icon_gift_default)
                    coins4.text = "${good?.count}${good?.typeUnit}"
                    coinsTips4.text = good?.name
                    packageValue.text = goodPack?.goods_price
                    rechargeValue.text = goodPack?.payment_amount
                    rechargeValue.tag = goodPack
                }
            }
        }
    }


    //周卡视图
    internal fun initWeekCardActivtyViews(data: WeekCardActivityData?) {
        if (data != null) {
            zhouKaImg.visibility=View.VISIBLE
            ImageRequestUtils.requestImage(zhouKaImg, data.img, ScreenUtil.dp2px(328), ScreenUtil.dp2px(78), R.drawable.default_banner_bg)
            zhouKaImg.setOnClickListener(WeekCardClickListener(data,this))
        }else{
            zhouKaImg.visibility=View.GONE
        }
    }
}
