/*
 * Forwards each click to the homepage view model's apply call, ignoring the clicked view.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View

class ApplyClickListener(private val homepage: FamilyHomepage) : View.OnClickListener {

    override fun onClick(v: View?) {
        homepage.viewModel.apply()
    }
}
