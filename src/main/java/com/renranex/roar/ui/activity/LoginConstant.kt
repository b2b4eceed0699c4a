package com.renranex.roar.ui.activity

/**
 * Request codes of the login and binding screens.
 */
object LoginConstant {
    /** The phone bind/change screen; ChangeMobileUserInfoCallback starts it with this code. */
    const val REQ_CODE_PHONE_LOGIN = 1000
}
