package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.entity.UserCallInfoBean

class SummonEditUserObserver(val activity: SummonEditActivity) : Observer<UserCallInfoBean> {
    override fun onChanged(bean: UserCallInfoBean) {
        // Stored before updateView so mUserCallInfo matches what is shown.
        activity.mUserCallInfo = bean
        activity.updateView(bean)
    }
}
