/*
 * The weekly card period as start and end strings, plus today's task status.
 */
package com.renranex.roar.result

import java.io.Serializable

class VipCard(
    var start_time: String?,
    var end_time: String?,
    var today_task_status: Int?
) : Serializable
