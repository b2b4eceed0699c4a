/*
 * Gson model for one task: a done flag plus task id, day and content, defaulting to false and
 * empty strings.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

class CPTask {
    @SerializedName(value = "done")
    var done = false

    @SerializedName(value = "task_id")
    var taskId: String = ""

    @SerializedName(value = "day")
    var day = ""

    @SerializedName(value = "content")
    var content: String = ""
}
