/*
 * Back-click handler that closes the screen only when nothing would be lost, and otherwise shows a
 * confirmation dialog.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.renranex.roar.R

class PublishDynamicBackClickListener(val activity: PublishDynamicActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        val content = activity.findViewById<EditText>(R.id.tv_publish_content).text.toString()
        // The draft counts as empty when the text is blank after trim, the photo list is hidden or
        // has at most one entry, and the mic layout is hidden. For example, "  " with one photo
        // entry finishes.
        if (content.trim().isEmpty() && (activity.findViewById<RecyclerView>(R.id.layout_photos).visibility != View.VISIBLE || activity.photos.size <= 1) && activity.findViewById<RelativeLayout>(R.id.layout_mic).visibility != View.VISIBLE)
            activity.finish()
        else
            activity.showBackTipDialog()
    }
}
