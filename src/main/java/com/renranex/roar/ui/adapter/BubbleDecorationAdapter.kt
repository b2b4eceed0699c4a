/*
 * Renders a mixed list of decoration entries, choosing a layout from each entity's item type 100
 * to 103 and casting every entity to MyToolItem. convert dispatches on the holder's view type to a
 * title binder or one of two item binders. Both item binders first reset shared views, then fill
 * the name, sale badge, price line, preview, background picture and animation marker. Owned rows
 * also show the remaining days, plus a "使用中" tag when the item id equals the bubbleId in the
 * stored user info. The row at adapter position 1 is drawn as a fixed default entry, whatever its
 * data.
 */
package com.renranex.roar.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.draridex.hwpeiyuyin.R

/**
 * Every entity in data must use one of the four registered item types and be a MyToolItem, since
 * convert casts each one and a different class would throw ClassCastException.
 */
class BubbleDecorationAdapter(data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        // 100、101：标题；102：已拥有的商品；103：未拥有的商品
        addItemType(100, R.layout.view_decoration_title)
        addItemType(101, R.layout.view_decoration_title2)
        addItemType(102, R.layout.view_already_owned_commodity)
        addItemType(103, R.layout.view_not_owned_commodity)
    }

    override fun convert(holder: BaseViewHolder?, entity: MultiItemEntity?) {
        // Both title types share setTitle and differ only in layout; a null holder or a view type
        // outside 100–103 binds nothing.
        when(holder?.itemViewType) {
            100 -> {
                setTitle(holder!!.itemView, entity as MyToolItem)
            }
            101 -> {
                setTitle(holder!!.itemView, entity as MyToolItem)
            }
            102 -> {
                alreadyOwnedView(holder, entity as MyToolItem)
            }
            103 -> {
                notOwnedView(holder, entity as MyToolItem)
            }
        }
    }

    /**
     * 标题
     */
    private fun setTitle(view: View, item: MyToolItem) {
        // Both title layouts need tv_decoration_title, because a missing view makes the text
        // assignment below throw.
        val tv = view.findViewById<TextView>(R.id.tv_decoration_title)
        tv.text = item.desc
    }

    /**
     * 已拥有的商品
     */
    private fun alreadyOwnedView(helper: BaseViewHolder?, item: MyToolItem?) {
        var isSelfUse = false
        // These resets run before any branch because a recycled holder can carry visibility from
        // another row.
        helper?.getView<ImageView>(R.id.myAvatarIv)?.visibility = View.GONE
        helper?.getView<ImageView>(R.id.ivBubble)?.visibility = View.VISIBLE
        helper?.getView<TextView>(R.id.descTv2)?.visibility = View.GONE

        // 默认头像处理
        if (helper?.adapterPosition == 1) {
            helper?.getView<SVGAImageView>(R.id.svgaViewIv)?.visibility = View.GONE
            helper?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.GONE
            helper?.setText(R.id.nameTv, "默认")
            helper?.getView<TextView>(R.id.descTv)?.visibility = View.GONE
            helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.visibility = View.GONE
            helper?.getView<ImageView>(R.id.ivBubble)?.setImageResource(R.drawable.icon_holle)
        } else {
            // The preview loads at 100dp square with default_gift_icon as placeholder; an empty
            // url sets that placeholder directly.
            if (!TextUtils.isEmpty(item?.preview_url)) {
                ImageLoadHelper.imageUrlImageView(item?.preview_url, helper?.getView(R.id.ivBubble), R.drawable.default_gift_icon, ScreenUtil.dp2px(100), ScreenUtil.dp2px(100))
            } else {
                helper?.getView<ImageView>(R.id.ivBubble)?.setImageResource(R.drawable.default_gift_icon)
            }
            helper?.getView<SVGAImageView>(R.id.svgaViewIv)?.visibility = View.VISIBLE
            helper?.setText(R.id.nameTv, item?.name)
            if (item != null) {
                val saleInfo = item.saleInfo
                if (saleInfo != null) {
                    // The onlineLayout badge shows only while sale is true; a selected row gets
                    // 1dp left and top padding on it and an unselected row 0, so recycled views
                    // don't keep the offset.
                    if (saleInfo.sale) {
                        if (item.isSlected) {
                            helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.setPadding(ScreenUtil.dp2px(1), ScreenUtil.dp2px(1), 0, 0)
                        } else {
                            helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.setPadding(0, 0, 0, 0)
                        }
                        helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.visibility = View.VISIBLE
                    } else {
                        helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.visibility = View.GONE
                    }
                    // Elvis binds tighter than the comparison, so a null price counts as 0 and
                    // hides the line; for example price 30, num 7 and unit 天 render "30 分贝/ 7 天".
                    if (saleInfo.price?.toInt() ?: 0 > 0) {
                        helper?.getView<TextView>(R.id.descTv)?.visibility = View.VISIBLE
                        helper?.setText(R.id.descTv, "${saleInfo.price} 分贝/ ${saleInfo.num} ${saleInfo.unit}")
                    } else {
                        helper?.getView<TextView>(R.id.descTv)?.visibility = View.GONE
                    }
                }
            }
            if (item != null) {
                // status is built as HTML so Html.fromHtml can colour the days text grey and the
                // in-use tag red; for example, 3 days left while in use renders "剩余3天 使用中".
                var status = "<font color=\"#A2A2A7\">" + "剩余" + item.expire_days + "天" + "</font>"
                // 判断使用中
                val bubbleId = item.id
                val userInfo = UserHelper.getUserInfo()
                // The in-use tag compares against the user info read at bind time; when that info
                // is null, no tag is added.
                if (userInfo != null && bubbleId == userInfo.bubbleId) {
                    status += " <font color=\"#EC265F\">使用中</font>"
                }
                if (item.expire_days == 0) {
                }
                helper?.getView<TextView>(R.id.descTv2)?.visibility = View.VISIBLE
                helper?.getView<TextView>(R.id.descTv2)?.text = Html.fromHtml(status)
            }

            // 背景图
            if (!TextUtils.isEmpty(item?.pic_url)) {
                helper?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.VISIBLE
                ImageLoadHelper.imageUrlImageView(item?.pic_url, helper?.getView(R.id.picUrlIv), R.drawable.iocn_wu, ScreenUtil.dp2px(57), ScreenUtil.dp2px(57))
            } else {
                helper?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.GONE
            }
        }

        // svga 动画
        if (!TextUtils.isEmpty(item?.svga_url) && helper?.adapterPosition != 1) {
            helper?.getView<ImageView>(R.id.onSvgaLayout)?.visibility = View.VISIBLE
        } else {
            helper?.getView<ImageView>(R.id.onSvgaLayout)?.visibility = View.GONE
        }
        // avatarV is marked selected when the item's isSlected is true.
        helper?.getView<RelativeLayout>(R.id.avatarV)?.isSelected = (item?.isSlected == true || isSelfUse)
    }

    /**
     * 未拥有的商品
     */
    private fun notOwnedView(helper: BaseViewHolder?, item: MyToolItem?) {
        // Unlike owned rows, this binder has no default-position case and no remaining-days line,
        // so descTv2 stays hidden and svgaViewIv always shows.
        var isSelfUse = false
        helper?.getView<ImageView>(R.id.myAvatarIv)?.visibility = View.GONE
        helper?.getView<ImageView>(R.id.ivBubble)?.visibility = View.VISIBLE
        helper?.getView<SVGAImageView>(R.id.svgaViewIv)?.visibility = View.VISIBLE
        helper?.getView<TextView>(R.id.descTv2)?.visibility = View.GONE

        helper?.setText(R.id.nameTv, item?.name)
        if (item != null) {
            val saleInfo = item.saleInfo
            if (saleInfo != null) {
                if (saleInfo.sale) {
                    if (item.isSlected) {
                        helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.setPadding(ScreenUtil.dp2px(1), ScreenUtil.dp2px(1), 0, 0)
                    } else {
                        helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.setPadding(0, 0, 0, 0)
                    }
                    helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.visibility = View.VISIBLE
                } else {
                    helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.visibility = View.GONE
                }
                // Same price rule as owned rows: a null or non-positive price hides descTv.
                if (saleInfo.price?.toInt() ?: 0 > 0) {
                    helper?.getView<TextView>(R.id.descTv)?.visibility = View.VISIBLE
                    helper?.setText(R.id.descTv, "${saleInfo.price} 分贝/ ${saleInfo.num} ${saleInfo.unit}")
                } else {
                    helper?.getView<TextView>(R.id.descTv)?.visibility = View.GONE
                }
            }
        }
        // Preview loading matches owned rows: 100dp square, or default_gift_icon when preview_url
        // is empty.
        if (!TextUtils.isEmpty(item?.preview_url)) {
            ImageLoadHelper.imageUrlImageView(item?.preview_url, helper?.getView(R.id.ivBubble), R.drawable.default_gift_icon, ScreenUtil.dp2px(100), ScreenUtil.dp2px(100))
        } else {
            helper?.getView<ImageView>(R.id.ivBubble)?.setImageResource(R.drawable.default_gift_icon)
        }

        // 背景图
        if (!TextUtils.isEmpty(item?.pic_url)) {
            helper?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.VISIBLE
            ImageLoadHelper.imageUrlImageView(item?.pic_url, helper?.getView(R.id.picUrlIv), R.drawable.iocn_wu, ScreenUtil.dp2px(57), ScreenUtil.dp2px(57))
        } else {
            helper?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.GONE
        }

        // svga 动画
        if (!TextUtils.isEmpty(item?.svga_url)) {
            // The marker appears whenever svga_url is non-empty, with no position exception here.
            helper?.getView<ImageView>(R.id.onSvgaLayout)?.visibility = View.VISIBLE
        } else {
            helper?.getView<ImageView>(R.id.onSvgaLayout)?.visibility = View.GONE
        }
        helper?.getView<RelativeLayout>(R.id.avatarV)?.isSelected = (item?.isSlected == true || isSelfUse)
    }
}
