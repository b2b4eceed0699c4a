/*
 * Turns on or turns off the teenager mode for the current user when the confirm button is tapped,
 * depending on the activity's doType. When doType is 0, the typed password is stored and the mode
 * is marked open. Any other doType closes the mode, but only if the typed text equals the stored
 * password. Every SpHelper key ends with UserHelper.getUserId(), so each user keeps separate
 * settings. Both successful paths post ISSUE_KEY_OPEN_YOUNG_MODE through ObserverCenter, hide the
 * keyboard and finish the activity.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.maning.pswedittextlibrary.MNPasswordEditText
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.main.MainActivity
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.KeyboardUtils
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import unnamed.SpHelper

internal class PasswordConfirmClickListener(
    private val activity : OpenYoungActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        if(activity.doType == 0){
            //设置
            SpHelper.edit().putString("show_yong_mode_password" + UserHelper.getUserId(), activity.findViewById<MNPasswordEditText>(R.id.passwordEt).getText().toString()).commit()
            SpHelper.edit().putBoolean("show_yong_mode_open" + UserHelper.getUserId(), true).commit()
            // Each time the mode is opened, the start time is reset to now and the usage span to
            // 0, so timing restarts from this moment.
            SpHelper.edit().putLong("show_yong_mode_start_app" + UserHelper.getUserId(), System.currentTimeMillis()).commit();
            SpHelper.edit().putLong("show_yong_mode_use_span" + UserHelper.getUserId(), 0).commit();
            ToastUtils.showToast("已开启青少年模式")
            activity.startActivity(Intent(activity,MainActivity::class.java).putExtra("pageIndex", 0))
            // Observers receive true here and false in the closing branch.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_YOUNG_MODE,true)
            KeyboardUtils.hideSoftInput(activity)
            activity.finish()
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getB_Teenagers_Open())
        }else{

            // The stored string is compared with the text currently in the password field; on a
            // mismatch nothing is written and the activity stays open.
            if(SpHelper.getString("show_yong_mode_password" + UserHelper.getUserId(),"") == activity.findViewById<MNPasswordEditText>(R.id.passwordEt).getText().toString()){
                //关闭
                SpHelper.edit().putBoolean("show_yong_mode_open" + UserHelper.getUserId(), false).commit()
                ToastUtils.showToast("已关闭青少年模式")
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_YOUNG_MODE,false)
                KeyboardUtils.hideSoftInput(activity)
                activity.finish()
            }else{
                ToastUtils.showToast("密码不对!")
            }
        }
    }
}
