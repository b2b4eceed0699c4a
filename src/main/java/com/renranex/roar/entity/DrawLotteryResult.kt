/*
 * Lottery draw response carrying an award and a user list, both nullable.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

class DrawLotteryResult(
	var award: AwardData?,
	val users: List<SimpleUser>?
) : BaseResult()
