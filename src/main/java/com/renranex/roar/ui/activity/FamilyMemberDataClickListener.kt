/*
 * Opens FamilyDataActivity from the myActivity of the given MyActivityUserInfoCallback after
 * passing the click to VdsAgent.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class FamilyMemberDataClickListener(private val activity: MyActivityUserInfoCallback) :
    View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val act = activity.myActivity
        val familyIntent = Intent(act, FamilyDataActivity::class.java)
        // FAMILY_MEMBER_TYPE under FAMILY_WEB_URL_TYPE is the only difference from
        // FamilyOwnerDataClickListener, which sends FAMILY_OWNER_TYPE.
        familyIntent.putExtra(FamilyDataActivity.FAMILY_WEB_URL_TYPE, FamilyDataActivity.FAMILY_MEMBER_TYPE)
        act.startActivity(familyIntent)
    }
}
