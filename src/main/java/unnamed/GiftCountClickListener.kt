/*
 * Sets the popup's gift count to the first value of the gift_count resource array and only then
 * dismisses it; an empty array throws instead.
 */
package unnamed

import android.content.Context
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.draridex.hwpeiyuyin.R

class GiftCountClickListener(private val dialog: GiftCountPopup, private val context: Context) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.giftCount = context.resources.getIntArray(R.array.gift_count)[0]
        dialog.dismiss()
    }
}
