/*
 * Shows a short-lived notice at the top of the screen when the relationship title between two
 * users is upgraded. The caller stores the upgrade message with setResult before calling show.
 * show then fills in the avatars and text from that message, sets the shared DlgShowFlags marker
 * and posts a runnable that dismisses the dialog after four seconds. Which user's picture and
 * nickname appear where depends on whether id1 equals vsUserid. The window takes no key focus and
 * does not dim the content beneath it.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.renranex.roar.R.id
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.DlgShowFlags
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog

class IntimacyUpdateDialog(private val context: Context) :
    BaseDialog(context, R.layout.intimacy_update_notify, -1, -2, Gravity.CENTER) {

    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)
        setOnShowListener(HideNoopListener)
        setOnDismissListener(LevelDismissListener)
        // This listener on the main layout stays in place until initView replaces it, which
        // happens only when a result has been set.
        findViewById<LinearLayout>(id.mainLayout).setOnClickListener(NoOpClickListener)
    }

    /**
     * Written by setResult and read only in initView. If it is still null when show runs, the
     * views keep their layout defaults.
     */
    private var result: Message.FriendnessTitleUpGrate? = null

    private fun initView() {
        result?.let {
            // When user 1 is the other party, the avatars are swapped and user 1 is named. For
            // example, with id1 = 7 and vsUserid = 7, slot one shows userPic2 and the title uses
            // nickName1. Otherwise, slot one shows userPic1 and the title uses nickName2.
            if (it.data.id1 == it.data.vsUserid) {
                ImageRequestUtils.requestImage(findViewById<RoundImageView>(id.userPic1), it.data.userPic2, ScreenUtil.dp2px(56), ScreenUtil.dp2px(56), R.drawable.default_user_bg)
                ImageRequestUtils.requestImage(findViewById<RoundImageView>(id.userPic2), it.data.userPic1, ScreenUtil.dp2px(56), ScreenUtil.dp2px(56), R.drawable.default_user_bg)
                findViewById<TextView>(id.title).text = "恭喜你和${it.data.nickName1}解锁了"
                // With a type set, the prefix is 密友 for MIYOU and CP for any other value. For
                // example, MIYOU, level 3 and title X give "密友称号：lv.3 X". With no type, the text
                // is the generic relationship label followed by the title.
                val unlockTitle = if (it.data.type != null) {
                    val name = if ("MIYOU" == it.data.type) "密友" else "CP"
                    name + "称号：lv.${it.data.level} ${it.data.title}"
                } else {
                    "关系称号：" + it.data.title
                }
                findViewById<TextView>(id.unlockTitle).text = unlockTitle
                // Apart from the swapped data, the branches differ only in the click handler: this
                // branch uses IntimacyClickListener and the other uses
                // EnterIntimacyPageClickListener.
                findViewById<LinearLayout>(id.mainLayout).setOnClickListener(IntimacyClickListener(it, this))
            } else {
                ImageRequestUtils.requestImage(findViewById<RoundImageView>(id.userPic1), it.data.userPic1, ScreenUtil.dp2px(56), ScreenUtil.dp2px(56), R.drawable.default_user_bg)
                ImageRequestUtils.requestImage(findViewById<RoundImageView>(id.userPic2), it.data.userPic2, ScreenUtil.dp2px(56), ScreenUtil.dp2px(56), R.drawable.default_user_bg)
                findViewById<TextView>(id.title).text = "恭喜你和${it.data.nickName2}解锁了"
                val unlockTitle = if (it.data.type != null) {
                    val name = if ("MIYOU" == it.data.type) "密友" else "CP"
                    name + "称号：lv.${it.data.level} ${it.data.title}"
                } else {
                    "关系称号：" + it.data.title
                }
                findViewById<TextView>(id.unlockTitle).text = unlockTitle
                findViewById<LinearLayout>(id.mainLayout).setOnClickListener(EnterIntimacyPageClickListener(it, this))
            }
        }
    }

    private fun setBottomDialogAttributes(context: Context) {
        // Throws a NullPointerException if the dialog has no window.
        val win: Window = window!!
        val params: WindowManager.LayoutParams = win.attributes
        win.setBackgroundDrawable(getContext().getDrawable(R.drawable.transparent))
        params.width = -1
        params.height = -2
        win.setGravity(Gravity.CENTER)
        // Assigning replaces every existing flag rather than adding one.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // This runs after setGravity(CENTER) on the same attributes, so TOP is the gravity written
        // back below.
        params.gravity = Gravity.TOP//悬浮窗显示在屏幕顶部
        params.dimAmount = 0.0f  //取消黑暗背景
        win.attributes = params
        win.setWindowAnimations(R.style.mobileTopDialogWindowAnim)
    }

    fun setResult(result: Message.FriendnessTitleUpGrate?) {
        this.result = result
    }

    override fun show() {
        super.show()
        initView()
        // Only set to true here; nothing in this class clears it.
        DlgShowFlags.levelUpdateAndIntimacyUpdateDlgShowFlag = true
        // The dismiss runnable is posted on the main layout, so it runs on the UI thread 4 * 1000
        // = 4000 ms after show.
        findViewById<LinearLayout>(id.mainLayout).postDelayed(IntimacyUpdateDismissRunnable(this), 4 * 1000L)
    }
}
