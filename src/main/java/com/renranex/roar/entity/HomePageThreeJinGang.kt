/*
 * A home feed item that holds love-wall data for a multi-type list adapter.
 */
package com.renranex.roar.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.fragment.RecommandFragment
import java.io.Serializable

/**
 * @Describe: 藏宝阁
 */
class HomePageThreeJinGang : MultiItemEntity, Serializable {
    var loveWallData: LoveWallData? = null
    /**
     * Returns RecommandFragment.THREE_JINGANG so the adapter picks this item's layout.
     */
    override fun getItemType(): Int {
        return RecommandFragment.THREE_JINGANG
    }
}
