/*
 * Fetches the play list for familyId, which the caller sets beforehand (0 by default).
 * FamilyGamesCallback gets this module so it can publish into listLiveData.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.FamilyPlayItem
import com.renranex.roar.network.repository.FamilyRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class FamilyGamesViewModule : KotlinBaseViewModel() {

    var familyId = 0

    var listLiveData = MutableLiveData<List<FamilyPlayItem>>()

    fun loadList(){
        FamilyRepository.instance.playList(familyId)
                .enqueue(FamilyGamesCallback(this))
    }

}
