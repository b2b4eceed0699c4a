/*
 * Scrolls the message list to the adapter's last item when run; with an empty adapter the target
 * position is -1.
 */
package com.renranex.roar.ui.live.fragment;

import unnamed.LiveRoomMsgListBindingBase;

class ScrollToLatestRunnable implements Runnable {
    final LiveRoomMsgListFragment fragment;

    ScrollToLatestRunnable(LiveRoomMsgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
        public void run() {
            ((LiveRoomMsgListBindingBase) fragment.binding).msgRecyclerView.scrollToPosition(fragment.msgAdapter.getItemCount() - 1);
        }
}
