package com.renranex.roar.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A plain dialog fragment that the user can always dismiss, by back or by touching outside it.
 */
class DismissableDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = true
        return super.onCreateDialog(savedInstanceState).apply { setCanceledOnTouchOutside(true) }
    }
}
