package com.renranex.roar.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.TrendData
import com.renranex.roar.utils.AnalyticsEvents
import com.draridex.hwpeiyuyin.R

class CommentListLikeClickListener(
    private val trendData: TrendData,
    private val adapter: CommentListAdapter,
    private val holder: BaseViewHolder?,
    private val entity: MultiItemEntity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Uses the praised flag captured at bind time. Praised passes false; otherwise true, plus
        // the like animation.
        if (trendData.praised) {
            adapter.likeClickListener?.invoke(false, trendData.id)
        } else {
            adapter.likeClickListener?.invoke(true, trendData.id)

            // Both views are null when holder is null and reach showLikeSvga as-is.
            val svga = holder?.getView<SVGAImageView>(R.id.likeSvga)
            val image = holder?.getView<View>(R.id.ivLikeIcon)
            adapter.showLikeSvga(svga, image)
        }

        // Tracked on both branches, even when likeClickListener is null.
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.g_MomentsHandHeart)
    }

}
