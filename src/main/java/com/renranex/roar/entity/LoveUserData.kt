/*
 * One user with avatar and sex required and the rest nullable; age, room_id, constellation,
 * address and egg can be reassigned after construction.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.Address
import com.renranex.roar.result.BaseResult
import java.io.Serializable

class LoveUserData(val avatar: String,
                   val sex: Int,
                   val user_id: Int?,
                   val nickname: String?,
                   var room_id: Int?,
                   var age: Int?,
                   var constellation: String?,
                   var address: Address?,
                   var egg: String?
    ):BaseResult(),Serializable{
}
