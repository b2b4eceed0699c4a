package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FavRoomListResult
import com.renranex.roar.download.DownloadManager

import unnamed.ApiCallback

class FavRoomDataCacheCallback : ApiCallback<FavRoomListResult>() {


    override fun onFail(code: Int) {
        super.onFail(code)
    }

    override fun onSuccess(result: FavRoomListResult) {
        super.onSuccess(result)

        val list = result.dataList
        // Zero or one room needs no sorting; sortWith reorders the list in place before the result
        // goes to the cache.
        if (list.size > 1) {
            list.sortWith(LiveFirstComparator())
        }
        DownloadManager.instance().execute(FavRoomCacheTask(result))

    }

}
