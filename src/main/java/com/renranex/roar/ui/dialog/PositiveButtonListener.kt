/*
 * On confirm, posts a CallStartRunnable holding this listener, and through it owner and view, to
 * run 300 ms later.
 */
package com.renranex.roar.ui.dialog

import android.os.Handler
import android.view.View
import com.renranex.roar.utils.LoveDialogManager

class PositiveButtonListener(val owner: EscortCallClickListener, val view: View) : LoveDialogManager.ConfirmListener{
        override fun onPositiveButtonOnClick() {
            Handler().postDelayed(CallStartRunnable(this), 300)
        }
    }
