/*
 * Opens the family square activity from the homepage when clicked.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import com.renranex.roar.ui.activity.family.FamilySquareActivity

class FamilySquareClickListener(private val homepage: FamilyHomepage) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Does nothing while the fragment has no context.
        val context = homepage.context ?: return

        homepage.startActivity(FamilySquareActivity.getIntent(context))
    }

}
