/*
 * Gson maps polish and amount by their own names; only the score has a renamed key.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

data class PolishData(
    val polish: Boolean,
    val amount: String,
    @SerializedName(value = "lately7_day_score") var lately7DayScore: String)
