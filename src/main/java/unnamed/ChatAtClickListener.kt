/*
 * Click handler for the popup's chat-at option. It broadcasts a request to open the message panel,
 * prefilled with an @mention of the popup's user, then closes the popup.
 */
package unnamed

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.ChatAtYouBean

internal class ChatAtClickListener(
    private val popup: CopyOperPopupWindow
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(
            this,
            v
        )
        // With a null nickname nothing is broadcast, but the popup is still dismissed. For
        // example, nickname "Tom" produces the text "@Tom" along with the popup's userid.
        popup.nickname?.let {
            ObserverCenter.getInstance()
                .notifyDataChanged(
                    IssueKey.ISSUE_KEY_OPEN_MSG_OPER_PANEL,
                    ChatAtYouBean(
                        "@$it",
                        popup.userid,
                        it
                    )
                )
        }
        popup.dismiss()
    }
}
