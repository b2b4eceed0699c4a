/*
 * Shows a centered dialog with a novice gift package's value, how many packages are left, and four
 * of its goods. The package detail comes in through setResult, which stores it and redraws at
 * once. show redraws again from the same stored field and then sends two analytics events, so
 * setResult may come before or after show. Until a detail is set, the remaining text shows the
 * "get all" string and the goods slots keep their layout content.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R
import com.renranex.roar.result.NoviceGiftPackageDetailResult
import com.renranex.roar.result.NoviceRechargeGiftPackageResult
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView

import io.rong.imkit.widget.RoundTextView

import org.json.JSONObject

import unnamed.BaseDialog

class NewUserGiftPackageDialog(private val context: Context) :
    BaseDialog(context, com.draridex.hwpeiyuyin.R.layout.new_user_get_gift_package_dlg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER) {


    /**
     * Holds the latest detail given to setResult. It is null until then, and every view update
     * reads it with safe calls.
     */
    private var giftPackageDetail: NoviceGiftPackageDetailResult? = null

    /**
     * Runs after BaseDialog has set up the layout, so findViewById can reach the claim button
     * here. That button's listener gets this dialog.
     */
    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)
        setOnShowListener(EmptyOnShowListener)
        setOnDismissListener(NewUserGiftPackageNoOpDismissListener)

        findViewById<RoundTextView>(R.id.getGiftPackage).setOnClickListener(NewUserGiftPackageGetClickListener(this))
    }

    /**
     * Fills the texts from giftPackageDetail. The price goes through toInt before formatting. A
     * remaining count of 3 picks the count string showing 3; a count of 0, a negative count, or a
     * missing detail picks the "get all" string.
     */
    private fun initView() {
        findViewById<TextView>(R.id.getPackageValue)
            .text = context.resources.getString(com.draridex.hwpeiyuyin.R.string.novice_package_award_count, giftPackageDetail?.good_pack?.goods_price?.toInt())

        if ((giftPackageDetail?.remain_count ?: 0) > 0) {
            findViewById<TextView>(R.id.remainPackageCount).text =
                context.resources.getString(com.draridex.hwpeiyuyin.R.string.novice_package_able_count, giftPackageDetail?.remain_count)
        } else {
            findViewById<TextView>(R.id.remainPackageCount).text =
                context.resources.getString(com.draridex.hwpeiyuyin.R.string.novice_package_get_all)
        }

        updateGiftListView(giftPackageDetail?.good_pack)
    }


    /**
     * The !! throws if the dialog has no window. Width and height are written back through
     * attributes so they take effect, then the AnimationDialog animation is applied.
     */
    private fun setBottomDialogAttributes(context: Context) {
        window!!.let {
            val layoutParams = it.attributes
            layoutParams.height =
                ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width =
                ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
            it.setWindowAnimations(com.draridex.hwpeiyuyin.R.style.AnimationDialog)
        }
    }


    fun setResult(giftPackage: NoviceGiftPackageDetailResult?) {
        this.giftPackageDetail = giftPackage

        initView()
    }

    /**
     * super.show runs first so the views are attached before initView fills them. Then the popup
     * event and a purchase-success event are tracked, the second with the price and buy source
     * taken from AnalyticsEvents.
     */
    override fun show() {
        super.show()
        initView()
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getK_BuyOK_GetGiftPackPop())
        val eventObj = JSONObject()
        eventObj.put("GiftPackPrice", AnalyticsEvents.getGiftPackRechargePaymentAmout()) //设置支付金额
        eventObj.put("GiftPackBuySource", AnalyticsEvents.getGiftPackBuySource())
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getK_GiftPack_BuySuccess(), eventObj)
    }

    /**
     * The four fixed slots change only when the list has at least four goods. The null-safe size
     * falls back to 0 before the comparison with 4. With 3 goods or a null list nothing changes;
     * with 6 goods only the first four appear. Each slot loads its picture at 60x60 dp, falling
     * back to the default gift drawable, and shows count followed by unit, then the name.
     */
    fun updateGiftListView(goods: NoviceRechargeGiftPackageResult.NoviceGoodsPack?) {

        if (goods?.goods?.size?:0 >= 4) {
            for (index in 0..3) {
                when (index) {
                    0 -> {
                        val giftGood = goods?.goods?.get(index)
                        ImageRequestUtils.requestImage(
                            findViewById<RoundImageView>(R.id.awardGiftPic1),
                            giftGood?.pic_url,
                            ScreenUtil.dp2px(60),
                            ScreenUtil.dp2px(60),
                            com.draridex.hwpeiyuyin.R.drawable.icon_gift_default
                        )

                        findViewById<RoundTextView>(R.id.count1).text = "${giftGood?.count}${giftGood?.typeUnit}"

                        findViewById<TextView>(R.id.awardCoinsTips1).text = giftGood?.name
                    }
                    1 -> {

                        val giftGood = goods?.goods?.get(index)
                        ImageRequestUtils.requestImage(
                            findViewById<RoundImageView>(R.id.awardGiftPic2),
                            giftGood?.pic_url,
                            ScreenUtil.dp2px(60),
                            ScreenUtil.dp2px(60),
                            com.draridex.hwpeiyuyin.R.drawable.icon_gift_default
                        )

                        findViewById<RoundTextView>(R.id.count2).text = "${giftGood?.count}${giftGood?.typeUnit}"

                        findViewById<TextView>(R.id.awardCoinsTips2).text = giftGood?.name
                    }
                    2 -> {
                        val giftGood = goods?.goods?.get(index)
                        ImageRequestUtils.requestImage(
                            findViewById<RoundImageView>(R.id.awardGiftPic3),
                            giftGood?.pic_url,
                            ScreenUtil.dp2px(60),
                            ScreenUtil.dp2px(60),
                            com.draridex.hwpeiyuyin.R.drawable.icon_gift_default
                        )

                        findViewById<RoundTextView>(R.id.count3).text = "${giftGood?.count}${giftGood?.typeUnit}"

                        findViewById<TextView>(R.id.awardCoinsTips3).text = giftGood?.name
                    }
                    3 -> {
                        val giftGood = goods?.goods?.get(index)
                        ImageRequestUtils.requestImage(
                            findViewById<RoundImageView>(R.id.awardGiftPic4),
                            giftGood?.pic_url,
                            ScreenUtil.dp2px(60),
                            ScreenUtil.dp2px(60),
                            com.draridex.hwpeiyuyin.R.drawable.icon_gift_default
                        )

                        findViewById<RoundTextView>(R.id.count4).text = "${giftGood?.count}${giftGood?.typeUnit}"

                        findViewById<TextView>(R.id.awardCoinsTips4).text = giftGood?.name
                    }
                }
            }
        }
    }

}
