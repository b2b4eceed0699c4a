/*
 * After a successful request, shows the host's loadProgress bar and posts a CommonWordsRunnable
 * holding this callback to run 500 ms later on the current thread's looper.
 */
package com.renranex.roar.ui.dialog

import android.os.Handler
import android.view.View
import android.widget.ProgressBar

import com.renranex.roar.R
import com.renranex.roar.result.BaseResult

import unnamed.RoarCallback

class LoadingResultCallback(val owner: DeleteCommonWordClickListener) : RoarCallback<BaseResult?>() {
    override fun onSuccess(s: BaseResult?) {
        super.onSuccess(s)
        owner.host.findViewById<ProgressBar>(R.id.loadProgress)?.let{
            it.visibility = View.VISIBLE
        }

        Handler().postDelayed(CommonWordsRunnable(this), 500)
    }


}
