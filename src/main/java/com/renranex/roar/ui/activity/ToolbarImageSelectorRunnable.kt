/*
 * Opens the image selector for either a sub-comment or the main comment, chosen by tags stored on
 * the toolbar view.
 */
package com.renranex.roar.ui.activity

import android.widget.LinearLayout

import com.draridex.hwpeiyuyin.R

class ToolbarImageSelectorRunnable(val holder: CommentHideClickListener): Runnable{
    override fun run() {
        // When the comment_sub tag is true, the stored comment_sub_position is passed; otherwise
        // -1 is passed.
        if ((holder.activity.findViewById<LinearLayout>(com.renranex.roar.R.id.toolbar).getTag(R.id.comment_sub) as Boolean)) holder.activity.showImageSelector(holder.activity.findViewById<LinearLayout>(com.renranex.roar.R.id.toolbar).getTag(R.id.comment_sub_position) as Int)
        else holder.activity.showImageSelector(-1)
    }
}
