/*
 * Wraps the activity's playAnmi call in a Runnable so it can be scheduled. Running it only calls
 * playAnmi.
 */
package com.renranex.roar.ui.rongyun;

class PlayAnimationTask implements Runnable {
    final ConversationDynamicActivity activity;

    PlayAnimationTask(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void run() {
        this.activity.playAnmi();
    }
}
