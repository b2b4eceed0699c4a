/*
 * Shows or hides the red-package icon and the task text on the activity according to the novice
 * task's finish status.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.result.NoviceTaskFinishStatusResult

class NoviceTaskObserver(val activity: MyActivity) : Observer<NoviceTaskFinishStatusResult> {
    override fun onChanged(result: NoviceTaskFinishStatusResult) {
        if(result.isFinish_status){//是否完成新手任务，完成后不显示蒙层
            activity.findViewById<ImageView>(R.id.noviceRedPackageIcon).visibility = View.GONE
            activity.findViewById<TextView>(R.id.taskTv).visibility = View.GONE
        }else{
            // An unfinished task makes both views visible again, so a later false result undoes an
            // earlier hide.
            activity.findViewById<ImageView>(R.id.noviceRedPackageIcon).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.taskTv).visibility = View.VISIBLE
        }
    }
}
