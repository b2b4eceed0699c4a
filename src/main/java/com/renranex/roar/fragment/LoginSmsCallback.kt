/*
 * Handles the Geetest result for SMS login. A failure stops the loading state on the enter button,
 * and a success sends an SMS code for the fragment's phone number along with
 * GeetestVerifier.challage.
 */
package com.renranex.roar.fragment

import com.renranex.roar.utils.GeetestVerifier
import com.renranex.roar.widget.RoarButtonView
import com.draridex.hwpeiyuyin.R

class LoginSmsCallback(private val fragment: LoginDefaultFragmentV2) : GeetestVerifier.VerifyListener {

    override fun onFaild() {
        fragment.view?.findViewById<RoarButtonView>(R.id.mEnterBtn)?.stopLoading()
    }

    override fun onSuccess() {
        fragment.viewModel.sendSmsCode(fragment.phoneNum, GeetestVerifier.challage)
    }
}
