package com.renranex.roar.widget

import android.content.Context
import com.renranex.roar.ui.dialog.UserCardDialog

/**
 * The data card of one user, opened from the gift-target bar. A negative id (nobody selected)
 * shows nothing.
 */
class CardDialog(context: Context, id: Number) : UserCardDialog(context) {
    private val userId: Int = id.toInt()
    private var requested = false

    override fun show() {
        if (userId < 0) return
        if (!requested) {
            requested = true
            setiUserid(userId)
            // Loads the user's card data; the card fills itself in when it arrives.
            showDlg(userId)
        }
        super.show()
    }
}
