/*
 * Uses a plain Retrofit Callback to copy publicData.multipleMap from a successful
 * FlintPublicResult into the wallet module's multileResult.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FlintPublicResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class MultipleMapCallback constructor(private val walletModule: MyWalletViewModule) : Callback<FlintPublicResult> {

    override fun onResponse(call: Call<FlintPublicResult>, response: Response<FlintPublicResult>) {
        if (response.isSuccessful) {
            // A null body or missing publicData stores null.
            walletModule.multileResult = response.body()?.publicData?.multipleMap
        }
    }

    /**
     * A failure is ignored and leaves multileResult as it was.
     */
    override fun onFailure(call: Call<FlintPublicResult>, t: Throwable) {}
}
