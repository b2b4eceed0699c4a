package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory; each parcel is passed to the message's Parcel constructor.
 */
final class EscortAuthenticationMsgCreator implements Parcelable.Creator<RCRPacketEscortAuthenticationMsg> {

    @Override
    public RCRPacketEscortAuthenticationMsg createFromParcel(Parcel source) {
        return new RCRPacketEscortAuthenticationMsg(source);
    }

    @Override
    public RCRPacketEscortAuthenticationMsg[] newArray(int size) {
        return new RCRPacketEscortAuthenticationMsg[size];
    }
}
