/*
 * Plain mutable holder whose strings default to empty, while btnBg stays null unless set.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName

class FamilyPlayItem {
    var title:String = ""
    var tip:String = ""
    var url:String = ""
    /**
     * Gson maps this field to the JSON key btn_bg.
     */
    @SerializedName("btn_bg")
    var btnBg:String?= null
}
