/*
 * On any change, even a null value, shows the fragment's user-add game view and then runs
 * DownMicNotifier 500 ms later on the current thread's looper.
 */
package com.renranex.roar.ui.live.fragment

import android.os.Handler
import androidx.lifecycle.Observer

internal class GameViewShowObserver(private val fragment: WodiGameFragment) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        fragment.showUserAddGameView()
        Handler().postDelayed(DownMicNotifier, 500)
    }
}
