/*
 * Refreshes the room message list whenever the LiveData emits, then either jumps to the newest
 * message or shows the new-message tip. The choice depends on mBottomState, which
 * RoomMsgListScrollListener keeps up to date.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.entity.RoomFeedMsg;

import java.util.List;

import unnamed.LiveRoomMsgListBindingBase;

/** Room msg list observer */
class RoomMsgListObserver implements androidx.lifecycle.Observer<List<RoomFeedMsg.BaseRoomMsg>> {

    final LiveRoomMsgListFragment fragment;

    RoomMsgListObserver(LiveRoomMsgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<RoomFeedMsg.BaseRoomMsg> list) {
        if (list == null)
            return;

        // An empty list changes nothing, so the adapter keeps its previous data.
        if (list.size() > 0) {
            this.fragment.msgAdapter.setDatas(list);
            this.fragment.adapterNotifyDataSetChanged();
            ((LiveRoomMsgListBindingBase) this.fragment.binding).tvNewMsgTip.setOnClickListener(new ScrollBottomClickListener(this, list));

            // Each update puts a new ScrollBottomClickListener holding this list on the tip. At
            // the bottom, the list scrolls to the last index, size minus 1 (for example, 5
            // messages gives position 4), and the tip is hidden; otherwise the position is kept
            // and the tip is shown.
            if (this.fragment.mBottomState) {
                ((LiveRoomMsgListBindingBase) this.fragment.binding).rvMsgList.scrollToPosition(list.size() - 1);
                TextView view = ((LiveRoomMsgListBindingBase) this.fragment.binding).tvNewMsgTip;
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
            } else {
                TextView view = ((LiveRoomMsgListBindingBase) this.fragment.binding).tvNewMsgTip;
                view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            }
        }
    }
}
