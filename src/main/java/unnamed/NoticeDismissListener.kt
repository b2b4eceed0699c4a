/*
 * Dismisses the given notice popup whenever its view is clicked.
 */
package unnamed

import android.view.View

internal class NoticeDismissListener(private val popup: NoticePopup) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss();
    }
}
