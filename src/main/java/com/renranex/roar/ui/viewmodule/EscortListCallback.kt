/*
 * Receives a page of escorts for MakeFriendModule, posts it to the LiveData that match the current
 * dimension, appends the page's item ids to the module's comma-separated ids, and then adopts the
 * dimension reported by the server.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.EscortListResult
import com.renranex.roar.entity.SameCityDimen
import unnamed.RoarCallback

class EscortListCallback(private val makeFriendModule: MakeFriendModule) :
    RoarCallback<EscortListResult>() {

    override fun onSuccess(result: EscortListResult) {
        super.onSuccess(result)
        // This check uses the dimension in force before this page, because currentIDimen is only
        // reassigned at the end from result.dimen.
        if (makeFriendModule.currentIDimen == SameCityDimen.DIMEN1.name) {
            makeFriendModule.escortListResult.value = result
            makeFriendModule.moreListResult.value = result
        } else {
            makeFriendModule.moreListResult.value = result
        }
        makeFriendModule.apply {
            // A separating comma is added only when earlier ids exist and this page has items, so
            // "3,4" plus items 7 and 8 becomes "3,4,7,8", and an empty page leaves ids unchanged.
            ids += if (ids.isEmpty() || result.items.isNullOrEmpty()) "" else ","
            val strBuilder = StringBuilder(ids)
            // Each id except the last gets a trailing comma, so the string never ends with one.
            result.items?.forEachIndexed { index, it ->
                if (index < (result.items?.size ?: 0) - 1) {
                    strBuilder.append("${it.id},")
                } else {
                    strBuilder.append(it.id)
                }
            }
            ids = strBuilder.toString()
            // A dimen that is null or not a SameCityDimen name keeps the current dimension.
            currentIDimen = SameCityDimen.values().firstOrNull { it.name == result.dimen }?.name ?: currentIDimen
        }
    }
}
