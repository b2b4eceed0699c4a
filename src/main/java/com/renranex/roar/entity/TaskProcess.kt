/*
 * Tracks progress as a current count against a total, both starting at zero.
 */
package com.renranex.roar.entity

data class TaskProcess(var total: Int = 0, var now: Int = 0)
