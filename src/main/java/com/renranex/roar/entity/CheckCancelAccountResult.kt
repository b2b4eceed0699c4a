/*
 * Data class extending BaseResult with three boolean flags: balance, extract and income.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

data class CheckCancelAccountResult(
        val balance: Boolean,
        val extract: Boolean,
        val income: Boolean
        ): BaseResult()
