/*
 * Carries the options for opening the gift box: whose panel, which tab, the top-up tip and a
 * preselected gift.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.SimpleUserResult

data class GiftPanelBean (
    var userinfo: SimpleUserResult?,
    //	礼物盒打开后显示的tab
    var tabIndex: Int?,
    //  是否显示充值提示
    var showTip: Boolean?,
    var selectCategoryId: Long? = 0L,
    var selectGiftId: Int? = 0)
