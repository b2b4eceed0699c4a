/*
 * Binds a RecyclerView list of floating-screen decoration entries, mapping four view-type codes to
 * two header layouts and two item-card layouts (owned and not owned). convert dispatches on the
 * holder's view type and casts the entry to MyToolItem for each of the four registered codes, so
 * entries of those types must be MyToolItem instances. The card binders fill the preview image,
 * name, sale badge, price line, small picture and SVGA trigger. The owned binder also shows
 * remaining days with an in-use tag and renders adapter position 1 as a blank choice. Both
 * register onSvgaLayout as a child click target for the host.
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

class FloatingScreenDecorationAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
    data) {

    /**
     * Each code must equal the itemType reported by the entity, and convert switches on the same
     * literals, so a code changed here must also change there.
     */
    init {
        addItemType(100,R.layout.view_decoration_title)
        addItemType(101,R.layout.view_decoration_title2)
        addItemType(102,R.layout.view_already_owned_commodity2)
        addItemType(103,R.layout.view_not_owned_commodity2)

    }

    /**
     * Because holders are recycled, every view whose visibility differs between cards is set
     * explicitly on each bind; descTv2 is hidden first and shown again only in the non-blank
     * branch.
     */
    private fun alreadyOwnedView(holder:BaseViewHolder?, item: MyToolItem?) {

        holder?.getView<ImageView>(R.id.myAvatarIv)?.visibility=View.GONE
        holder?.getView<ImageView>(R.id.ivBubble)?.visibility=View.VISIBLE
        holder?.getView<TextView>(R.id.descTv2)?.run {
            visibility=View.GONE
        }
        // Position 1 is shown as an empty choice: the animation, picture, price and badge are
        // hidden, and the bubble shows the iocn_wu drawable instead of a preview.
        if(holder?.adapterPosition==1){
            holder.getView<SVGAImageView>(R.id.svgaViewIv)?.visibility= View.GONE
            holder.getView<ImageView>(R.id.picUrlIv)?.visibility = View.GONE
            holder.getView<ImageView>(R.id.ivBubble)?.run {
                setImageResource(R.drawable.iocn_wu)
            }
            holder?.getView<TextView>(R.id.descTv)?.run {
                visibility=View.GONE
            }
            holder?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.run {
                visibility = View.GONE
            }
        } else {
            // The preview loads into a 100dp square with default_gift_icon as the placeholder;
            // with an empty URL no load is started.
            if(!TextUtils.isEmpty(item?.preview_url)) {
                ImageLoadHelper.imageUrlImageView(
                    item?.preview_url,
                    holder?.getView<ImageView>(R.id.ivBubble),
                    R.drawable.default_gift_icon,
                    ScreenUtil.dp2px(100),
                    ScreenUtil.dp2px(100))
            }
            holder?.setText(R.id.nameTv,item?.name)
            // With a null saleInfo, the badge and price line keep whatever state the recycled
            // holder had.
            item?.saleInfo?.let {
                // A selected item on sale gets 1dp of left and top padding on the badge, and an
                // unselected one gets none.
                if (it.sale) {
                    if (item.isSlected) {
                        holder?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.run {
                            setPadding(ScreenUtil.dp2px(1),ScreenUtil.dp2px(1),0,0)
                        }
                    }else{
                        holder?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.run {
                            setPadding(0,0,0,0)
                        }
                    }
                    holder?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.run {
                        visibility = View.VISIBLE
                    }
                }else{
                    holder?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.run {
                        visibility = View.GONE
                    }
                }
                // For example, price 30, num 7 and unit "d" render as "30 分贝/ 7 d"; a null, zero
                // or negative price hides the line.
                if (it.price != null && it.price > 0) {
                    holder?.getView<TextView>(R.id.descTv)?.run {
                        visibility = View.VISIBLE
                    }
                    holder?.setText(R.id.descTv, "${it.price} 分贝/ ${it.num} ${it.unit}")
                } else {
                    holder?.getView<TextView>(R.id.descTv)?.run {
                        visibility = View.GONE
                    }
                }
            }

            if (item != null) {
                // Builds HTML with the remaining-days text in grey, then appends a red "使用中" (in
                // use) tag when the item id equals the current user's homeFloatId.
                val text="<font color=\"#A2A2A7\">剩余${item.expire_days}天</font>"
                var text1=text
                if(item.id==UserHelper.getUserInfo()?.homeFloatId)
                    text1="$text <font color=\"#EC265F\">使用中</font>"
                if(item.expire_days==0){
                }
                // Shown for any non-null item, undoing the hide at the top of the method.
                holder?.getView<TextView>(R.id.descTv2)?.run {
                    this.visibility=View.VISIBLE
                }
                holder?.getView<TextView>(R.id.descTv2)?.run {
                    this.text=Html.fromHtml(text1)
                }
            }
            // The picture loads at 57dp square with iocn_wu as the placeholder; an empty URL hides
            // the view.
            if(!TextUtils.isEmpty(item?.pic_url)){
                holder?.getView<ImageView>(R.id.picUrlIv)?.run {
                    this.visibility = View.VISIBLE
                }
                ImageLoadHelper.imageUrlImageView(
                    item?.pic_url,
                    holder?.getView<ImageView>(R.id.picUrlIv),
                    R.drawable.iocn_wu,
                    ScreenUtil.dp2px(57),
                    ScreenUtil.dp2px(57))
            }else holder?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.GONE
        }
        // The SVGA trigger shows only when an animation URL exists and the card is not the blank
        // position-1 entry.
        if(!TextUtils.isEmpty(item?.svga)&& holder?.adapterPosition!=1){
            holder?.getView<ImageView>(R.id.onSvgaLayout)?.run {
                visibility = View.VISIBLE
            }
        }else{
            holder?.getView<ImageView>(R.id.onSvgaLayout)?.run {
                visibility = View.GONE
            }

        }
        // This is true only for a non-null item whose isSlected flag is true. A null item clears the
        // selection.
        holder?.getView<RelativeLayout>(R.id.avatarV)?.isSelected = item?.isSlected == true
        // Registering the child click routes taps on onSvgaLayout to the host's item-child-click
        // listener, with the adapter position identifying the item.
        holder?.addOnClickListener(R.id.onSvgaLayout)
    }

    /**
     * Binds the same card fields as the owned binder, except that it has no position-1 special
     * case and keeps descTv2 hidden, because no remaining-days text applies.
     */
    private fun notOwnedView(holder:BaseViewHolder?,item: MyToolItem?) {
        holder?.getView<ImageView>(R.id.myAvatarIv)?.visibility=View.GONE
        holder?.getView<ImageView>(R.id.ivBubble)?.visibility=View.VISIBLE
        holder?.getView<TextView>(R.id.descTv2)?.run {
            visibility=View.GONE
        }
        holder?.setText(R.id.nameTv,item?.name)
        item?.saleInfo?.let {
            if (it.sale) {
                if (item.isSlected) {
                    holder?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.run {
                        setPadding(ScreenUtil.dp2px(1),ScreenUtil.dp2px(1),0,0)
                    }
                }else{
                    holder?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.run {
                        setPadding(0,0,0,0)
                    }
                }
                holder?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.run {
                    visibility = View.VISIBLE
                }
            }else{
                holder?.getView<RoundRelativeLayout>(R.id.onlineLayout)?.run {
                    visibility = View.GONE
                }
            }
            if (it.price != null && it.price > 0) {
                holder?.getView<TextView>(R.id.descTv)?.run {
                    visibility = View.VISIBLE
                }
                holder?.setText(R.id.descTv, "${it.price} 分贝/ ${it.num} ${it.unit}")
            } else {
                holder?.getView<TextView>(R.id.descTv)?.run {
                    visibility = View.GONE
                }
            }
        }
        // As in the owned binder, an empty preview URL starts no load and leaves the bubble's
        // current image in place.
        if(!TextUtils.isEmpty(item?.preview_url)) {
            ImageLoadHelper.imageUrlImageView(
                item?.preview_url,
                holder?.getView<ImageView>(R.id.ivBubble),
                R.drawable.default_gift_icon,
                ScreenUtil.dp2px(100),
                ScreenUtil.dp2px(100))
        }
        if(!TextUtils.isEmpty(item?.pic_url)){
            holder?.getView<ImageView>(R.id.picUrlIv)?.run {
                this.visibility = View.VISIBLE
            }
            ImageLoadHelper.imageUrlImageView(
                item?.pic_url,
                holder?.getView<ImageView>(R.id.picUrlIv),
                R.drawable.iocn_wu,
                ScreenUtil.dp2px(57),
                ScreenUtil.dp2px(57))
        }else holder?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.GONE
        // Unlike the owned binder, this one has no position check, so any non-empty svga shows the
        // trigger.
        if(!TextUtils.isEmpty(item?.svga)){
            holder?.getView<ImageView>(R.id.onSvgaLayout)?.run {
                visibility = View.VISIBLE
            }
        }else{
            holder?.getView<ImageView>(R.id.onSvgaLayout)?.run {
                visibility = View.GONE
            }

        }
        holder?.getView<RelativeLayout>(R.id.avatarV)?.isSelected = item?.isSlected == true
        holder?.addOnClickListener(R.id.onSvgaLayout)
    }

    /**
     * A view type outside 100 to 103 binds nothing, and an entry of a registered type that is not
     * a MyToolItem throws at the cast.
     */
    override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {
        val type = holder?.itemViewType
        when(type){
            100 -> setTitle(holder?.itemView,item as MyToolItem)
            101 -> setTitle(holder?.itemView,item as MyToolItem)
            102 -> alreadyOwnedView(holder,item as MyToolItem)
            103 -> notOwnedView(holder,item as MyToolItem)
        }
    }

    /**
     * Both header layouts must contain tv_decoration_title; if that view is missing, the safe call
     * leaves the header blank without failing.
     */
    private fun setTitle(it: View?, item: MyToolItem) {
        val tvDecorationTitle = it?.findViewById<TextView>(R.id.tv_decoration_title)
        tvDecorationTitle?.text = item.desc
    }
}
