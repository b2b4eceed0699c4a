/*
 * Reacts to edits of the summon topic text. It marks the input as manual, enables the start button
 * only for non-empty text and calls updateStartBtn. When the text is cleared, it also resets the
 * three topic chips to white text with a color_FF505050 stroke.
 */
package com.renranex.roar.ui.activity

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.renranex.roar.R
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.renranex.roar.widget.roundview.RoundTextView

class TopicTextWatcher constructor(val activity: SummonEditActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Set on every edit, including edits that clear the field.
        activity.isManualInput = true
        // Enabled is set here, before updateStartBtn runs. A null s counts as empty, so the button
        // is disabled.
        activity.findViewById<RoundRelativeLayout>(R.id.btnStartSummon)?.isEnabled = s?.toString()?.isNotEmpty() == true
        activity.updateStartBtn()
        // The chips are restyled only when the text is empty; non-empty edits and a null s leave
        // their colors unchanged.
        if (s?.toString()?.isEmpty() == true) {
            // The text color comes from the RongIM library's resources and the stroke color from
            // the app's own, each resolved through ContextCompat.
            activity.findViewById<RoundTextView>(R.id.tvTopic1).setTextColor(ContextCompat.getColor(activity, io.rong.imkit.R.color.white))
            activity.findViewById<RoundTextView>(R.id.tvTopic1).setStrokeColor(ContextCompat.getColor(activity, com.draridex.hwpeiyuyin.R.color.color_FF505050))
            activity.findViewById<RoundTextView>(R.id.tvTopic2).setTextColor(ContextCompat.getColor(activity, io.rong.imkit.R.color.white))
            activity.findViewById<RoundTextView>(R.id.tvTopic2).setStrokeColor(ContextCompat.getColor(activity, com.draridex.hwpeiyuyin.R.color.color_FF505050))
            activity.findViewById<RoundTextView>(R.id.tvTopic3).setTextColor(ContextCompat.getColor(activity, io.rong.imkit.R.color.white))
            activity.findViewById<RoundTextView>(R.id.tvTopic3).setStrokeColor(ContextCompat.getColor(activity, com.draridex.hwpeiyuyin.R.color.color_FF505050))
        }
    }

}
