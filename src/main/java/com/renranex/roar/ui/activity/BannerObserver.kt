/*
 * Shows or hides the banner area of a DecorateActivity each time the observed ToolBannerList
 * changes. A null or empty list hides the bannerV container. Otherwise the container is made
 * visible and the Banner widget is filled with the items' images. It then gets a click listener
 * that receives the banner, this observer and the result, and is started.
 */
package com.renranex.roar.ui.activity

import android.view.View
import androidx.lifecycle.Observer

import com.renranex.roar.R
import com.renranex.roar.entity.ToolBannerList
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.youth.banner.Banner
import com.youth.banner.Transformer

internal class BannerObserver(internal val activity: DecorateActivity) : Observer<ToolBannerList?> {
    override fun onChanged(result: ToolBannerList?) {
        if (result == null || result.items.isEmpty()) {
            activity.findViewById<RoundRelativeLayout>(R.id.bannerV)?.visibility = View.GONE
            return
        }

        activity.findViewById<RoundRelativeLayout>(R.id.bannerV)?.visibility = View.VISIBLE
        activity.findViewById<Banner>(R.id.banner)?.apply {
            setBannerStyle(1)
            setImageLoader(activity.MyLoader())
            setImages(result.items.map { it.image })
            setBannerAnimation(Transformer.Default)
            // Auto-play waits 5000 ms on each slide before moving on, and the last step, start(),
            // applies everything set above.
            setDelayTime(5000)
            isAutoPlay(true)
            setIndicatorGravity(7)
            setOnBannerListener(BannerItemClickListener(this,this@BannerObserver,result))
            start()
        }
    }
}
