/*
 * Builds the lottery result popup in code: a white vertical column with a fixed heading, an award
 * picture and a description line, which a tap on the panel or outside it closes.
 */
package com.renranex.roar.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renranex.roar.entity.DrawLotteryResult
import com.renranex.roar.utils.ImageLoadHelper

/**
 * Shows what the slot machine draw won: the award's picture, description and number. Set the
 * result with setData before show().
 */
class DrawLotteryResultDialog(context: Context) : Dialog(context) {
    private val image = ImageView(context)
    private val title = TextView(context)
    private val desc = TextView(context)

    init {
        // Sizes are dp converted to pixels, so at density 2.0 the padding is 32 px and the picture
        // 160 by 160 px.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val size = (80 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
        }
        title.text = "恭喜获得"
        title.textSize = 18f
        title.setTextColor(Color.BLACK)
        desc.textSize = 15f
        desc.setTextColor(Color.DKGRAY)
        root.addView(title)
        root.addView(image, LinearLayout.LayoutParams(size, size))
        root.addView(desc)
        root.setOnClickListener { dismiss() }
        setContentView(root)
        setCanceledOnTouchOutside(true)
    }

    fun setData(result: DrawLotteryResult) {
        // A result with no award returns early and leaves the picture and description as they
        // were.
        val award = result.award ?: return
        // A count above one is appended, so desc "Rose" with num 3 shows "Rose x3"; a count of 1
        // or less shows the description alone.
        desc.text = if (award.num > 1) "${award.desc} x${award.num}" else award.desc
        ImageLoadHelper.imageUrlImageViewUserProfile(award.pic_url, image)
    }
}
