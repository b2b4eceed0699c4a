/*
 * Serializable holder for two gift lists, read by Gson from the keys "first" and "second".
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppPerchase : Serializable {
    @SerializedName("first")
    var giftFirstList: List<PurchaseGiftItem>? = null
    @SerializedName("second")
    var giftSecondList: List<PurchaseGiftItem>? = null
}
