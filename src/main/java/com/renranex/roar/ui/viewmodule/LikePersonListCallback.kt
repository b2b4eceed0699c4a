/*
 * Hands the successful person list result unchanged to the module's likePersonDatasLiveData;
 * failures do not touch it.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.MeetingSayHiPersonListResult
import unnamed.RoarCallback

internal class LikePersonListCallback(private val module: CDStateModule): RoarCallback<MeetingSayHiPersonListResult>() {
    override fun onSuccess(result: MeetingSayHiPersonListResult) {
        super.onSuccess(result)
        module.likePersonDatasLiveData.value = result
    }

}
