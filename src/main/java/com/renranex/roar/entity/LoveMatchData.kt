/*
 * Bundles matched users and a nullable total into one Serializable list entry whose item type is
 * always RecommandFragment.LOVE_MATCH_TYPE.
 */
package com.renranex.roar.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.fragment.RecommandFragment
import com.renranex.roar.result.BaseResult
import java.io.Serializable

class LoveMatchData(val users: List<LoveUserData>, val total: Int?) : BaseResult() , Serializable, MultiItemEntity {

    override fun getItemType() = RecommandFragment.LOVE_MATCH_TYPE

}
