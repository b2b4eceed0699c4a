/*
 * Rebuilds RCCustomEscortNoticeMsg objects from a Parcel through its Parcel constructor, and
 * allocates typed arrays of the requested size, as Parcelable requires.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

final class EscortNoticeMsgCreator implements Parcelable.Creator<RCCustomEscortNoticeMsg> {
    EscortNoticeMsgCreator() {
    }

    @Override
    public RCCustomEscortNoticeMsg createFromParcel(Parcel in) {
        return new RCCustomEscortNoticeMsg(in);
    }

    @Override
    public RCCustomEscortNoticeMsg[] newArray(int size) {
        return new RCCustomEscortNoticeMsg[size];
    }
}
