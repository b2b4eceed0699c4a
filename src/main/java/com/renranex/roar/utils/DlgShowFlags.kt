package com.renranex.roar.utils

/**
 * Process-wide flags shared by all callers; both start false.
 */
object DlgShowFlags {
    var escortCallAnswerDlgShowFlag = false//守护通话答应提示窗口显示标志
    var levelUpdateAndIntimacyUpdateDlgShowFlag = false//等级升级窗口和亲密度升级窗口显示标志
}
