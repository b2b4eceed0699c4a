/*
 * Binds MyToolItem entries to a single-layout list of speech-bubble or floating-screen items. The
 * row at adapter position 0 always stands for the "不使用" choice, and the constructor's type string
 * picks its icon. Every other row shows the item's name, remaining days and a remote preview.
 * After that branch, all rows get the same selection stroke, play-area visibility and click
 * registration, so the host's child-click listener receives playV taps from any row.
 */
package com.renranex.roar.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.draridex.hwpeiyuyin.R

/**
 * type is only compared with "ROOM_SPEECH_BUBBLE"; any other value falls back to the
 * floating-screen default icon.
 */
class BubbleAdapter(val type: String, layoutResId: Int) : BaseQuickAdapter<MyToolItem, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: MyToolItem?) {
        // Position 0 ignores the item's name and preview, but the item still drives the stroke and
        // play area below.
        if (helper != null && helper.adapterPosition == 0) { // 不使用
            if (type == "ROOM_SPEECH_BUBBLE") {
                helper.getView<ImageView>(R.id.ivBubble)?.setImageResource(R.drawable.icon_bubble_default)
            } else {
                helper.getView<ImageView>(R.id.ivBubble)?.setImageResource(R.drawable.icon_floating_screen_default)
            }
            helper.setText(R.id.nameTv, "不使用")
            helper.getView<TextView>(R.id.descTv)?.visibility = View.INVISIBLE
        } else {
            helper?.setText(R.id.nameTv, item?.name)
            // descTv is made visible again here because a recycled holder may come from position
            // 0, where it was hidden.
            helper?.getView<TextView>(R.id.descTv)?.visibility = View.VISIBLE
            // For example, expire_days 7 renders "剩余7天".
            helper?.setText(R.id.descTv, "剩余" + item?.expire_days + "天")

            // Only a non-empty preview_url starts a load, with default_user_bg as the placeholder.
            if (!TextUtils.isEmpty(item?.preview_url)) {
                ImageRequestUtils.requestImage(helper?.getView(R.id.ivBubble), item?.preview_url, R.drawable.default_user_bg)
            }
        }
        // A stroke width of 2 outlines the selected item, and the else branch resets it to 0 so a
        // recycled view drops an earlier row's outline.
        if (item != null && item.isSlected){
            helper?.getView<RoundRelativeLayout>(R.id.rootView)?.delegate?.strokeWidth = 2
        } else {
            helper?.getView<RoundRelativeLayout>(R.id.rootView)?.delegate?.strokeWidth = 0
        }
        // The play area shows only when the item carries an svga value, whatever the position.
        if (TextUtils.isEmpty(item?.svga)){
            helper?.getView<RelativeLayout>(R.id.playV)?.visibility = View.GONE
        } else {
            helper?.getView<RelativeLayout>(R.id.playV)?.visibility = View.VISIBLE
        }
        helper?.addOnClickListener(R.id.playV)
    }
}
