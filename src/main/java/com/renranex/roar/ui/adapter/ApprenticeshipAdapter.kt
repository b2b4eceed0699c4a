/*
 * Binds rows of the master and apprentice relationship list: a relation tag, avatar, nickname and
 * level badge. The whole row is made clickable through MasterApprenticeClickListener, which
 * receives that row's item.
 */
package com.renranex.roar.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.MasterApprenticeRelationshipResult
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

//师徒列表
class ApprenticeshipAdapter : BaseQuickAdapter<MasterApprenticeRelationshipResult, BaseViewHolder>(R.layout.apprenticeship_item) {
    override fun convert(helper: BaseViewHolder?, item: MasterApprenticeRelationshipResult?) {
        // Only MASTER and APPRENTICE set the tag's background and text; any other value leaves the
        // tag as the recycled view last showed it.
        if(item?.relation == "MASTER"){
            //师傅
            helper?.getView<TextView>(R.id.tv_shitu)?.setBackgroundResource(R.drawable.bg_shifu_4dp)
            helper?.getView<TextView>(R.id.tv_shitu)?.setText("师父")
        }else if(item?.relation == "APPRENTICE"){
            //徒弟
            helper?.getView<TextView>(R.id.tv_shitu)?.setBackgroundResource(R.drawable.bg_tudi_4dp)
            helper?.getView<TextView>(R.id.tv_shitu)?.setText("徒弟")
        }
        // The avatar is loaded at 63dp square; a null item or view is handed to the helper as is.
        ImageLoadHelper.imageUrlImageView(item?.avatar, helper?.getView<RoundImageView>(R.id.ivUserCover), R.drawable.default_user_bg, ScreenUtil.dp2px(63), ScreenUtil.dp2px(63))
        helper?.getView<TextView>(R.id.tvNick)?.setText(item?.nickname)
        // The level badge is set only when the item is non-null.
        item?.let { LevelTagUtils.setUserLevel(helper?.getView<ImageView>(R.id.ivShiTuLevel), it.level_info) }
        // A new listener is attached on every bind, so a click always carries this row's current
        // item, even when that item is null.
        helper?.itemView?.setOnClickListener(MasterApprenticeClickListener(item))
    }
}
