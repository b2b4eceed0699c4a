/*
 * On click, opens the family rank rules page in the tasks fragment's bottom web popup, using a URL
 * built from the web host and the rule path.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig

internal class RuleDescClickListener(private val fragment: FamilyTasksFragment) : View.OnClickListener{
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        fragment.showHybridWindow( UrlConfig.webHostAct + UrlConfig.familyRankDescPath)
    }
}
