/*
 * A BaseResult with a user's id, nickname, avatar, level and relation, all declared non-null.
 */
package com.renranex.roar.result

data class MasterApprenticeRelationshipResult(
    var user_id: String,
    var nickname: String,
    var avatar: String,
    var level_info: Int,
    var relation: String
) : BaseResult()
