/*
 * Top-anchored dialog that plays the room change SVGA animation from assets, lined up with the mic
 * list size and position kept in RoomStateHolder. The constructor sets the layout and window
 * attributes once. The animation decode and the root click listener are set up in show(), so each
 * show starts a fresh decode.
 */
package com.renranex.roar.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.RelativeLayout
import com.renranex.roar.R
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.SvgaParserHolder
import unnamed.BaseDialog

/** 切换房间SVGA动画弹窗 */
class ChangeRoomDialog(context: Context) : BaseDialog(context, com.draridex.hwpeiyuyin.R.layout.change_room_svga_glg) {

    @SuppressLint("SetTextI18n")
    private fun initView() {
        SvgaParserHolder.parser.decodeFromAssets("svga/room_change.svga", ChangeRoomGuideCallback(this))
        findViewById<RelativeLayout>(R.id.llRoot)?.setOnClickListener(ChangeRoomRootClickListener(this))
    }

    init {
        setContentView(com.draridex.hwpeiyuyin.R.layout.change_room_svga_glg)
        // 设置dialog的属性
        DialogAttributeHelper.setDialogAttribute(this, Gravity.TOP, null) {
            //  固定动画显示得高度
            if (RoomStateHolder.micListHeight != 0) {
                this.height =
                    RoomStateHolder.micListHeight
            }
            // 按麦位列表的顶部位置定位，再上移25dp
            if (RoomStateHolder.micListMarginTop != 0) {
                // For example, if dp2px(25) returns 75, a top margin of 400 gives y = 325.
                this.y = RoomStateHolder.micListMarginTop - ScreenUtil.dp2px(25)
            }
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            // Clearing FLAG_DIM_BEHIND leaves the room behind the animation undimmed.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun show() {
        super.show()
        initView()
    }
}
