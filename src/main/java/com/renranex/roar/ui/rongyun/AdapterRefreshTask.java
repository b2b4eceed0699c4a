/*
 * Runnable that makes the conversation fragment's message adapter redraw every row, reaching the
 * activity through the UserInfoCacheCallback it holds.
 */
package com.renranex.roar.ui.rongyun;

class AdapterRefreshTask implements Runnable {
    final UserInfoCacheCallback holder;

    AdapterRefreshTask(UserInfoCacheCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // The fragment may not be attached yet; in that case the run does nothing.
        if(holder.activity.conversationFragment != null) {
            holder.activity.conversationFragment.getMessageAdapter().notifyDataSetChanged();
        }
    }
}
