package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

  /**
   * onSuccess only defers to RoarCallback, and nothing is posted to any LiveData.
   */
  class MainRoomDailyShareTaskCallback :  RoarCallback<BaseResult>() {

    override fun onSuccess(baseResult: BaseResult) {
        super.onSuccess(baseResult)
    }
}
