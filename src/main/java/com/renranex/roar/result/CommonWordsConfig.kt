/*
 * Mutable count and length limits, each with a default value.
 */
package com.renranex.roar.result

import java.io.Serializable

class CommonWordsConfig : Serializable {
     var messageMaxCount = 10
     var voiceMaxLength = 20
     var voiceRemarkMaxLength = 6
     var textMaxLength = 40
}
