/*
 * Binds a mixed list of decoration rows: two title styles, commodities the user already owns and
 * commodities not yet owned, each picked by the integer view type registered in init. convert
 * casts every item to MyToolItem and routes it to setTitle, alreadyOwnedView or notOwnedView. Rows
 * are recycled, so the two commodity binders set each optional view's visibility in both branches
 * rather than relying on layout defaults. Both commodity binders register onSvgaLayout as a child
 * click target, so taps on it reach the item-child click listener set on this adapter.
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
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.draridex.hwpeiyuyin.R

class CarDecorationAdapter(data: MutableList<MultiItemEntity>)
    : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data){
    /**
     * Types 100 and 101 differ only in layout and are both filled by setTitle, so each title
     * layout must contain tv_decoration_title.
     */
    init {
        addItemType(100, R.layout.view_decoration_title)
        addItemType(101, R.layout.view_decoration_title2)
        addItemType(102, R.layout.view_already_owned_commodity)
        addItemType(103, R.layout.view_not_owned_commodity)
    }

    /**
     * A null holder matches no branch and binds nothing. An item that is not a MyToolItem throws
     * ClassCastException at the cast.
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when(helper?.itemViewType){
            100 ->{
                setTitle(helper.itemView, item as MyToolItem)
            }
            101 ->{
                setTitle(helper.itemView, item as MyToolItem)
            }
            102 ->{
                alreadyOwnedView(helper, item as MyToolItem)
            }
            103 ->{
                notOwnedView(helper, item as MyToolItem)
            }
        }
    }

    /**
     * Fills a not-yet-owned commodity row. myAvatarIv and descTv2 are always hidden here, so these
     * rows never show the expire_days text used by owned rows.
     */
    private fun notOwnedView(helper: BaseViewHolder?, myToolItem: MyToolItem?){
        helper?.getView<ImageView>(R.id.myAvatarIv)?.visibility = View.GONE
        helper?.getView<TextView>(R.id.descTv2)?.visibility = View.GONE
        helper?.setText(R.id.nameTv, myToolItem?.name)

        val saleInfo = myToolItem?.saleInfo
        if(saleInfo != null){
            // onlineLayout appears only when the item is on sale. A selected item gets 1dp of left
            // and top padding, and an unselected one gets none.
            if(saleInfo.sale){
                if((myToolItem?.isSlected == true)){
                    helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.setPadding(ScreenUtil.dp2px(1), ScreenUtil.dp2px(1), 0, 0)
                }else{
                    helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.setPadding(0, 0, 0, 0)
                }
                helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.visibility = View.VISIBLE
            }else{
                helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.visibility = View.GONE
            }

            // Only a positive price shows descTv, and a null, zero or negative price hides it. For
            // price 30, num 7 and unit U, the text is 30, then the fixed label, a slash, and 7 U.
            if(saleInfo.price != null && saleInfo.price > 0){
                helper?.getView<TextView>(R.id.descTv)?.visibility = View.VISIBLE
                helper?.setText(R.id.descTv, saleInfo.price.toString()+" 分贝/ ${saleInfo.num} ${saleInfo.unit}")
            }else{
                helper?.getView<TextView>(R.id.descTv)?.visibility = View.GONE
            }
        }

        // The picture is requested at 57dp by 57dp with iocn_wu as the placeholder. A null or
        // empty pic_url hides the view instead.
        if(!TextUtils.isEmpty(myToolItem?.pic_url)){
            helper?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.VISIBLE
            ImageLoadHelper.imageUrlImageView(myToolItem?.pic_url,
                helper?.getView(R.id.picUrlIv),
                R.drawable.iocn_wu,
                ScreenUtil.dp2px(57),
                ScreenUtil.dp2px(57))
        }else{
            helper?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.GONE
        }

        if(!TextUtils.isEmpty(myToolItem?.svga_url)){
            helper?.getView<ImageView>(R.id.onSvgaLayout)?.visibility = View.VISIBLE
        }else{
            helper?.getView<ImageView>(R.id.onSvgaLayout)?.visibility = View.GONE
        }

        // The selected look follows isSlected and is off when the item is null.
        helper?.getView<RelativeLayout>(R.id.avatarV)?.isSelected = myToolItem != null && myToolItem.isSlected

        // This is registered on every bind, and a tap goes to the adapter's item-child click
        // listener together with this row's position.
        helper?.addOnClickListener(R.id.onSvgaLayout)
    }

    /**
     * Fills an owned commodity row. ivBubble is hidden first so that only the position-1 entry
     * shows it, because a recycled holder may still show it from an earlier bind.
     */
    private fun alreadyOwnedView(helper: BaseViewHolder?, myToolItem: MyToolItem?){
        helper?.getView<ImageView>(R.id.myAvatarIv)?.visibility = View.GONE
        helper?.getView<ImageView>(R.id.ivBubble)?.visibility = View.GONE
        helper?.getView<TextView>(R.id.descTv2)?.visibility = View.GONE

        // The item at position 1 is shown as the empty "none" entry
        if(helper?.adapterPosition == 1){
            // The none entry shows only its name and the iocn_wu bubble, and every media and price
            // view is hidden.
            helper.getView<SVGAImageView>(R.id.svgaViewIv)?.visibility = View.GONE
            helper.getView<ImageView>(R.id.picUrlIv)?.visibility = View.GONE
            helper.getView<TextView>(R.id.descTv)?.visibility = View.GONE
            helper.getView<RoundRelativeLayout>(R.id.onlineLayout)?.visibility = View.GONE
            helper.setText(R.id.nameTv, myToolItem?.name)
            helper?.getView<ImageView>(R.id.ivBubble)?.visibility = View.VISIBLE
            helper?.getView<ImageView>(R.id.ivBubble)?.setImageResource(R.drawable.iocn_wu)
        }else{

            helper?.setText(R.id.nameTv, myToolItem?.name)
            val saleInfo = myToolItem?.saleInfo
            if(saleInfo != null){
                if(saleInfo.sale){
                    if((myToolItem?.isSlected == true)){
                        helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.setPadding(ScreenUtil.dp2px(1), ScreenUtil.dp2px(1), 0, 0)
                    }else{
                        helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.setPadding(0, 0, 0, 0)
                    }
                    helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.visibility = View.VISIBLE
                }else{
                    helper?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.visibility = View.GONE
                }

                if(saleInfo.price != null && saleInfo.price > 0){
                    helper?.getView<TextView>(R.id.descTv)?.visibility = View.VISIBLE
                    helper?.setText(R.id.descTv, saleInfo.price.toString()+" 分贝/ ${saleInfo.num} ${saleInfo.unit}")
                }else{
                    helper?.getView<TextView>(R.id.descTv)?.visibility = View.GONE
                }
            }
            if(myToolItem != null){
                // descStr is HTML: expire_days sits inside a grey font tag, and a red tag is
                // appended only when use is true. With expire_days 3 and use true, descTv2 shows
                // the grey text followed by the red tag. With use false or null, only the grey
                // text appears.
                var descStr = "<font color=\"#A2A2A7\">剩余${myToolItem.expire_days}天</font>"
                if(myToolItem.use == true){
                    descStr += " <font color=\"#EC265F\">使用中</font>"
                }
                helper?.getView<TextView>(R.id.descTv2)?.visibility = View.VISIBLE
                helper?.getView<TextView>(R.id.descTv2)?.text = Html.fromHtml(descStr)
            }

            if(!TextUtils.isEmpty(myToolItem?.pic_url)){
                helper?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.VISIBLE
                ImageLoadHelper.imageUrlImageView(myToolItem?.pic_url,
                    helper?.getView(R.id.picUrlIv),
                    R.drawable.iocn_wu,
                    ScreenUtil.dp2px(57),
                    ScreenUtil.dp2px(57))
            }else{
                helper?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.GONE
            }
        }

        // The position check keeps the none entry from ever showing the svga trigger, even if its
        // item carries an svga_url.
        if(!TextUtils.isEmpty(myToolItem?.svga_url) && helper?.adapterPosition != 1){
            helper?.getView<ImageView>(R.id.onSvgaLayout)?.visibility = View.VISIBLE
        }else{
            helper?.getView<ImageView>(R.id.onSvgaLayout)?.visibility = View.GONE
        }


        helper?.getView<RelativeLayout>(R.id.avatarV)?.isSelected = myToolItem != null && myToolItem.isSlected
        helper?.addOnClickListener(R.id.onSvgaLayout)
    }

    /**
     * Looks the title view up directly on the row instead of through the holder, and writes desc
     * rather than name.
     */
    private fun setTitle(view: View, item: MyToolItem){
        val title = view.findViewById<TextView>(R.id.tv_decoration_title)
        title.text = item.desc
    }
}
