/*
 * Builds a centered dialog that lists the red and blue helper users of the current group battle,
 * read from the shared room state. The views are filled when the dialog attaches to a window. Each
 * side shows either its content area or an empty placeholder. A non-empty side fills up to three
 * fixed user slots, whose view ids are looked up by name from the side key and the slot number.
 */
package com.renranex.roar.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.entity.SimpleUser
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ScreenUtil
import kotlinx.android.synthetic.main.group_battle_helper_list_dlg.*
import unnamed.BaseDialog

class GroupBattleHelperDialog(context: Context) :
    BaseDialog(context, R.layout.group_battle_helper_list_dlg) {

    init {
        DialogAttributeHelper.setDialogAttribute(this, Gravity.CENTER, R.style.AnimationDialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        fun show(context: Context) {
            val groupBattleHelperDialog = GroupBattleHelperDialog(context)
            groupBattleHelperDialog.show()
        }
    }


    /**
     * Filling happens here, so the data reflects the room state when the dialog is shown, and it
     * is filled again if the dialog is reattached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        btnClose?.setOnClickListener(GroupBattleHelperCloseClickListener(this))

        var tempList = RoomStateHolder.mResult?.roomGameData?.data?.redHelperList
        // A null list leaves both the content view and the empty view of that side as the layout
        // set them.
        if (tempList != null) {
            if(tempList.isEmpty()){
                redContent?.visibility = View.GONE
                redEmpty?.visibility = View.VISIBLE
            }else{
                redContent?.visibility = View.VISIBLE
                redEmpty?.visibility = View.GONE
                setHelperUser(tempList,"red")
            }
        }

        tempList = RoomStateHolder.mResult?.roomGameData?.data?.blueHelperList
        if (tempList != null) {
            if(tempList.isEmpty()){
                blueContent?.visibility = View.GONE
                blueEmpty?.visibility = View.VISIBLE
            }else{
                blueContent?.visibility = View.VISIBLE
                blueEmpty?.visibility = View.GONE
                setHelperUser(tempList,"blue")
            }
        }
    }

    /**
     * The key is the prefix of the view id names, as passed from initView.
     */
    private fun setHelperUser(list: List<SimpleUser>?, key: String) {
        // An exception in any slot ends the loop and leaves the later slots as they were.
        try {
            for (i in 0..2) {
                val id = i + 1
                // For key red and slot 1, this looks up the id named redHelpListUser1. A slot
                // whose container is not found is skipped.
                val tempContent: View? = findViewById(context.resources?.getIdentifier("${key}HelpListUser${id}", "id", context.packageName) ?: 0)
                if (tempContent != null) {
                    // A list of two users shows slots 1 and 2 and hides slot 3. Users past the
                    // third are not shown.
                    if (id <= list?.size ?: 0) {
                        tempContent.visibility = View.VISIBLE
                        val tempUser: SimpleUser? = list?.get(i)
                        val tempImg: ImageView? = findViewById(context.resources?.getIdentifier("${key}HelpUser${id}Avatar", "id", context.packageName) ?: 0)
                        tempImg?.apply {
                            ImageRequestUtils.requestImage(this, tempUser?.avatar, ScreenUtil.dp2px(20), ScreenUtil.dp2px(20),
                                R.drawable.default_user_bg)
                            // The listener gets the slot index and the whole list, not just the
                            // user.
                            setOnClickListener(GroupBattleHelperUserCardClickListener(tempUser,i,this@GroupBattleHelperDialog,key,list))
                        }
                        val tempNick: TextView? = findViewById(context.resources?.getIdentifier("${key}HelpUser${id}Nickname", "id", context.packageName) ?: 0)
                        tempNick?.text = tempUser?.nickname
                        val tempScore: TextView? = findViewById(context.resources?.getIdentifier("${key}HelpUser${id}Score", "id", context.packageName) ?: 0)
                        tempScore?.text = tempUser?.score.toString()
                    } else {
                        tempContent.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
