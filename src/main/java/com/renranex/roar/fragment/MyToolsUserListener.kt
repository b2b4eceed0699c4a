/*
 * Once user info loads successfully, asks the fragment's view model to load the tool list for the
 * fragment's type.
 */
package com.renranex.roar.fragment

import com.renranex.roar.utils.UserHelper

class MyToolsUserListener(private val fragment: MyToolsFragment):UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        fragment.viewModel.loadMyToolList(fragment.fragmentType)
    }
}
