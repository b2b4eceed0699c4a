/*
 * Shared settings read by Gson; the hyphenated JSON keys need SerializedName because Kotlin
 * property names cannot contain hyphens.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName
import com.renranex.roar.entity.BannerData

import java.io.Serializable

class PublicData:Serializable {
    @SerializedName("share-domain")
    var shareDomain : String? = null
    /**
     * Despite its name, this holds a list of string lists, not a map.
     */
    @SerializedName("multiple")
    var multipleMap : List<List<String>>? = null
    @SerializedName("home-banner-list")
    var bannerList : MutableList<BannerData>? = null
    /**
     * Kept as raw pattern text, which must be compiled before matching.
     */
    @SerializedName("china-mobile-regex")
    var regex : String? = null

    @SerializedName("room-system-warning")
    var roomSystemWarning : String? = null
    @SerializedName("room-tag-list")
    var tagLisg : MutableList<String>? = null


}
