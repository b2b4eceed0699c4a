// Stand-in for EasyFloat 1.x: called with the float's view once its layout is inflated.
package com.lzf.easyfloat.interfaces

import android.view.View

interface OnInvokeView {
    fun invoke(view: View)
}
