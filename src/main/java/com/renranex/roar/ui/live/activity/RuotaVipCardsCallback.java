/*
 * Callback that fills in each vip card's name from the cached vip card list, drops cards with none
 * remaining, and stores the trimmed result on the view model.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.RuotaVipCardsResult;
import com.renranex.roar.result.VipCardsResult;
import com.renranex.roar.storage.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.RoarCallback;

class RuotaVipCardsCallback extends RoarCallback<RuotaVipCardsResult> {
    final LiveRoomAudioViewModel viewModel;

    RuotaVipCardsCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onSuccess(RuotaVipCardsResult ruotaVipCardsResult) {
        super.onSuccess(ruotaVipCardsResult);
        VipCardsResult vipCardsList = CacheManager.getVipCardsList();
        // Without a cached list nothing is stored, so the view model keeps whatever cards it had
        // before.
        if (vipCardsList != null) {
            // Used-up cards are gathered first and removed after the loop, since removing inside a
            // for-each would throw ConcurrentModificationException.
            List arrayList = new ArrayList();
            for (RuotaVipCardsResult.RuotaVip ruotaVip : ruotaVipCardsResult.getItems()) {
                ruotaVip.setCardName(vipCardsList.getVipInfoFromId(ruotaVip.getVip_card_id()).getName());
                // Only a remaining total of exactly 0 drops a card; for example, totals 3, 0 and 1
                // leave two cards.
                if (ruotaVip.getRemaining_total() == 0) {
                    arrayList.add(ruotaVip);
                }
            }
            if (arrayList.size() > 0) {
                ruotaVipCardsResult.getItems().removeAll(arrayList);
            }
            this.viewModel.ruotaVipCards = ruotaVipCardsResult;
        }
    }
}
