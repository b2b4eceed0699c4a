/*
 * Parcelable creator that rebuilds each RCRPacketApprenticeReminderMsg through its Parcel
 * constructor.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

final class RCRPacketApprenticeReminderMsgCreator implements Parcelable.Creator<RCRPacketApprenticeReminderMsg> {
    RCRPacketApprenticeReminderMsgCreator() {
    }

    public RCRPacketApprenticeReminderMsg createFromParcel(Parcel source) {
        return new RCRPacketApprenticeReminderMsg(source);
    }

    public RCRPacketApprenticeReminderMsg[] newArray(int size) {
        // The array has the requested length, with every slot null.
        return new RCRPacketApprenticeReminderMsg[size];
    }
}
