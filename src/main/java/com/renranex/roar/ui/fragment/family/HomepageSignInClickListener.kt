/*
 * Starts a family sign-in through the homepage view model on each click, after first handing the
 * click to GrowingIO's VdsAgent.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class HomepageSignInClickListener(private val homepage: FamilyHomepage) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        homepage.viewModel.signIn()
    }
}
