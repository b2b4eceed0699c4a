/*
 * Server reply holding the Agora token and channel name to join.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

data class UserEnterResponse(
    var agora_token: String? = "",
    var agora_channel_name: String?,
) : BaseResult();
