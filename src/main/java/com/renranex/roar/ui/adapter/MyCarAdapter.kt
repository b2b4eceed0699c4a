/*
 * Binds each MyToolItem to a card that shows its name, the remaining-days text, a picture or the
 * default background, and a play control. The play control is visible only when svga_url is set,
 * and a border marks the selected item. Taps on the play control are reported through the
 * adapter's child-click callback.
 */
package com.renranex.roar.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.draridex.hwpeiyuyin.R

class MyCarAdapter : BaseQuickAdapter<MyToolItem, BaseViewHolder?>(R.layout.car_item_layout) {
    override fun convert(holder: BaseViewHolder?, item: MyToolItem?) {
        if (holder != null) {
            holder.setText(R.id.nameTv, item?.name)
        }
        if (holder != null) {
            // expire_days is interpolated as it is, so a null value appears as the text null
            // inside the label.
            holder.setText(R.id.descTv, "剩余${item?.expire_days}天")
        }
        // A null or empty pic_url makes no request and sets the default image directly.
        if (!TextUtils.isEmpty(item?.pic_url)) {
            ImageRequestUtils.requestImage(
                holder?.getView<ImageView>(R.id.picUrlIv),
                item?.pic_url,
                R.drawable.default_user_bg
            )
        } else {
            holder?.getView<ImageView>(R.id.picUrlIv)?.setImageResource(R.drawable.default_user_bg)
        }
        if (TextUtils.isEmpty(item?.svga_url)) {
            holder?.getView<RelativeLayout>(R.id.playV)?.visibility = View.GONE
        } else {
            holder?.getView<RelativeLayout>(R.id.playV)?.visibility = View.VISIBLE
        }
        // isSlected is force-unwrapped, so a null item throws here. The stroke is set in both
        // branches, which keeps a reused card from keeping an old border.
        if (item?.isSlected!!) {
            holder?.getView<RoundRelativeLayout>(R.id.rootView)?.delegate?.strokeWidth =
                2
        } else {
            holder?.getView<RoundRelativeLayout>(R.id.rootView)?.delegate?.strokeWidth =
                0
        }
        // Registers playV for the adapter's child-click callback, separate from the whole-item
        // click.
        holder?.addOnClickListener(R.id.playV)
    }
}
