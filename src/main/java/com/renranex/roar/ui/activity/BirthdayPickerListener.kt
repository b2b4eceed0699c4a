/*
 * Handles a date picked in the birthday picker by formatting it as year-month-day, showing it in
 * mBirthTv and setting hasBirthday.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.renranex.roar.R
import com.renranex.roar.constant.UpdateUserInfoType
import com.renranex.roar.utils.TimeUtils
import java.util.Date

internal class BirthdayPickerListener(private val activity: ModifyUserInfoActivity) : OnTimeSelectListener {

    override fun onTimeSelect(date: Date, view: View?) {
        val time = TimeUtils.getDateStr(date, TimeUtils.DateFormat.YYYY_MM_DD)
        val remoteBirth = activity.findViewById<TextView>(R.id.mBirthTv).text.trim().toString()

        // The date is sent to the view model only when it differs from the text already shown, so
        // picking the same day again makes no update call.
        if (remoteBirth != time) {
            activity.viewModel.updateUserInfo(UpdateUserInfoType.BIRTHDAY,time)
        }
        activity.findViewById<TextView>(R.id.mBirthTv).text = time
        activity.hasBirthday = true
    }
}
