/*
 * Wraps a nullable, reassignable Location in a BaseResult subtype.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

data class LocationResult(var location: Location?) : BaseResult()
