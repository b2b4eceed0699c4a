/*
 * Rebuilds InterAddFollowMsg objects from a Parcel through the message's Parcel constructor, and
 * allocates typed arrays whose slots start out null.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

final class InterAddFollowMsgCreator implements Parcelable.Creator<InterAddFollowMsg> {

    @Override
    public InterAddFollowMsg createFromParcel(Parcel source) {
        return new InterAddFollowMsg(source);
    }

    @Override
    public InterAddFollowMsg[] newArray(int size) {
        return new InterAddFollowMsg[size];
    }
}
