/*
 * Runnable that selects the indicator bar's title for category 1.
 */
package com.renranex.roar.widget.prichatgift

internal class IndicatorTitleTask(private val indicatorBar: PriChatGiftTypeIndicatorBar) : Runnable {
    override fun run() {
        indicatorBar.setSelectedTitle(1L)
    }
}
