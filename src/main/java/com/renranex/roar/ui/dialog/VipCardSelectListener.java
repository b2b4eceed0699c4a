/*
 * Passes a chosen VIP card key to RoomManagerDialog's second confirmation, together with the
 * target user id as text and the nickname, or "" when userInfo is null. The call is made only when
 * userId is above 15.
 */
package com.renranex.roar.ui.dialog;

class VipCardSelectListener implements SendVipCardOperDialog.VipCardSelectListener {

    final RoomManagerDialog owner;

    VipCardSelectListener(RoomManagerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int key) {
        if (owner.userId > 15) {
            owner.showSndVipCardSecondConfig(String.valueOf(owner.userId), owner.userInfo == null ? "" : owner.userInfo.getNickname(), key);
        }
    }
}
