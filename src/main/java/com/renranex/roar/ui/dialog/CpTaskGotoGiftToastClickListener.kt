package com.renranex.roar.ui.dialog

import android.view.View

import com.renranex.roar.utils.ToastUtils

 /**
  * Holds no state, so one shared object can serve every view.
  */
 internal object CpTaskGotoGiftToastClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ToastUtils.showToast("可以在任意房间互相送礼哦~")
    }
}
