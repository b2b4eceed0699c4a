package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for RCSystemMsg, building each message from its Parcel constructor.
 */
final class SystemMsgCreator implements Parcelable.Creator<RCSystemMsg> {

    @Override
    public RCSystemMsg createFromParcel(Parcel source) {
        return new RCSystemMsg(source);
    }

    @Override
    public RCSystemMsg[] newArray(int size) {
        // Returns an array of null slots of the requested size.
        return new RCSystemMsg[size];
    }
}
