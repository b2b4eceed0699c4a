/*
 * Rebuilds RCCpRequestMsg instances from a Parcel through the message's Parcel constructor, and
 * makes typed arrays for them.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

final class CpRequestMsgCreator implements Parcelable.Creator<RCCpRequestMsg> {

    @Override
    public RCCpRequestMsg createFromParcel(Parcel source) {
        return new RCCpRequestMsg(source);
    }

    @Override
    public RCCpRequestMsg[] newArray(int size) {
        // Returns an array of the given size with every slot null, as Parcelable.Creator requires.
        return new RCCpRequestMsg[size];
    }

}
