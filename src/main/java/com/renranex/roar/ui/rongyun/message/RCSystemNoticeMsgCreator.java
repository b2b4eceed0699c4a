package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds the message through its Parcel constructor, which must read fields in the order the
 * message writes them.
 */
final class RCSystemNoticeMsgCreator implements Parcelable.Creator<RCSystemNoticeMsg> {

    @Override
    public RCSystemNoticeMsg createFromParcel(Parcel source) {
        return new RCSystemNoticeMsg(source);
    }

    @Override
    public RCSystemNoticeMsg[] newArray(int size) {
        return new RCSystemNoticeMsg[size];
    }
}
