/*
 * Holds escort income totals for today and for the week as whole numbers.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult

class EscortIncomeInfoData : BaseResult() {
    @SerializedName(value = "today_income")
    var todayIncome: Int = 0
    @SerializedName(value = "week_income")
    var weekIncome: Int = 0
}
