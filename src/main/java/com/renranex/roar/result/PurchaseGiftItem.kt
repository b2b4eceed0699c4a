/*
 * Gift entry read by Gson; the nullable fields start with non-null defaults, but an explicit JSON
 * null still sets them to null.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PurchaseGiftItem:Serializable {
    @SerializedName("id")
    var id:Int = 0
    @SerializedName("pic")
    var pic:String? = ""
    @SerializedName("count")
    var count:Int? = 0
    @SerializedName("name")
    var name:String? = ""
    @SerializedName("type")
    var type:Int? = 0
}
