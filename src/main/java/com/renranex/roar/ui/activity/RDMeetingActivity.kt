/*
 * An activity that shows the activity_rd_meeting layout under an immersive status and navigation
 * bar; newInstance only builds the explicit intent and leaves starting it to the caller.
 */
package com.renranex.roar.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.draridex.hwpeiyuyin.R

class RDMeetingActivity : AppCompatActivity() {

    companion object{
        fun newInstance(context: Context): Intent{
            val intent = Intent(context,RDMeetingActivity::class.java)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rd_meeting)
        // Both bars get the same primary color with dark icons and fit system windows; init()
        // comes last because it applies the settings made before it.
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.immersionBarColorPrimary)
            navigationBarColor(R.color.immersionBarColorPrimary)
            statusBarDarkFont(true, 0.2f)
            navigationBarDarkIcon(true, 0.2f)
            fitsSystemWindows(true)
            init()
        }
    }
}
