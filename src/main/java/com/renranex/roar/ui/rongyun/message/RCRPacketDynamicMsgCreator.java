/*
 * Parcelable creator for RCRPacketDynamicMsg: createFromParcel hands the parcel to that class's
 * Parcel constructor, and newArray gives the platform a typed array of the requested size.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

final class RCRPacketDynamicMsgCreator implements Parcelable.Creator<RCRPacketDynamicMsg> {
    public RCRPacketDynamicMsgCreator() {
    }

    @Override
    public RCRPacketDynamicMsg createFromParcel(Parcel source) {
        return new RCRPacketDynamicMsg(source);
    }

    @Override
    public RCRPacketDynamicMsg[] newArray(int size) {
        return new RCRPacketDynamicMsg[size];
    }
}
