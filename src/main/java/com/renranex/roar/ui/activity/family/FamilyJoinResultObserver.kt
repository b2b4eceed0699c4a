/*
 * Reacts to the join-family request result. On success it shows a toast and refreshes user info,
 * and the callback then opens the family center. On failure the invite screen switches to an error
 * panel.
 */
package com.renranex.roar.ui.activity.family

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

class FamilyJoinResultObserver(val activity: FamilyInviteDetailActivity) : Observer<BaseResult?>{
    override fun onChanged(result: BaseResult?) {
        // A null result is ignored. Code 0 means success. User info is reloaded before the family
        // center opens.
        if (result == null) return
        if(result.code==0){
            ToastUtils.showToast("加入家族成功")
            // The observer passes itself so that the callback can reach the activity.
            UserHelper.requestUserInfo(FamilyJoinUserInfoCallback(this))
        }else{
            // The error layout replaces both the invite and sender detail layouts, and its text
            // shows the server message.
            activity.findViewById<RelativeLayout>(R.id.layoutError)?.visibility = View.VISIBLE
            activity.findViewById<ConstraintLayout>(R.id.layoutInviteDetail)?.visibility = View.GONE
            activity.findViewById<ConstraintLayout>(R.id.layoutSenderDetail)?.visibility = View.GONE
            activity.findViewById<TextView>(R.id.tvErrorMessage)?.text = result.serverMsg
        }
    }
}
