package com.renranex.roar.utils

/**
 * Event ids of the login, register and payment statistics.
 */
object LaihouConstants {
    @JvmField
    val instance: LaihouConstants = this

    const val LAIHOU_LOGIN = "laihou_login"
    const val LAIHOU_REGISTER = "laihou_register"
    const val LAIHOU_FINISH_PAYMENT = "laihou_finish_payment"
}
