/*
 * Chat-up message holding text or voice, with type defaulting to the TXT name.
 */
package com.renranex.roar.entity

data class CustomChatUpBean(
    var id: String? = null,
    var user_id: Int = 0,
    var type: String = ChatUpType.TXT.name,
    var voice: VoiceBean? = null,
    var text: String? = null,
    var time: String? = null,
    var status: String = "NORMAL"
)
