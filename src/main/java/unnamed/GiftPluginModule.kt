/*
 * Adds a chat-extension plugin entry that opens the private chat gift dialog on its first tab for
 * the conversation's target user and then collapses the extension panel. The entry's icon comes
 * from a selector drawable and its title from a fixed string.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.renranex.roar.entity.ShowGiftDlgState
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.ui.dialog.PrivateChatGiftDialog
import com.draridex.hwpeiyuyin.R
import io.rong.imkit.RongExtension
import io.rong.imkit.plugin.IPluginModule

class GiftPluginModule : IPluginModule {

    override fun obtainDrawable(context: Context): Drawable? {

        // A missing drawable becomes a NullPointerException instead of a null return.
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_gift_selector) ?: throw NullPointerException()
    }

    override fun obtainTitle(context: Context?): String {
        return "礼物"
    }

    override fun onClick(currentFragment: Fragment?, extension: RongExtension) {
        val state = ShowGiftDlgState()
        state.tabIndex = 0
        val result = SimpleUserResult()
        // targetId must hold a decimal Int, or toInt throws NumberFormatException; for example
        // "1024" gives user id 1024.
        result.id = extension.targetId.toInt()
        state.result = result
        PrivateChatGiftDialog.show(state)
        extension.collapseExtension()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
