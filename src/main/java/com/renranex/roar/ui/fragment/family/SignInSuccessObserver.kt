/*
 * After a sign-in succeeds, shows a toast, disables the sign button and changes its label, then
 * reloads the family info.
 */
package com.renranex.roar.ui.fragment.family

import android.widget.Button
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.utils.ToastUtils

internal class SignInSuccessObserver(private val homepage: FamilyHomepage) : Observer<Boolean> {

    override fun onChanged(b: Boolean?) {
        ToastUtils.showToast("签到成功，声望+1，活跃值+1")
        // The button is disabled so that it cannot start another sign-in from this view.
        homepage.view?.findViewById<Button>(R.id.btnSign)?.isEnabled = false
        homepage.view?.findViewById<Button>(R.id.btnSign)?.text = "已签到"
        homepage.viewModel.getFamilyInfo()
    }
}
