/*
 * Holds one applicant in a family join request list. Every parameter has a default, and age,
 * constellation and position can be changed after construction.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.Address

data class FamilyApplyItemBean(
        val address: Address? = null,
        val apply_log_id: String = "",
        val avatar: String = "",
        val level: Level? = null,
        val nickname: String = "",
        val sex: Int = 1,
        val user_id: Int = 0,
        var age:Int = 0,
        var constellation:String?= null,
        var position:Int = 0
)
