/*
 * Holds one order's five required string fields as a data class with value equality.
 */
package com.renranex.roar.entity

data class WXOrderBean(
    var uid: String,
    var rid: String,
    var subject: String,
    var amount: String,
    var app_data: String
)
