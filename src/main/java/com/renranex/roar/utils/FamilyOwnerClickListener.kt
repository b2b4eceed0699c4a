/*
 * On click, opens FamilyDataActivity from the clicked view's context with FAMILY_WEB_URL_TYPE set
 * to FAMILY_OWNER_TYPE, so that screen receives the owner type.
 */
package com.renranex.roar.utils

import android.content.Intent
import android.view.View
import com.renranex.roar.ui.activity.FamilyDataActivity

/**
 * 家族族长左上角入口
 */
class FamilyOwnerClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        val intent = Intent(view.context, FamilyDataActivity::class.java)
        intent.putExtra(FamilyDataActivity.FAMILY_WEB_URL_TYPE, FamilyDataActivity.FAMILY_OWNER_TYPE)
        context.startActivity(intent)
    }

}
