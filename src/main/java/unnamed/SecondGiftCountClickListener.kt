/*
 * On a click, passes the click to VdsAgent, sets the popup's gift count to the second value of the
 * gift_count integer array from resources, and closes the popup.
 */
package unnamed

import android.content.Context
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.draridex.hwpeiyuyin.R

internal class SecondGiftCountClickListener(private val dialog: GiftCountPopup, private val context: Context) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // Index 1 is the second entry, so a shorter gift_count array throws
        // ArrayIndexOutOfBoundsException.
        dialog.giftCount = context.resources.getIntArray(R.array.gift_count)[1]
        dialog.dismiss()
    }
}
