package com.renranex.roar.ui.main

import androidx.lifecycle.Observer
import com.renranex.roar.result.SignInfoResultV2

/**
 * Keeps the sign-in info live data observed; SignDialogRunnable reads its latest value when the
 * sign dialog may show.
 */
class SignInfoObserver : Observer<SignInfoResultV2> {
    companion object {
        val instance = SignInfoObserver()
    }

    override fun onChanged(value: SignInfoResultV2?) {}
}
