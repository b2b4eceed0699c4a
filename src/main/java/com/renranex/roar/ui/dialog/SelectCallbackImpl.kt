/*
 * When both sid and name are present, dismisses the owning listener's owner and forwards the
 * choice with across; otherwise shows that owner again.
 */
package com.renranex.roar.ui.dialog

internal class SelectCallbackImpl(private val owner: PkSearchClickListener) : PkSearchDialog.OnSelectListener {
    override fun onSelect(sid: String?, name: String?) {
        if (sid != null && name != null) {
            owner.owner.dismiss()
            owner.owner.listener?.onSelect(sid, name, owner.owner.across)
        }
        else {
            owner.owner.show()
        }
    }
}
