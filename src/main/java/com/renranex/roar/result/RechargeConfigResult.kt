/*
 * Response holding one recharge configuration under the JSON key charge.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

class RechargeConfigResult(
    @SerializedName("charge")
    var charge:RechargeOrEXChangeConfig
):BaseResult()
