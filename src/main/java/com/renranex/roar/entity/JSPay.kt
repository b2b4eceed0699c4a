/*
 * Carries an id, amount and type; only amount is non-nullable.
 */
package com.renranex.roar.entity

data class JSPay (
        val id: String?,
        val amount: Double,
        val type: String?
)
