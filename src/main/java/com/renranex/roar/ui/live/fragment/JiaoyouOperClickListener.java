package com.renranex.roar.ui.live.fragment;

/**
 * Dating mode button on a seat: MicSeatClickListener acts on its label (选择 / 公布 / 已选) with the seat
 * user's id from the button's tag.
 */
class JiaoyouOperClickListener extends MicSeatClickListener {
    JiaoyouOperClickListener(LiveRoomMicSeatListFragmentV2 fragment) {
        super(fragment);
    }
}
