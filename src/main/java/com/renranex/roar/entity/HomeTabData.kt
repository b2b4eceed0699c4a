/*
 * Pairs one Group with its TabData entries in a serializable server result.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult
import java.io.Serializable

data class HomeTabData(
        val group: Group,
        val list: List<TabData>
) : BaseResult(), Serializable
