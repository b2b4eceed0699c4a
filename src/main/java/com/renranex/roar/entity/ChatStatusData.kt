/*
 * Serializable data class pairing a user id with a mutable boolean flag.
 */
package com.renranex.roar.entity

import java.io.Serializable

data class ChatStatusData(var userId: Int,var accorted : Boolean):Serializable {

}
