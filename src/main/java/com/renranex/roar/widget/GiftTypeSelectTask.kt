/*
 * Runnable that selects title 1L on the bar, only when autoSelect is true.
 */
package com.renranex.roar.widget

class GiftTypeSelectTask(private val indicatorBar: GiftTypeIndicatorBar, private val autoSelect: Boolean) : Runnable {

    override fun run() {
        if (autoSelect) indicatorBar.setSelectedTitle(1L)
    }
}
