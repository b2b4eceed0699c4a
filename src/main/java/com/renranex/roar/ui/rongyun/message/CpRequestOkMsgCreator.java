/*
 * Parcel creator for RCCpRequestOkMsg. It hands the Parcel to the message's own constructor and
 * sizes arrays on request.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

final class CpRequestOkMsgCreator implements Parcelable.Creator<RCCpRequestOkMsg> {

    @Override
    public RCCpRequestOkMsg createFromParcel(Parcel source) {
        return new RCCpRequestOkMsg(source);
    }

    @Override
    public RCCpRequestOkMsg[] newArray(int size) {
        // The slots stay null; the Parcel code fills them one by one.
        return new RCCpRequestOkMsg[size];
    }

}
