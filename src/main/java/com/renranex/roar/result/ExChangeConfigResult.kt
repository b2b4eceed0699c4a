/*
 * BaseResult carrying one exchange config, set through the constructor and mapped from "exchange".
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

class ExChangeConfigResult(exchange: RechargeOrEXChangeConfig?) : BaseResult() {

    @SerializedName("exchange")
    var exchange: RechargeOrEXChangeConfig? = exchange
}
