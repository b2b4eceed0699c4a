package com.renranex.roar.ui.activity

import android.animation.AnimatorListenerAdapter

/**
 * Listener of the waiting avatar's horizontal scale animation; it reacts to none of its events,
 * the vertical animation's listener does the work.
 */
class ScaleXAnimatorListener : AnimatorListenerAdapter()
