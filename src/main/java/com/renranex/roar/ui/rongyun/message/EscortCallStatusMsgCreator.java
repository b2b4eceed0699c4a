package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory; each parcel is passed to the message's Parcel constructor.
 */
final class EscortCallStatusMsgCreator implements Parcelable.Creator<RCRPacketEscortCallStatusMsg> {

    @Override
    public RCRPacketEscortCallStatusMsg createFromParcel(Parcel source) {
        return new RCRPacketEscortCallStatusMsg(source);
    }

    @Override
    public RCRPacketEscortCallStatusMsg[] newArray(int size) {
        return new RCRPacketEscortCallStatusMsg[size];
    }
}
