/*
 * BaseResult subclass whose only payload is a nullable list of Item entries.
 */
package com.renranex.roar.result

data class RoomChangeListResult(val items:List<Item>?):BaseResult()
