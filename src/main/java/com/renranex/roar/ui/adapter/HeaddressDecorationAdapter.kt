/*
 * Binds a decoration list that mixes two title styles with owned and unowned item cards, picking
 * each row's layout from the entity's item type as registered in init. convert sends each view
 * type to setTitle, alreadyOwnedView or notOwnedView. The two card binders repeat the same steps:
 * the current user's avatar, name, sale badge, price line, thumbnail and selection state. Owned
 * cards also add a remaining-days line and treat adapter position 1 as a "无" entry. Visibilities
 * are set in both branches of each check so a reused holder does not keep the previous row's
 * state.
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
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.draridex.hwpeiyuyin.R
import java.net.URL

class HeaddressDecorationAdapter(data: List<MultiItemEntity>):
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (helper?.itemViewType) {
            100 -> {
                // Rows of types 100 to 103 must hold a MyToolItem, or this cast throws
                // ClassCastException.
                setTitle(helper.itemView, item as MyToolItem)
            }
            101 -> {
                setTitle(helper.itemView, item as MyToolItem)
            }
            102 -> {
                alreadyOwnedView(helper, item as MyToolItem)
            }
            103 -> {
                notOwnedView(helper, item as MyToolItem)
            }
        }
    }

    /**
     * Types 100 and 101 use different title layouts but are both filled by setTitle, so each of
     * those layouts needs a tv_decoration_title view.
     */
    init {
        addItemType(100, R.layout.view_decoration_title)
        addItemType(101, R.layout.view_decoration_title2)
        addItemType(102, R.layout.view_already_owned_commodity)
        addItemType(103, R.layout.view_not_owned_commodity)
    }

    private fun setTitle(view: View, item: MyToolItem) {
        // Only desc is read for title rows; the other MyToolItem fields are ignored.
        view.findViewById<TextView>(R.id.tv_decoration_title).text = item.desc
    }

    /**
     * 拥有的商品视图
     */
    private fun alreadyOwnedView(helper: BaseViewHolder?, item: MyToolItem?) {
        // A null user info leaves the avatar view with whatever image it already held.
        val userInfo = UserHelper.getUserInfo()
        if (userInfo != null) {
            ImageLoadHelper.imageUrlImageView(userInfo.avatar, helper?.getView(R.id.myAvatarIv),
                    R.drawable.default_user_bg, ScreenUtil.dp2px(41), ScreenUtil.dp2px(41))
        }

        // descTv2 starts hidden and is shown again only for a non-null item outside position 1.
        helper?.getView<TextView>(R.id.descTv2)?.visibility = View.GONE

        // The row at adapter position 1 is drawn as the "无" choice, showing only the name with the
        // animation, thumbnail, price and sale badge hidden; the selection branch at the end still
        // runs for it.
        if (helper?.adapterPosition == 1) {
            helper.getView<SVGAImageView>(R.id.svgaViewIv)?.visibility = View.GONE
            helper.getView<ImageView>(R.id.picUrlIv)?.visibility = View.GONE
            helper.setText(R.id.nameTv, "无")
            helper.getView<TextView>(R.id.descTv)?.visibility = View.GONE
            helper.getView<RoundRelativeLayout>(R.id.onlineLayout)?.visibility = View.GONE
        } else {
            helper?.getView<SVGAImageView>(R.id.svgaViewIv)?.visibility = View.VISIBLE
            helper?.setText(R.id.nameTv, item?.name)

            item?.saleInfo?.let {
                if (it.sale) {
                    // A selected item shifts the badge 1dp right and down; an unselected one
                    // resets the padding to zero, so a reused holder loses the shift.
                    if (item.isSlected) {
                        //是已选
                        helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.setPadding(ScreenUtil.dp2px(1), ScreenUtil.dp2px(1),0,0)
                    } else {
                        helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.setPadding(0,0,0,0)
                    }
                    helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.visibility = View.VISIBLE
                } else {
                    helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.visibility = View.GONE
                }

                // This reads as (price ?: 0) > 0, so a null or zero price hides the line; price
                // 30, num 7 and unit 天 give "30 分贝/ 7 天".
                if (it.price ?: 0 > 0) {
                    helper?.getView<TextView>(R.id.descTv)?.visibility = View.VISIBLE
                    helper?.setText(R.id.descTv, "${it.price} 分贝/ ${it.num} ${it.unit}")
                } else {
                    helper?.getView<TextView>(R.id.descTv)?.visibility = View.GONE
                }
            }

            if (item != null) {
                // expire_days goes into grey text, such as 剩余15天; the red 使用中 tag is appended when
                // this item's id equals the user's frameId, and Html.fromHtml turns the font tags
                // into colored spans.
                var descStr = "<font color=\"#A2A2A7\">剩余${item.expire_days}天</font>"
                val itemId = item.id
                UserHelper.getUserInfo()?.let {
                    if (itemId == it.frameId) {
                        descStr += " <font color=\"#EC265F\">使用中</font>"
                    }
                }
                helper?.getView<TextView>(R.id.descTv2)?.visibility = View.VISIBLE
                helper?.getView<TextView>(R.id.descTv2)?.text = Html.fromHtml(descStr)
            }

            //添加缩略图
            if (!TextUtils.isEmpty(item?.pic_url)) {
                // An empty or null pic_url hides the thumbnail instead of loading it; 57dp is the
                // size passed to the image load.
                helper?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.VISIBLE
                ImageLoadHelper.imageUrlImageView(item?.pic_url,
                        helper?.getView(R.id.picUrlIv), R.drawable.transparent, ScreenUtil.dp2px(57), ScreenUtil.dp2px(57))
            } else {
                helper?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.GONE
            }
        }

        //添加头像
        if (item?.isSlected == true) {
            // Selection sets avatarV's selected state; the SVGA is decoded from svga_url and
            // handed with this holder to HeaddressSvgaCallback, except at position 0 or when the
            // URL is empty.
            helper?.getView<RelativeLayout>(R.id.avatarV)?.isSelected = true
            if (!TextUtils.isEmpty(item.svga_url) && helper?.adapterPosition != 0) {
                SvgaParserHolder.getParser().decodeFromURL(URL(item.svga_url), HeaddressSvgaCallback(this, helper))
            }
        } else {
            helper?.getView<RelativeLayout>(R.id.avatarV)?.isSelected = false
            // Unselected rows hide the SVGA view that the branch above made visible.
            helper?.getView<SVGAImageView>(R.id.svgaViewIv)?.visibility = View.GONE
        }
    }

    /**
     * 未拥有的商品视图
     */
    private fun notOwnedView(helper: BaseViewHolder?, item: MyToolItem?) {
        val userInfo = UserHelper.getUserInfo()
        if (userInfo != null) {
            ImageLoadHelper.imageUrlImageView(userInfo.avatar, helper?.getView(R.id.myAvatarIv),
                    R.drawable.default_user_bg, ScreenUtil.dp2px(41), ScreenUtil.dp2px(41))
        }
        // svgaViewIv is shown for every unowned card and hidden again below when the item is not
        // selected.
        helper?.getView<SVGAImageView>(R.id.svgaViewIv)?.visibility = View.VISIBLE
        // Unowned cards never show the remaining-days line.
        helper?.getView<TextView>(R.id.descTv2)?.visibility = View.GONE
        helper?.setText(R.id.nameTv, item?.name)
        item?.saleInfo?.let {
            if (it.sale) {
                if (item.isSlected) {
                    //是已选
                    helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.setPadding(ScreenUtil.dp2px(1), ScreenUtil.dp2px(1), 0, 0)
                } else {
                    helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.setPadding(0, 0, 0, 0)
                }
                helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.visibility = View.VISIBLE
            } else {
                helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.visibility = View.GONE
            }

            if (it.price ?: 0 > 0) {
                helper?.getView<TextView>(R.id.descTv)?.visibility = View.VISIBLE
                helper?.setText(R.id.descTv, "${it.price} 分贝/ ${it.num} ${it.unit}")
            } else {
                helper?.getView<TextView>(R.id.descTv)?.visibility = View.GONE
            }
        }

        //添加缩略图
        if (!TextUtils.isEmpty(item?.pic_url)) {
            helper?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.VISIBLE
            ImageLoadHelper.imageUrlImageView(item?.pic_url,
                    helper?.getView(R.id.picUrlIv), R.drawable.transparent, ScreenUtil.dp2px(57), ScreenUtil.dp2px(57))
        } else {
            helper?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.GONE
        }

        //添加头像
        if (item?.isSlected == true) {
            helper?.getView<RelativeLayout>(R.id.avatarV)?.isSelected = true
            // A selected card at position 0 gets the selected avatar frame state, but no SVGA is
            // decoded for it.
            if (!TextUtils.isEmpty(item.svga_url) && helper?.adapterPosition != 0) {
                SvgaParserHolder.getParser().decodeFromURL(URL(item.svga_url), HeaddressSvgaCallback(this, helper))
            }
        } else {
            helper?.getView<RelativeLayout>(R.id.avatarV)?.isSelected = false
            helper?.getView<SVGAImageView>(R.id.svgaViewIv)?.visibility = View.GONE
        }
    }
}
