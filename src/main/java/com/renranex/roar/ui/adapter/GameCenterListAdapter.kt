/*
 * Adapter for game-centre tiles whose row layout is chosen by the caller. Each bind only loads the
 * item's picture into the pic view at 104 by 104 dp, with default_image as the fallback, and sets
 * nothing else.
 */
package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.GameCenterConfigItem
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

class GameCenterListAdapter(layoutResId: Int): BaseQuickAdapter<GameCenterConfigItem, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: GameCenterConfigItem) {
        ImageRequestUtils.requestImage(
        helper.getView<RoundImageView>(R.id.pic) ,
        item.pic,
        ScreenUtil.dp2px(104),
        ScreenUtil.dp2px(104),
            R.drawable.default_image)

    }

}
