/*
 * On any change, whatever the Boolean value, asks the fragment's view model to fetch the spy
 * users.
 */
package com.renranex.roar.ui.live.fragment

import androidx.lifecycle.Observer

internal class SpyUsersObserver(private val fragment: WodiGameFragment) : Observer<Boolean?> {


    override fun onChanged(t: Boolean?) {
        fragment.viewModel.getSpyUsers()
    }
}
