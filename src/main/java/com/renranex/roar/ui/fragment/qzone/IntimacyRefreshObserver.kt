/*
 * Asks the view model to refresh intimacy data when the observed flag is true; false does nothing.
 */
package com.renranex.roar.ui.fragment.qzone

import androidx.lifecycle.Observer

/**
 * 刷新亲密关系
 */
internal class IntimacyRefreshObserver(private val fragment: MyQZoneAboutFragment) : Observer<Boolean> {
    override fun onChanged(isRefresh: Boolean) {
        if (isRefresh) {
            fragment.viewModel.refreshIntimacy()
        }
    }
}
