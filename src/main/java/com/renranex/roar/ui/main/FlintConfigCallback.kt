/*
 * Retrofit callback that stores a successful response body in CacheManager's Flint Android config
 * cache.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.result.FlintAndroidResult
import com.renranex.roar.storage.cache.CacheManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FlintConfigCallback : Callback<FlintAndroidResult> {

   override fun onResponse(call: Call<FlintAndroidResult>, response: Response<FlintAndroidResult>) {
      // Only successful HTTP responses reach the cache, though body() may still be null for an
      // empty body.
      if (response.isSuccessful) {
         CacheManager.addFlintAndroidConfigResult(response.body())
      }
   }

   /**
    * Failures are ignored, leaving any previously cached config as it was.
    */
   override fun onFailure(call: Call<FlintAndroidResult>, t: Throwable) {}
}
