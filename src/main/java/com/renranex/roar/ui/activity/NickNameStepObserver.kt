package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

internal class NickNameStepObserver<T>(private val activity: CompleteNickNameActivity) : Observer<Boolean> {
    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    override fun onChanged(t: Boolean) {
        // Advances on every emission, whether the value is true or false.
        activity.goNextStep()
    }

}
