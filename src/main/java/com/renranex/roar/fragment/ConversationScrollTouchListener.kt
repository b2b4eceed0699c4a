/*
 * Tells the fragment's onRefreshChange callback whether a drag is happening while the conversation
 * list sits at its very top, so refresh can be turned on only then; the touch is never consumed.
 */
package com.renranex.roar.fragment

import android.view.MotionEvent
import android.view.View
import io.rong.imkit.fragment.ConversationListFragment

internal class ConversationScrollTouchListener(private val fragment: MsgConversationListFragment) :
    View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Only move events (MotionEvent.ACTION_MOVE is 2) are checked; down and up events leave
        // the refresh state unchanged.
        if (motionEvent.action == 2) {
            val listView = (fragment as ConversationListFragment).mList
            if (listView.firstVisiblePosition == 0 && listView.childCount > 0) {
                val childAt = (fragment as ConversationListFragment).mList.getChildAt(0)
                val top = childAt.top
                val listView2 = (fragment as ConversationListFragment).mList
                // The list counts as at the top when the first row's top edge has not scrolled
                // above the list's top padding.
                if (top >= listView2.listPaddingTop) {
                    fragment.onRefreshChange?.onChange(true)
                    return false
                }
            }
            fragment.onRefreshChange?.onChange(false)
        }
        return false
    }
}
