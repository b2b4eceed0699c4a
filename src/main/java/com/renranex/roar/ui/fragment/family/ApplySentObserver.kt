/*
 * On each emission, shows a fixed toast text and asks the homepage view model to reload the family
 * info.
 */
package com.renranex.roar.ui.fragment.family

import androidx.lifecycle.Observer
import com.renranex.roar.utils.ToastUtils

internal class ApplySentObserver(private val homepage: FamilyHomepage) : Observer<Boolean> {

    override fun onChanged(b: Boolean?) {
        ToastUtils.showToast("申请已发送")
        homepage.viewModel.getFamilyInfo()
    }
}
