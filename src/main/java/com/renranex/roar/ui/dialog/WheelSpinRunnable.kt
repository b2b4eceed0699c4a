/*
 * Runnable that spins all three LotteryDialog slot wheels for 4500 ms each, with targets spaced by
 * the offset; for example, with offset 10, slot1 goes to target1 + 10, slot2 to target2 + 20 and
 * slot3 to target3 + 30.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.R
import com.renranex.roar.widget.jinliwheel.WheelView

internal class WheelSpinRunnable(
    private val dialog: LotteryDialog,
    private val offset: Int
) : Runnable {
    override fun run() {
        val slot1 = dialog.findViewById<WheelView>(R.id.slot1)
        dialog.scrollWheel(slot1, dialog.target1 + offset, 4500, true)
        val slot2 = dialog.findViewById<WheelView>(R.id.slot2)
        dialog.scrollWheel(slot2, dialog.target2 + offset * 2, 4500, true)
        val slot3 = dialog.findViewById<WheelView>(R.id.slot3)
        dialog.scrollWheel(slot3, dialog.target3 + offset * 3, 4500, true)
    }
}
