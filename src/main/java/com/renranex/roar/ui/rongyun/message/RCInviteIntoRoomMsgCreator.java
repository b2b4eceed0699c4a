/*
 * Parcelable creator that rebuilds each RCInviteIntoRoomMsg through its Parcel constructor.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

final class RCInviteIntoRoomMsgCreator implements Parcelable.Creator<RCInviteIntoRoomMsg> {
    RCInviteIntoRoomMsgCreator() {
    }

    public RCInviteIntoRoomMsg createFromParcel(Parcel source) {
        return new RCInviteIntoRoomMsg(source);
    }

    public RCInviteIntoRoomMsg[] newArray(int size) {
        // The new array has the given size and only null entries.
        return new RCInviteIntoRoomMsg[size];
    }
}
