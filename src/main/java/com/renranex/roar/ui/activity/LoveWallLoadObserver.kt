/*
 * Loads love wall data through the view model each time true is observed; false is ignored.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

class LoveWallLoadObserver(private val activity: LoveWallActivity):Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if(t){
            activity.viewModel.loadDatas()
        }
    }
}
