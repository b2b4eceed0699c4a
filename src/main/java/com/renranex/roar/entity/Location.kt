/*
 * Three nullable address parts, typed as a BaseResult subclass.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

data class Location(
        val city: String?,
        val district: String?,
        val province: String?
): BaseResult()
