/*
 * Carries a list of summon message data items as a BaseResult response.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

data class SummoningListResult(val items: List<Message.SummonMsg.Data>) : BaseResult()
