/*
 * Singleton holding two process-wide flags for whether certain dialogs are showing; both start
 * false and can be read or written through the property or the paired get/set functions.
 */
package com.renranex.roar.utils

object DlgShowFlags {
    /**
     * The renamed JVM accessors keep the property's generated getter and setter from clashing with
     * the explicit get/set functions below.
     */
    @get:JvmName("escortCallAnswerDlgShowFlagValue")
    @set:JvmName("escortCallAnswerDlgShowFlagAssign")
    var escortCallAnswerDlgShowFlag = false//守护通话答应提示窗口显示标志
    fun getEscortCallAnswerDlgShowFlag(): Boolean = escortCallAnswerDlgShowFlag
    fun setEscortCallAnswerDlgShowFlag(value: Boolean) {
        escortCallAnswerDlgShowFlag = value
    }
    @get:JvmName("levelUpdateAndIntimacyUpdateDlgShowFlagValue")
    @set:JvmName("levelUpdateAndIntimacyUpdateDlgShowFlagAssign")
    var levelUpdateAndIntimacyUpdateDlgShowFlag = false//等级升级窗口和亲密度升级窗口显示标志
    fun getLevelUpdateAndIntimacyUpdateDlgShowFlag(): Boolean = levelUpdateAndIntimacyUpdateDlgShowFlag
    fun setLevelUpdateAndIntimacyUpdateDlgShowFlag(value: Boolean) {
        levelUpdateAndIntimacyUpdateDlgShowFlag = value
    }
}
