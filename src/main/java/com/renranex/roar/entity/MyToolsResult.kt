/*
 * Wraps a response whose CAR key holds an optional list of tool items.
 */
package com.renranex.roar.entity

data class MyToolsResult(
    val CAR: List<MyToolItem>?
)
