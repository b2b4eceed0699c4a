/*
 * Serializable pair of a score mall object and a flag from "get_task_award", false by default.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FamilyBean : Serializable {
    @SerializedName("score_mall")
    var scoreMall: ScoreMall? = null

    @SerializedName("get_task_award")
    var getTaskAward: Boolean = false
}
