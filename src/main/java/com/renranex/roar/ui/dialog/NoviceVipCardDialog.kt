/*
 * A dialog that shows the novice VIP card reward. setResult looks up the cached VIP card info,
 * attaches it to the message data and keeps the message. show then fills the card layout and the
 * gift-count text from that data and tracks an analytics event. The dialog closes on outside
 * touches and uses the bottom-dialog attributes.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.Message
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.VipCardHelper
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog

class NoviceVipCardDialog constructor(context: Context) : BaseDialog(context, R.layout.new_user_vip_awarad_dlg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER) {
    /**
     * Set once in init, this context lets updateViews format string resources.
     */
    private var context: Context? = null
    private var noviceVipCard: Message.NoviceVipCardRight? = null

    init {
        this.context = context
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)
        setOnShowListener(EmptyShowListener)
        setOnDismissListener(NoOpDismissListener)
    }

    private fun setBottomDialogAttributes(context: Context) {
        DialogAttributeHelper.setBottomDialogAttribute(this)
    }

    fun setResult(b: Message.NoviceVipCardRight?) {
        val vipCardsList = CacheManager.getVipCardsList()
        // If no VIP card list is cached, the result is dropped and noviceVipCard keeps its earlier
        // value, which may be null.
        if (vipCardsList != null) {
            // When no id is present, the lookup uses 0.
            val vipCardInfo = vipCardsList.getVipInfoFromId(b?.mData?.vip_card_id ?: 0)
            b?.mData?.vipCardInfo = vipCardInfo
            noviceVipCard = b
        }
    }

    override fun show() {
        // The views are filled only after super.show(), so setResult must be called before show
        // for the data to appear.
        super.show()
        initView()
        updateViews()
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.d_NewVIPCardRight)
    }

    fun updateViews() {
        // A null card is passed straight to VipCardHelper, and in the gift-count text below a
        // missing remain is shown as 0.
        VipCardHelper.setNoviceVipCardView(noviceVipCard, findViewById<View>(com.renranex.roar.R.id.noviceVipCardLayout) as RelativeLayout)

        (findViewById<View>(com.renranex.roar.R.id.sndGift) as TextView).text = context!!.getString(R.string.snd_gift_count_tips, noviceVipCard?.mData?.remain ?: 0)
        findViewById<View>(com.renranex.roar.R.id.sndGift).setOnClickListener(VipCardClickListener(this))
    }

    private fun initView() {


    }
}
