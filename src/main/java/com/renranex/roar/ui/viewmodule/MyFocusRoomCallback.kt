package com.renranex.roar.ui.viewmodule

import com.renranex.roar.download.DownloadManager
import com.renranex.roar.result.FavRoomListResult
import unnamed.RoarCallback

class MyFocusRoomCallback constructor(private val viewModule: MyFocusOnRoomViewModule)
    : RoarCallback<FavRoomListResult>(){
    override fun onSuccess(res: FavRoomListResult) {
        super.onSuccess(res)
        viewModule.checkoutResult(res)
        // The result goes to the view model first, then MyFocusRoomCacheTask is queued on
        // DownloadManager.
        DownloadManager.instance().execute(MyFocusRoomCacheTask(res))
    }

    override fun onFail(errorCode: Int) {
        // Failure adds nothing beyond the base handling; the previous result stays.
        super.onFail(errorCode)
    }
}
