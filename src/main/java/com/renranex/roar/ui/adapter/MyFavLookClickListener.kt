/*
 * Forwards a tap to the MyFavAdapter listener's onLook; with no listener set, the tap is dropped.
 */
package com.renranex.roar.ui.adapter

import android.view.View

class MyFavLookClickListener(
    private val adapter: MyFavAdapter
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        adapter.listener?.onLook()
    }
    
}
