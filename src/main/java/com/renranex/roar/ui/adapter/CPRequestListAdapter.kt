/*
 * Binds each pending CP request to cp_list_item, showing the requesting user's nickname and a 48dp
 * avatar with default_user_bg as placeholder. Four child views are registered as clickable, so the
 * hosting screen's child-click listener decides what ignore, accept, avatar and name taps do.
 */
package com.renranex.roar.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.CpRequestListResult
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

class CPRequestListAdapter : BaseQuickAdapter<CpRequestListResult.Data, BaseViewHolder>(R.layout.cp_list_item) {
    override fun convert(helper: BaseViewHolder?, item: CpRequestListResult.Data?) {
        helper?.setText(R.id.nameTv, item?.requestUser?.nickname)
        ImageRequestUtils.requestImage(helper?.getView<ImageView>(R.id.avatarIv), item?.requestUser?.avatar, ScreenUtil.dp2px(48), ScreenUtil.dp2px(48), R.drawable.default_user_bg)
        helper?.addOnClickListener(R.id.ignoreItem)
        helper?.addOnClickListener(R.id.cpLoveBtn)
        helper?.addOnClickListener(R.id.avatarV)
        helper?.addOnClickListener(R.id.nameTv)
    }
}
