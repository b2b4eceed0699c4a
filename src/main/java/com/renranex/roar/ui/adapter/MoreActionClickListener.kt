package com.renranex.roar.ui.adapter

import android.view.View

class MoreActionClickListener(
    private val adapter: MoreActionAdapter
) : View.OnClickListener {

    /**
     * Forwards the clicked view unchanged. The click is dropped when click is null.
     */
    override fun onClick(v: View) {
        adapter.click?.onClick(v)
    }

}
