/*
 * Shows up to four novice recharge gift packs in a centred dialog, with a countdown, a
 * remaining-count label and a claim button. setResult stores the result, and updateViews fills the
 * four toggle buttons from noviceGoodsPack, starts the timer and clicks the first unclaimed pack.
 * setCheckView styles a button and loads that pack's goods through updateGiftListView. show()
 * raises the shared showFlag and subscribes to ISSUE_KEY_SHOW_NOVICE_GET_GIFT_PACKAGE;
 * onDismissLister must run on dismissal to cancel the timer, clear PayManager, lower the flag and
 * unsubscribe. getPackage hands payment for a chosen pack to RechargeSelectDialog.
 */
package com.renranex.roar.ui.dialog

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckedTextView

import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.result.NoviceRechargeGiftPackageResult
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.new_user_gift_package_dlg.*


import unnamed.BaseDialog
import unnamed.PayManager

/**
 * Full width, wrapped height and centred, and it listens to ObserverCenter as a DataObserver.
 */
class NoviceGiftPackageDialog (private val context: Context) : BaseDialog(context, R.layout.new_user_gift_package_dlg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER), DataObserver {
    /**
     * Stays null until setResult is called.
     */
    internal var result: NoviceRechargeGiftPackageResult? = null
    /**
     * Position i in this list receives pack i of noviceGoodsPack in updateViews.
     */
    private var rechargeButtons: MutableList<CheckedTextView> = ArrayList()
    private var timer: CountDownTimer? = null

    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)
        setOnShowListener(NoopShowListener)
        closeDlg.setOnClickListener(CloseClickListener(this))
        getGiftPackage.setOnClickListener(GiftPackClickListener(this))
        this.rechargeBtn1.setOnClickListener(RechargeTabClickListener(this))
        this.rechargeBtn2.setOnClickListener(NoviceGiftPackageSecondRechargeClickListener(this))
        this.rechargeBtn3.setOnClickListener(RechargeOptionClickListener(this))
        this.rechargeBtn4.setOnClickListener(RechargeTypeClickListener(this))

        rechargeButtons.clear()
        rechargeButtons.add(this.rechargeBtn1)
        rechargeButtons.add(this.rechargeBtn2)
        rechargeButtons.add(this.rechargeBtn3)
        rechargeButtons.add(this.rechargeBtn4)

        // The pulse starts when the dialog is built, before show() is called.
        playAnim()
    }

    /**
     * The context must be an Activity, or this cast throws ClassCastException.
     */
    private fun setBottomDialogAttributes(context: Context?) {
        val wm = (context as Activity).windowManager

        val window = window
        val layoutParams = window!!.attributes
        window?.setGravity(Gravity.CENTER)
        window.attributes = layoutParams
        window.setWindowAnimations(R.style.AnimationDialog)
    }

    fun getPackage(payAmount: Double, packId: String) {
        // PayManager gets a weak reference to the context before the payment dialog opens, so it
        // does not keep this context alive; onDismissLister clears it again.
        PayManager.mContext = WeakReference(context)
        val rechargeDialog = RechargeSelectDialog(context)
        // PayManager.amountOf converts the Double amount, and packId goes to the callback so the
        // payment result stays tied to that pack.
        rechargeDialog.show(PayManager.amountOf(payAmount),
            PayCallbackImpl(packId))
    }

    override fun onDataChanged(key: IssueKey?, data: Any?) {
        // Every other key is ignored; this one refetches the gift pack data through
        // NoviceGiftCallback.
        if(key == IssueKey.ISSUE_KEY_SHOW_NOVICE_GET_GIFT_PACKAGE) {
            val subscribe = UserServiceRepository.noviceGiftPack
            subscribe.enqueue(NoviceGiftCallback(this))
        }
    }

    fun onDismissLister() {
        // Cancelling before nulling stops a running countdown from ticking into a dismissed
        // dialog.
        timer?.let {
            timer?.cancel()
        }

        timer = null

        PayManager.clear()

        showFlag = false

        // Undoes the registration made in show(), so the dialog gets no more data events after
        // dismissal.
        ObserverCenter.getInstance().removeObserver(this)
    }

    fun playAnim() {
        // Animates from 1 to 0.8 with the default duration; PulseAnimatorListener applies each
        // value.
        val anim = ObjectAnimator.ofFloat(1f, 0.8f)
        anim.addUpdateListener(PulseAnimatorListener(this, anim))
        anim.start()
    }

    fun setCheckView(checkView: CheckedTextView, isActive: Boolean) {
        checkView.isChecked = isActive
        // Resets to normal weight first, so a button that was bold before loses it when it is
        // unchecked.
        checkView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        if (checkView.isChecked) {
            // A checked button showing the claimed label gives the claim button that label and the
            // faded colour. An unchecked button drops to 16sp.
            if(checkView.text == "已领取") {
                this.getGiftPackage.text = "已领取"
                getGiftPackage.setBackgroundColor(context.resources.getColor(R.color.color_FF3D45_50p))
                checkView.textSize = 19f
                checkView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // The as? cast yields null when the tag is not a pack, and updateGiftListView then
                // changes nothing.
                updateGiftListView(checkView.tag as? NoviceRechargeGiftPackageResult.NoviceGoodsPack)
            }
            else if(isActive) {
                checkView.textSize = 19f
                checkView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                this.getGiftPackage.text = "立即领取"
                getGiftPackage.setBackgroundColor(context.resources.getColor(R.color.color_FF3D45))
                updateGiftListView(checkView.tag as? NoviceRechargeGiftPackageResult.NoviceGoodsPack)
            }
            else {
                checkView.textSize = 16f
            }
        }
        else {
            checkView.textSize = 16f
        }
    }

    fun setResult(result: NoviceRechargeGiftPackageResult?) {
        this.result = result

        updateViews(this.result)
    }

    override fun show() {
        super.show()

        // Both analytics values are reset to empty on each show.
        AnalyticsEvents.setGiftPackBuySource("")

        AnalyticsEvents.setGiftPackRechargePaymentAmout("")

        initView()

        showFlag = true

        // Subscribing after super.show() and the flag update ties the registration to the visible
        // dialog.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_NOVICE_GET_GIFT_PACKAGE, this)
    }

    private fun initView() {
    }

    fun startTimer(time: Int) {
        // Any earlier countdown is cancelled, so only one runs at a time.
        timer?.let {
            timer?.cancel()
        }

        // The time is in seconds with a one-second tick, e.g. 90 becomes 90000 ms and ticks 90
        // times.
        timer = DialogCountdownTimer(this, time, time * 1000L, 1000)

        timer?.let {
            timer?.start()
        }
    }

    fun updateGiftListView(data: NoviceRechargeGiftPackageResult.NoviceGoodsPack?) {
        // A pack with fewer than four goods, or a null pack, leaves the gift views unchanged. Only
        // the first four goods are shown.
        if((data?.goods?.size ?: 0) >= 4) {
            for (i in 0 until 4) {
                when(i) {
                    0 -> {
                        val goods = data?.goods?.get(i)

                        ImageRequestUtils.requestImage(this.giftPic1, goods?.pic_url, ScreenUtil.dp2px(60), ScreenUtil.dp2px(60), R.drawable.icon_gift_default)

                        this.coins1.text = "${goods?.count.toString()}${goods?.typeUnit}"

                        this.coinsTips1.text = goods?.name

                        // The price, amount and tag are written on every pass with the same
                        // values, so the result matches a single write.
                        this.packageValue.text = data?.goods_price

                        this.rechargeValue.text = data?.payment_amount

                        // The tag keeps the whole pack on the view alongside its payment amount.
                        this.rechargeValue.tag = data

                    }
                    1 -> {
                        val goods = data?.goods?.get(i)

                        ImageRequestUtils.requestImage(this.giftPic2, goods?.pic_url, ScreenUtil.dp2px(60), ScreenUtil.dp2px(60), R.drawable.icon_gift_default)

                        this.coins2.text = "${goods?.count.toString()}${goods?.typeUnit}"

                        this.coinsTips2.text = goods?.name

                        this.packageValue.text = data?.goods_price

                        this.rechargeValue.text = data?.payment_amount

                        this.rechargeValue.tag = data
                    }
                    2 -> {
                        val goods = data?.goods?.get(i)

                        ImageRequestUtils.requestImage(this.giftPic3, goods?.pic_url, ScreenUtil.dp2px(60), ScreenUtil.dp2px(60), R.drawable.icon_gift_default)

                        this.coins3.text = "${goods?.count.toString()}${goods?.typeUnit}"

                        this.coinsTips3.text = goods?.name

                        this.packageValue.text = data?.goods_price

                        this.rechargeValue.text = data?.payment_amount

                        this.rechargeValue.tag = data
                    }
                    3 -> {
                        val goods = data?.goods?.get(i)

                        ImageRequestUtils.requestImage(this.giftPic4, goods?.pic_url, ScreenUtil.dp2px(60), ScreenUtil.dp2px(60), R.drawable.icon_gift_default)

                        this.coins4.text = "${goods?.count.toString()}${goods?.typeUnit}"

                        this.coinsTips4.text = goods?.name

                        this.packageValue.text = data?.goods_price

                        this.rechargeValue.text = data?.payment_amount

                        this.rechargeValue.tag = data
                    }
                }
            }
        }
    }

    fun updateViews(result: NoviceRechargeGiftPackageResult?) {
        if(result == null) {
            return
        }

        // Throws if remain_time is null, even though the result itself was checked.
        startTimer(result?.remain_time!!)

        // A missing remain_count shows as 0.
        this.remainCount.text = context.getString(R.string.novice_package_remain, result?.remain_count?:0)

        result?.noviceGoodsPack?.let {
            // For example, packs [unclaimed 6, claimed 30] label the first two buttons "6元" in
            // white and the claimed label in 30% white. Buttons without a pack keep their old text
            // and tag.
            for (i in it.indices) {
                val item = it[i]
                if(!item.isStatus) {
                    rechargeButtons[i].text = "${item.payment_amount}元"
                    rechargeButtons[i].tag = item
                    rechargeButtons[i].setTextColor(context.resources.getColor(io.rong.imkit.R.color.white))
                }
                else {
                    rechargeButtons[i].text = "已领取"
                    rechargeButtons[i].setTextColor(context.resources.getColor(io.rong.imkit.R.color.color_white_30p))
                    rechargeButtons[i].tag = item
                }
            }
        }

        // 选中第一个未领取的礼包，全部已领取时禁用领取按钮
        val find = rechargeButtons.find { item ->
            val pack: NoviceRechargeGiftPackageResult.NoviceGoodsPack? = if (item.tag is NoviceRechargeGiftPackageResult.NoviceGoodsPack) {
                item.tag as NoviceRechargeGiftPackageResult.NoviceGoodsPack
            } else {
                null
            }
            // Buttons whose tag is not a pack never match, so the first button holding an
            // unclaimed pack wins.
            pack != null && !pack.isStatus
        }

        find?.let {
            // performClick runs that button's click listener as if the user tapped it.
            find.performClick()
        } ?: run {
            this.getGiftPackage.text = "已领取"
            // With every pack claimed, the claim button loses its tag and shows the claimed state.
            this.getGiftPackage.tag = null
            getGiftPackage.setBackgroundColor(context.resources.getColor(R.color.color_FF3D45_50p))
        }
    }

    /**
     * showFlag is shared by all instances. It is true from show() until onDismissLister.
     */
    companion object {
        /** 弹窗是否正在显示 */
        @JvmStatic
        var showFlag: Boolean = false
    }
}
