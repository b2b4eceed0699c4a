/*
 * Popup offering copy and chat-at actions for a chat message. The init block builds the window;
 * setData stores the text and sender, then binds the listeners. Those listeners read the fields
 * when clicked, so the buttons do nothing from this class until setData has run. Whether the
 * chat-at row is visible depends on whether the sender is the current user.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RelativePopupWindow
import com.draridex.hwpeiyuyin.R

class CopyOperPopupWindow(context: Context) : RelativePopupWindow(context) {

    var content: String? = null
    /**
     * The nickname and userid feed the chat-at broadcast; a null nickname makes that option only
     * dismiss the popup.
     */
    var nickname: String? = null
    var userid = 0
    /**
     * Nullable context the copy listener uses to reach the clipboard service.
     */
    var context: Context? = context
    fun initView() {
        contentView.findViewById<RelativeLayout>(R.id.copyMsgBtn)
            .setOnClickListener(CopyClickListener(this))
        contentView.findViewById<RelativeLayout>(R.id.chatFor)
            .setOnClickListener(ChatAtClickListener(this))
    }

    fun setData(content: String, nickname: String, userId: Int) {
        this.content = content
        this.nickname = nickname
        this.userid = userId

        // The current user's own messages hide the chat-at row and use the alternate background;
        // every other sender's messages show the row.
        if (userId == UserHelper.getUserId()) {
            //自己
            showMeStyle()
        } else {
            showOtherStyle()
        }

        // Listeners are rebound on every setData call, replacing the previous ones.
        initView()
    }

    override fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int, fitInScreen: Boolean) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
    }

    fun showMeStyle() {
        var copyOperLayout = contentView.findViewById<LinearLayout>(R.id.copyOperLayout)
        copyOperLayout.setBackgroundResource(R.drawable.copy_msg_oper_bg_1)
        val chatFor = contentView.findViewById<RelativeLayout>(R.id.chatFor)
        chatFor.visibility = View.GONE
        VdsAgent.onSetViewVisibility(chatFor, View.GONE)
    }

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.msg_copy_oper_pop_win, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // A background drawable, here fully transparent, is set so the focusable window can be
        // dismissed by touches outside it.
        setBackgroundDrawable(ColorDrawable(0))
        contentView.setOnClickListener(DialogDismissListener(this))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) animationStyle =
            0
    }

    fun showOtherStyle() {
        var copyOperLayout = contentView.findViewById<LinearLayout>(R.id.copyOperLayout)
        copyOperLayout.setBackgroundResource(R.drawable.copy_msg_oper_bg)
        val chatFor = contentView.findViewById<RelativeLayout>(R.id.chatFor)
        chatFor.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(chatFor, View.VISIBLE)
    }
}
