/*
 * Carries one mutable field whose yes/no value is a String, so the caller picks its wording.
 */
package com.renranex.roar.growingBena

@TrackEvent(name = "F_SendPrivateMessageSuccess")
data class GrowingIOSendMessageSuccess(
    var CommonWordsOrNot: String   //是否是常用语
)
