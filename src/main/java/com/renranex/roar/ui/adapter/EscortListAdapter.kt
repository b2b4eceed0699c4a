/*
 * Binds escort profile cards and finds items by user id. convert fills in the avatar, nickname, an
 * age badge coloured by sex, the verification badge, the chat-up icon, the online marker, the
 * location text and the signature. A root click is registered through BaseQuickAdapter's
 * child-click mechanism, and the chat-up button gets an EscortChatUpClickListener. Both
 * findItemByUserId overloads scan data for the first matching id and, on a match, post a runnable
 * 1500 ms later; the second overload also needs a layout manager.
 */
package com.renranex.roar.ui.adapter

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.EscortItem
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

class EscortListAdapter : BaseQuickAdapter<EscortItem, BaseViewHolder>(R.layout.escort_item) {
    var isShowSvga: Boolean = false
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, escortItem: EscortItem?) {
        if (escortItem != null) {
            ImageLoadHelper.imageUrlImageView(
                escortItem.avatar,
                helper?.getView<ImageView>(R.id.ivUserCover),
                R.drawable.default_user_bg,
                ScreenUtil.dp2px(86),
                ScreenUtil.dp2px(86)
            )
            helper?.getView<TextView>(R.id.tvNickName)?.text = escortItem.nickname
            helper?.getView<RoundTextView>(R.id.tvAge)?.let {
                // Sex 1 gets the blue badge and the male icon; any other value, 0 included, gets
                // the pink badge and the female icon. Age 25 reads "·25岁".
                if (escortItem.sex == 1) {
                    it.text = "·" + escortItem.age + "岁"
                    it.setBackgroundColor(ContextCompat.getColor(it.context, R.color.color_6A9DFF))
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            it.context, R.drawable.male_escort_icon
                        ), null, null, null
                    )
                    // In both branches the pressed colour equals the normal colour.
                    it.setBackgroundPressColor(ContextCompat.getColor(it.context, R.color.color_6A9DFF))

                } else {
                    it.text = "·" + escortItem.age + "岁"
                    it.setBackgroundColor(ContextCompat.getColor(it.context, R.color.color_FF89AC))
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            it.context, R.drawable.female_escort_icon
                        ), null, null, null
                    )
                    it.setBackgroundPressColor(ContextCompat.getColor(it.context, R.color.color_FF89AC))

                }
            }
            // Taps on clRootView reach the adapter's OnItemChildClickListener, not an item click
            // listener.
            helper?.addOnClickListener(R.id.clRootView)
            if (escortItem.escort) {
                helper?.getView<View>(R.id.ivAuthentication)?.visibility = View.VISIBLE
            } else {
                helper?.getView<View>(R.id.ivAuthentication)?.visibility = View.GONE
            }

            // A new listener is created on each bind and captures this holder and this item.
            helper?.getView<View>(R.id.chatUp)?.setOnClickListener(
                EscortChatUpClickListener(this, helper, escortItem)
            )
            // accosted users show the private-chat icon; others show the chat-up icon.
            if (escortItem.accosted) {
                helper?.getView<ImageView>(R.id.ivChatUp)
                    ?.setBackgroundResource(R.drawable.icon_private_chat)
            } else {
                helper?.getView<ImageView>(R.id.ivChatUp)
                    ?.setBackgroundResource(R.drawable.icon_chat_up)
            }
            // Set on every bind so a recycled holder does not keep the previous user's online
            // state.
            helper?.getView<View>(R.id.onlineLayout)?.visibility = if (escortItem.online) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Location stays GONE in this method; the text is filled only for a non-empty city
            // other than "地球".
            helper?.getView<TextView>(R.id.tvLocation)?.visibility = View.GONE
            if (escortItem.city != null && escortItem.city?.isNotEmpty() == true
                && escortItem.city != "地球"
            ) {
                helper?.getView<TextView>(R.id.tvLocation)?.text = escortItem.city
            }
            helper?.getView<TextView>(R.id.tvSimpleDesc)?.text = escortItem.sign

        }
    }


    var onChatUpClick: ((EscortItem, BaseViewHolder) -> Unit)? = null

    /**
     * 根据用户id 找到数据集合中的对应对的EscortItem
     */
    fun findItemByUserId(userId: Int): EscortItem? {
        // A linear scan keeps the first item whose id matches; with no match or an empty list it
        // returns null and posts nothing.
        var foundItem: EscortItem? = null
        for (escortItem in this.data) {
            if (escortItem.id == userId) {
                foundItem = escortItem
                break
            }
        }
        foundItem?.let {
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, such as the main thread.
            Handler().postDelayed(AccostNotifyRunnable(it, this), 1500)

        }
        return foundItem
    }

    /**
     * 根据用户id 找到数据集合中的对应对的EscortItem
     */
    fun findItemByUserId( userId: Int, layoutManager: LinearLayoutManager?): EscortItem? {
        // A null layoutManager returns null before scanning, and nothing is posted.
        if(layoutManager == null){
            return null
        }
        var foundItem: EscortItem? = null
        for (escortItem in this.data) {
            if (escortItem.id == userId) {
                foundItem = escortItem
                break
            }
        }
        foundItem?.let {
            // The layout manager is handed to the runnable together with the item and this
            // adapter, after the same 1500 ms delay.
            Handler().postDelayed(AccostVisibleNotifyRunnable(it, this,layoutManager), 1500)

        }
        return foundItem
    }
}
