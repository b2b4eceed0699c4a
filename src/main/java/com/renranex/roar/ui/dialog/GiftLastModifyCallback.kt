/*
 * Handles the gift last-modify-time response for GiftDialog. It hands the result to the dialog and
 * sets the koi SVGA on the type indicator bar. It then refreshes the pager's koi data and, when
 * the pager is on category 7, shows the koi tip for the selected gift.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.R
import com.renranex.roar.entity.GiftLastModifyTimeResult
import com.renranex.roar.utils.KoiFishTimer
import com.renranex.roar.widget.GiftTypeIndicatorBar
import com.renranex.roar.widget.gift.GiftViewPager
import unnamed.RoarCallback

class GiftLastModifyCallback(private val dialog: GiftDialog): RoarCallback<GiftLastModifyTimeResult>() {

    override fun onSuccess(res: GiftLastModifyTimeResult) {
        super.onSuccess(res)
        dialog.checkoutKoiFishTimeData(res)
        // Missing koi data gives an empty string, the same value passed when the countdown has
        // ended.
        val showTypeSvga = res.jin_li_gift_come_data?.show_type_svga ?: ""
        // Only show the koi animation while the koi fish countdown is still running
        if(!KoiFishTimer.disposable.isDisposed) {
            dialog.findViewById<GiftTypeIndicatorBar>(R.id.mTypeIndicator).updateKoiView(showTypeSvga)
        } else {
            dialog.findViewById<GiftTypeIndicatorBar>(R.id.mTypeIndicator).updateKoiView("")
        }

        dialog.findViewById<GiftViewPager>(R.id.viewpager)?.updateKoiFishData()

        if (dialog.viewPagerCategoryId == 7L) {
            dialog.showKoiFishTip(0,dialog.findViewById<GiftViewPager>(R.id.viewpager).selectedGift)
        }

    }

}
