/*
 * Mirrors the drawer's fully opened or fully closed state into UserCenterDrawer.visibleFlag; slide
 * and state-change events are ignored, so the flag never changes mid-drag.
 */
package com.renranex.roar.utils

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

internal class DrawerStateListener : DrawerLayout.DrawerListener{
    override fun onDrawerClosed(drawerView: View) {

        UserCenterDrawer.visibleFlag = false
    }

    override fun onDrawerOpened(drawerView: View) {
        UserCenterDrawer.visibleFlag = true
    }

    override fun onDrawerStateChanged(newState: Int) {

    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

}
