/*
 * Reacts to a successful car change by showing a toast and setting the use button for the selected
 * item. It then reloads the tool list for the fragment's category.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.ToastUtils

internal class CarSuccessObserver(private val fragment: CarDecorationFragment) : Observer<Boolean?> {
    override fun onChanged(success: Boolean?) {
        if (success == true) {
            // The flag is reset first, and the false value this emits is ignored by the check
            // above.
            fragment.viewModel.changeCarSuccess.value = false
            ToastUtils.showToast("设置成功")
            val type = fragment.toolList[fragment.selectedPosition]
            fragment.updateUseBtn((type as MyToolItem).saleInfo.sale,true)
            fragment.viewModel.loadMyToolList(fragment.category)
        }
    }
}
