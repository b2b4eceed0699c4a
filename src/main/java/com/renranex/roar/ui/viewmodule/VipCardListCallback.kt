/*
 * Fills each owned and expired card's cardInfo by looking up its vip_card_id in the cached VIP
 * card list; with no cached list, the cards keep whatever cardInfo they arrived with.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.VipCardResult
import com.renranex.roar.storage.cache.CacheManager

import unnamed.ApiCallback

class VipCardListCallback(private val vipCardModel: VipCardViewModel) : ApiCallback<VipCardResult>() {
    override fun onSuccess(result: VipCardResult) {
        super.onSuccess(result)
        val vipCardsResult = CacheManager.getVipCardsList()
        if (vipCardsResult != null) {
            if (result.own != null) {
                for (o in result.own ?: emptyList()) {
                    o.cardInfo = vipCardsResult.getVipInfoFromId(o.vip_card_id)
                }
            }
            if (result.expired != null) {
                for (e in result.expired ?: emptyList()) {
                    e.cardInfo = vipCardsResult.getVipInfoFromId(e.vip_card_id)
                }
            }
        }
        // Reached on every success, whether or not the lookup ran, so observers get the reply
        // either way.
        vipCardModel.mUserPageMutableLiveData.value = result
    }
}
