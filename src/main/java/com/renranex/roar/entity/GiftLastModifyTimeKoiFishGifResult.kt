/*
 * One gift's id, ending flag, description and countdown_second, on top of BaseResult.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

data class GiftLastModifyTimeKoiFishGifResult(
    var gift_id:Int,
    var ending:Boolean,
    var desc:String,
    var countdown_second:Int
):BaseResult()
