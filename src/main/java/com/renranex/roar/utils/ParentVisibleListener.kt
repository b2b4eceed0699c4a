package com.renranex.roar.utils

/**
 * A page inside another page: told when the page holding it is shown or hidden.
 */
interface ParentVisibleListener {
    fun onParentVisible(visible: Boolean)
}
