package com.renranex.roar.ui.activity

import android.view.View
import android.widget.EditText

import com.renranex.roar.R

internal class FinishUserInfoSubmitClickListener(private val activity: FinishUserInfoActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        // Only the trimmed name and activity.mGender come from the user; date and place arguments
        // are fixed literals.
        activity.viewModel.finishUserInfo(
                activity.findViewById<EditText>(R.id.mEditNameTv).text.toString().trim(),
                "1995-01-01",
                "宇宙"
                , "地球"
                , ""
                , activity.mGender
                , "", "", null)
    }
}
