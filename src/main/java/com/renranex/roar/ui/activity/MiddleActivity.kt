/*
 * Reads LinkedME link properties from the launching intent and logs them. It then opens a family,
 * user, web or room screen through LinkNavigator, based on the "type" control parameter. Any
 * exception is caught, and the activity finishes itself either way.
 */
package com.renranex.roar.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.microquation.linkedme.android.util.LinkProperties
import com.renranex.roar.utils.LinkNavigator
import com.renranex.roar.utils.LogUtils

class MiddleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try{
            // If the extra is missing, finish() is called and onCreate returns at once. `return
            // finish()` compiles because finish returns Unit.
            val properties = intent?.getParcelableExtra<LinkProperties>("lmLinkProperties") ?: return finish()
            LogUtils.i("LinkedME-Demo", "Channel " + properties.channel)
            LogUtils.i("LinkedME-Demo", "control params " + properties.controlParams)
            LogUtils.i("LinkedME-Demo", "link(深度链接) " + properties.lmLink)
            LogUtils.i("LinkedME-Demo", "是否为新安装 " + properties.isLMNewUser)
            val params = properties.controlParams
            // A missing or unknown type opens nothing.
            when(params["type"]){
                "family"->{
                    params["family_id"]?.also {
                        // If family_id is missing, nothing opens. A non-numeric value throws
                        // NumberFormatException, which the catch below absorbs.
                        LinkNavigator.enterOtherFamilyPage(this, it.toInt())
                    }
                }
                "user"->{
                    // A missing user_id makes !! throw. The catch absorbs it, and finish still
                    // runs.
                    val userId = params["user_id"]!!
                    LinkNavigator.startMyQZoneActivity(this, userId.toInt())
                }
                "h5"->{
                    val url = params["h5_url"]!!
                    LinkNavigator.startWebViewActivity(this, url)
                }
                "room"->{
                    val roomId = params["room_id"]!!
                    // share_id may be null.
                    LinkNavigator.startRoomActivity(this, roomId, params["share_id"])
                }
            }
        }catch (e: Exception){

        }
        finish()
    }
}
