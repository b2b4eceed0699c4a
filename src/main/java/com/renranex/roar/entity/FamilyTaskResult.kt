/*
 * Family task response extending BaseResult, with prestige and activity figures.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

/**
 * All three task lists use DailyTask and default to null; figures are strings.
 */
data class FamilyTaskResult(
    val avatar: String = "",
    val daily_task: List<DailyTask>? = null,
    val week_task: List<DailyTask>? = null,
    val reward_task: List<DailyTask>? = null,
    val today_prestige_val: String = "",
    val total_prestige_val: String = "",
    val user_id: Int = 0,
    val week_active_val: String = "",
    val week_prestige_val: String = ""
): BaseResult()
