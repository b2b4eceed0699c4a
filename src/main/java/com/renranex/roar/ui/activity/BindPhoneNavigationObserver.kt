/*
 * Turns an observed step code into navigation on the bind-phone activity held by the given
 * ThirdLoginExistObserver: 1 opens mobile-number entry and 3 opens registration. A null code or
 * any other code does nothing.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

internal class BindPhoneNavigationObserver(val host: ThirdLoginExistObserver) : Observer<Int> {
    override fun onChanged(integer: Int?) {
        if (integer == null) {
            return
        }
        if (integer == 1) {
            host.thirdLoginBindPhoneActivity.showEnterMobileNumberActivity()
        } else if (integer == 3) {
            host.thirdLoginBindPhoneActivity.showRegisterActivity()
        }
    }
}
