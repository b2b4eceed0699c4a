/*
 * Binds each MyToolItem of the avatar-frame list into frame_item_layout, showing each frame over
 * the current user's avatar. Position 0 is a fixed "不使用" (no frame) entry with no frame image or
 * expiry text. A selected item gets a 2px border, and if it has an svga_url that is not at
 * position 0, its animation is decoded from that URL and passed to FrameSvgaListener together with
 * this adapter and the holder.
 */
package com.renranex.roar.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.draridex.hwpeiyuyin.R
import java.net.URL

/**
 *
 * 文件描述:点亮头像框的add
 *
 */
class MyFrameAdapter : BaseQuickAdapter<MyToolItem, BaseViewHolder>(R.layout.frame_item_layout) {

    override fun convert(helper: BaseViewHolder?, item: MyToolItem?) {
       // The user is read again on every bind; if there is none, the avatar view is not loaded.
       val user = UserHelper.getUserInfo()
        user?.let {
            ImageRequestUtils.requestImage(helper?.getView(R.id.myAvatarIv),it.avatar, R.drawable.default_user_bg)
        }

        if (helper?.adapterPosition == 0) {
            helper.getView<SVGAImageView>(R.id.svgaViewIv)?.visibility = View.GONE
            helper?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.GONE
            helper?.setText(R.id.nameTv, "不使用")
            // INVISIBLE rather than GONE keeps the description's space, so the no-frame row lines
            // up with the others.
            helper?.getView<TextView>(R.id.descTv)?.visibility = View.INVISIBLE
        } else {
            helper?.getView<SVGAImageView>(R.id.svgaViewIv)?.visibility = View.VISIBLE
            helper?.setText(R.id.nameTv, item?.name)
            helper?.getView<TextView>(R.id.descTv)?.visibility = View.VISIBLE
            // The remaining days go straight into the text; for example, expire_days 7 gives
            // "剩余7天".
            helper?.setText(R.id.descTv, "剩余" + item?.expire_days + "天")

            if (!TextUtils.isEmpty(item?.pic_url)) {
                ImageRequestUtils.requestImage(helper?.getView<ImageView>(R.id.picUrlIv), item?.pic_url, R.drawable.default_user_bg)
            }
        }

        if (item?.isSlected == true) {
            helper?.getView<RoundRelativeLayout>(R.id.rootView)?.delegate?.strokeWidth = 2

            if (!TextUtils.isEmpty(item.svga_url) && helper?.adapterPosition != 0) {
                //解析svga
                SvgaParserHolder.parser.decodeFromURL(
                    URL(item.svga_url),
                  FrameSvgaListener(this, helper)
                )
            }
        } else {
            // An unselected row drops its border and animation, and shows the static frame picture
            // again, except at position 0.
            helper?.getView<RoundRelativeLayout>(R.id.rootView)?.delegate?.strokeWidth = 0
            helper?.getView<SVGAImageView>(R.id.svgaViewIv)?.visibility = View.GONE
            if (helper?.adapterPosition != 0) {
                helper?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.VISIBLE
            }
        }

    }
}
