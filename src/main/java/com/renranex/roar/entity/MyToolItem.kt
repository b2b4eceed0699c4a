/*
 * Holds one owned tool entry parsed by Gson, plus mutable selection and enable flags for the UI
 * and a view type that a multi-type adapter reads to choose its layout.
 */
package com.renranex.roar.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class MyToolItem(
    var desc: String? = null,
    val enter_info: String? = null,
    val expire_days: Int? = null,
    val id: Int = 0,
    val name: String? = null,
    val pic_url: String? = null,
    val price: Int? = null,
    val source: String? = null,
    val svga_url: String? = null,
    val mp4_url: String? = null,
    val svga: String? = null,
    val use: Boolean? = null,
    var isSlected: Boolean = false,
    var preview_url: String? = null,
    var android_bubble_url: String? = null,
    var ios_bubble_url: String? = null,
    var text_color: String? = null,
    @SerializedName("sale_info")
    var saleInfo: SaleInfo = SaleInfo(),
    var itemType: Int? = 102,
    var enable: Boolean = false
) : MultiItemEntity {
    /**
     * Gives the adapter its view type; itemType defaults to 102 and must stay non-null, because
     * the non-null assertion throws otherwise.
     */
    override fun getItemType(): Int = itemType!!
}
