/*
 * On click, opens AutoSignDialog filled with a default SignInfoResultV2. The result is set before
 * show is called.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.result.SignInfoResultV2
import com.renranex.roar.ui.dialog.AutoSignDialog

internal class TestSignInClickListener(private val activity: TestActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = AutoSignDialog(activity)
        val result = SignInfoResultV2()
        dialog.setResult(result)
        dialog.show()
    }
}
