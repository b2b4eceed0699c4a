/*
 * Click handler for the popup's copy option. It puts the popup's content on the clipboard as plain
 * text, shows a toast saying it was copied, and dismisses the popup.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.ToastUtils

//点击复制选项
internal class CopyClickListener(
    private val popup: CopyOperPopupWindow
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // The content is read at click time, so it reflects the most recent setData call.
        val service = popup.context?.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager?
        val data = ClipData.newPlainText(
            "Label",
            popup.content
        )
        service!!.setPrimaryClip(data)
        ToastUtils.showToast("已复制到剪贴板")
        popup.dismiss()
    }
}
