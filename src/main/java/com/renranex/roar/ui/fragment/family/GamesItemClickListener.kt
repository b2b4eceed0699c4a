/*
 * Opens a tapped family game entry in BannerActivity. The page address is built from the web host,
 * the item's url and the current user id, and is passed as the click_url extra together with a
 * fixed title.
 */
package com.renranex.roar.ui.fragment.family

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.entity.FamilyPlayItem
import com.renranex.roar.ui.activity.BannerActivity
import com.renranex.roar.utils.UserHelper

internal class GamesItemClickListener(private val fragment: FamilyGamesFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>?, view: View, position: Int) {
        // The bounds check drops taps at positions outside the adapter's data, such as a negative
        // position.
        if (position >= 0 && adapter!!.data.size > position) {
            val item = adapter.data[position]
            if (item is FamilyPlayItem) {
                // the item url is a format template that takes the user id
                val url = String.format(UrlConfig.getWebHostAct() + item.url, UserHelper.getUserId())

                // Nothing starts when the fragment has no context, for example after it is
                // detached.
                fragment.context?.let {
                    val intent = Intent(fragment.context, BannerActivity::class.java)
                    intent.putExtra("title", "福利中心")
                    intent.putExtra("click_url", url)
                    intent.putExtra("false", false)
                    it.startActivity(intent)
                }
            }
        }
    }
}
