/*
 * Stops the homepage refresh spinner and passes each family info value, including null, to the
 * homepage's setData.
 */
package com.renranex.roar.ui.fragment.family

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R
import com.renranex.roar.entity.FamilyInfoEntity

internal class HomepageInfoObserver(private val homepage: FamilyHomepage) : Observer<FamilyInfoEntity> {

    override fun onChanged(personInfoEntity: FamilyInfoEntity?) {
        homepage.view?.findViewById<SwipeRefreshLayout>(R.id.srfRefresh)?.isRefreshing = false
        homepage.setData(personInfoEntity)
    }
}
