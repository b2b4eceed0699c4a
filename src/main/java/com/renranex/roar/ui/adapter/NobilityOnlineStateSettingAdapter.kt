/*
 * Binds a nobility online-state option: its icon, its description, whether it is locked and
 * whether it is checked. A non-null can_use_level_tag locks the item, showing the mask and tag
 * text, greying the background and disabling it; a null tag restores the unlocked look and
 * registers the item for the adapter's child click listener. The checked flag separately draws a
 * border and the check mark.
 */
package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.NobilityOnlineItem
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.draridex.hwpeiyuyin.R

/**
 * @describe: 状态设置adapter
 */
class NobilityOnlineStateSettingAdapter  : BaseQuickAdapter<NobilityOnlineItem, BaseViewHolder>(R.layout.my_nobility_online_state_item) {

    override fun convert(holder: BaseViewHolder?, item: NobilityOnlineItem?) {
        ImageRequestUtils.requestImage(holder?.getView(R.id.stateIcon), item?.stateIconUrl,
            ScreenUtil.dp2px(37),
            ScreenUtil.dp2px(37),
            R.drawable.default_image)
        holder?.setText(R.id.stateInfo, item?.stateInfo)
        // The run branch also executes if this block's last call yields null, which happens when
        // the holder or the item layout is missing.
        item?.can_use_level_tag?.let {
        holder?.setVisible(R.id.itemMask, true)
        holder?.setVisible(R.id.userLevelTag, true)
        holder?.setText(R.id.userLevelTag, it)
        holder?.getView<RoundRelativeLayout>(R.id.itemLayout)?.delegate?.setBackgroundColor(mContext.resources.getColor(R.color.color_d0d0d0))
        holder?.getView<RoundRelativeLayout>(R.id.itemLayout)?.isClickable = false
        holder?.getView<RoundRelativeLayout>(R.id.itemLayout)?.isEnabled = false
        // Removing the view's listener, not just disabling it, drops a click handler a reused row
        // may carry from an earlier unlocked bind.
        holder?.getView<RoundRelativeLayout>(R.id.itemLayout)?.setOnClickListener(null)
        } ?: kotlin.run {
            holder?.setVisible(R.id.itemMask, false)
            holder?.setVisible(R.id.userLevelTag, false)
            // Each branch resets every value the other one sets, so a recycled row never mixes
            // locked and unlocked styling.
            holder?.setText(R.id.userLevelTag, "")
            holder?.getView<RoundRelativeLayout>(R.id.itemLayout)?.delegate?.setBackgroundColor(mContext.resources.getColor(R.color.color_F7F7F7))
            holder?.getView<RoundRelativeLayout>(R.id.itemLayout)?.isClickable = true
            holder?.getView<RoundRelativeLayout>(R.id.itemLayout)?.isEnabled = true
            holder?.addOnClickListener(R.id.itemLayout)
        }

        // The border and check mark depend only on checked, so a locked item can still be drawn as
        // checked.
        if (item?.checked == true) {
            holder?.getView<RoundRelativeLayout>(R.id.itemLayout)?.let {
                it.delegate.setStrokeColor(mContext.resources.getColor(io.rong.imkit.R.color.color_EC265F))
                it.delegate.setStrokeWidth(1)
            }
            holder?.setVisible(R.id.dugouCheck, true)

        } else {
            holder?.getView<RoundRelativeLayout>(R.id.itemLayout)?.let {
                it.delegate.setStrokeColor(mContext.resources.getColor(R.color.transparent))
                it.delegate.setStrokeWidth(ScreenUtil.dp2px(0))
            }
            holder?.setVisible(R.id.dugouCheck, false)
        }
    }
}
