/*
 * Result carrying show_type, show_type_svga and a mutable list of per-gift
 * GiftLastModifyTimeKoiFishGifResult entries.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

data class GiftLastModifyTimeKoiFishResult(
    var show_type:String,
    var show_type_svga:String,
    var gifts: MutableList<GiftLastModifyTimeKoiFishGifResult>
):BaseResult()
