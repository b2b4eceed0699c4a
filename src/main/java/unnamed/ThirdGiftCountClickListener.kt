package unnamed

import android.content.Context
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.draridex.hwpeiyuyin.R

internal class ThirdGiftCountClickListener(
   val dialog: GiftCountPopup,
   val context: Context
) : View.OnClickListener {
   @Instrumented
   override fun onClick(view: View) {
      VdsAgent.onClick(this, view)
      // Index 2 reads the third entry of R.array.gift_count. A shorter array throws here, before
      // dismiss runs.
      dialog.giftCount =
         context.resources.getIntArray(R.array.gift_count)[2]
      dialog.dismiss()
   }
}
