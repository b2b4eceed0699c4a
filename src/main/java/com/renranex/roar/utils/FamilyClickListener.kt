/*
 * Click handler that opens the family page, then updates stored shop timestamps from the
 * user-centre result.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.result.UserCenterResult
import unnamed.SpHelper

class FamilyClickListener(val result: UserCenterResult): View.OnClickListener {
    override fun onClick(v: View) {
        //进入我的家族或家族广场页
        UserHelper.enterMyFamilyOrFamilyPlazaPage(v.context)

        // A positive shop newTime that differs from the stored one is saved and ends the click. So
        // the replenishment time is stored only when newTime is zero, absent or already stored.
        // Example: stored 100, newTime 200 saves 200 and returns.
        val familyMallNewTime = SpHelper.getLong("family_shop_new_time", 0)
        if ((result.home_group_info?.scoreMall?.newTime ?: 0) > 0 && (result.home_group_info?.scoreMall?.newTime ?: 0) != familyMallNewTime) {
            //记录新时间
            SpHelper.edit().putLong("family_shop_new_time", result.home_group_info?.scoreMall?.newTime ?: 0).commit()
            return
        }
        if ((result.home_group_info?.scoreMall?.replenishmentTime ?: 0) > 0) SpHelper.edit().putLong("family_shop_replenishment_time", result.home_group_info?.scoreMall?.replenishmentTime ?: 0).commit()
    }

}
