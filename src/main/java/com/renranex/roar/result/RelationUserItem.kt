/*
 * Holds one related user parsed from JSON. Gson maps each snake_case key through @SerializedName.
 * Only privileges has no annotation: Gson reads it under its own name, it defaults to null, and it
 * can be set later.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName
import com.renranex.roar.entity.SimpleUser

data class RelationUserItem(
        @SerializedName("friendliness_score") val friendlinessScore: String,//亲密度
        @SerializedName("homepage_show") val homepageShow: Boolean,
        @SerializedName("relation_type") val relationType: String,//关系类型
        @SerializedName("show_pic_url") val showPicUrl: String,//关系图片链接
        @SerializedName("show_svga_url") val showSvgaUrl: String,//关系动效链接
        @SerializedName("user") val user: SimpleUser,
        @SerializedName("polish_data") val polishData: PolishData,
        @SerializedName("custom_relation") val customRelation:String,
        /**
         * 特权列表
         */
        var privileges:List<String>? = null
)
