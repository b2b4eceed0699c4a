/*
 * On success, passes the whole gift list result to CacheManager.addAllGiftList after the base
 * RoarCallback handling.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.result.GiftListResult
import com.renranex.roar.storage.cache.CacheManager
import unnamed.RoarCallback

class GiftListCallback : RoarCallback<GiftListResult>() {

   override fun onSuccess(result: GiftListResult) {
      super.onSuccess(result)
      CacheManager.addAllGiftList(result)
   }
}
