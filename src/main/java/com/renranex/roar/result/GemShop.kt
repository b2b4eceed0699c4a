/*
 * Serializable holder of two nullable Long values passed through its constructor.
 */
package com.renranex.roar.result

import java.io.Serializable

class GemShop(var replenishment_time: Long?, var new_time: Long?) : Serializable
