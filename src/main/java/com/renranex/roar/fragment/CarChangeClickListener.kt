/*
 * Click handler that asks the car decoration fragment's view model to switch to the car id held in
 * pendingIndex.
 */
package com.renranex.roar.fragment

import android.view.View

class CarChangeClickListener (private val carDecorationFragment: CarDecorationFragment): View.OnClickListener {

    override fun onClick(v: View) {
        carDecorationFragment.viewModel.changeCar(carDecorationFragment.pendingIndex)
    }
}
