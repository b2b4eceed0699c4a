package com.renranex.roar.entity

import java.io.Serializable

/** A tab of the room category page: its title and the menu id it shows. */
data class TabData(
    val name: String,
    val id: String
) : Serializable
