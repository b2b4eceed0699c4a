/*
 * Fills the recommended section of the family square header when the recommendation list arrives.
 * A null or empty list hides that section instead, and nothing happens while the header view is
 * null.
 */
package com.renranex.roar.ui.activity.family

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.renranex.roar.R
import com.renranex.roar.entity.FamilyInfoEntity

internal class RecommendListObserver<T>(private val activity:FamilySquareActivity):Observer<List<FamilyInfoEntity>>{
    override fun onChanged(t: List<FamilyInfoEntity>?) {
        activity.mHeaderView?.let {
            if(t.isNullOrEmpty()){
                it.findViewById<LinearLayout>(R.id.llRecommendList)?.visibility = View.GONE
            }else{
                activity.setRecommedList(it, t)
            }
        }
    }
}
