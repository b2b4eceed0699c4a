/*
 * Describes one topic with its colours and card background, serializable with Java serialization.
 */
package com.renranex.roar.entity

import java.io.Serializable

data class TopicData(
    val id: Int,
    val type: String,
    val topic: String,
    val text_color: String,
    val list_card_bg: String
) : Serializable
