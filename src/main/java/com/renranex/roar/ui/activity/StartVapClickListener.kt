/*
 * On click, asks VideoPlayer for the named resource. When the file handed to the callback exists,
 * it plays that file on a loop in the test screen's AnimView.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.tencent.qgame.animplayer.AnimView
import com.renranex.roar.R
import com.renranex.roar.utils.VideoPlayer

class StartVapClickListener constructor(val activity: VapTestActivity, val resourceName: String) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        VideoPlayer.instance.play(activity, resourceName){
            // A null file, or one that does not exist on disk, leaves the view untouched.
            if (it?.exists() == true) {
                // The loop count Int.MAX_VALUE makes playback repeat with no practical end.
                activity.findViewById<AnimView>(R.id.animView).setLoop(Int.MAX_VALUE)
                activity.findViewById<AnimView>(R.id.animView).startPlay(it)
            }
        }
    }

}
