/*
 * Hides the PK picker, then opens PK search with its context, side and vsMap; selections come back
 * through SelectCallbackImpl.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.renranex.roar.utils.PkManager

/*
* pk搜索
* */
class PkSearchClickListener (val owner: PkSelectUserDialog) : View.OnClickListener{

    override fun onClick(v: View?) {
        owner.hide()
        PkManager.showPkSearchDialog(owner.context, owner.side, owner.vsMap, SelectCallbackImpl(this))
    }
}
