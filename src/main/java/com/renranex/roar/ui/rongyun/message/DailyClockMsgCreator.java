/*
 * Rebuilds RCCpDailyClockMsg objects from a Parcel through the message's Parcel constructor, and
 * allocates typed arrays whose slots start out null.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

final class DailyClockMsgCreator implements Parcelable.Creator<RCCpDailyClockMsg> {

    @Override
    public RCCpDailyClockMsg createFromParcel(Parcel source) {
        return new RCCpDailyClockMsg(source);
    }

    @Override
    public RCCpDailyClockMsg[] newArray(int size) {
        return new RCCpDailyClockMsg[size];
    }
}
