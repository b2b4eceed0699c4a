/*
 * Extends BaseResult with a nullable list of integer items that stays null when absent.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

class RedEnvelopesResult(
        val items: List<Int>? = null
): BaseResult()
