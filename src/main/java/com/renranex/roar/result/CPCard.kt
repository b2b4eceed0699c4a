/*
 * Gson model holding one task id from the "task_id" key.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

class CPCard {
    @SerializedName(value = "task_id")
    var taskId: String = ""
}
