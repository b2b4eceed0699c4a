/*
 * Parcel creator for RCShareRoomMsg, delegating to the message's Parcel constructor.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareRoomMsgCreator implements Parcelable.Creator<RCShareRoomMsg> {

    @Override
    public RCShareRoomMsg createFromParcel(Parcel source) {
        return new RCShareRoomMsg(source);
    }

    @Override
    public RCShareRoomMsg[] newArray(int size) {
        // Array slots are left null for the caller to fill.
        return new RCShareRoomMsg[size];
    }
}
