package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds notices through their Parcel constructor. newArray returns size null slots.
 */
final class SystemNoticeMsgCreator implements Parcelable.Creator<RCCustomSystemNoticeMsg> {
    @Override
    public RCCustomSystemNoticeMsg createFromParcel(Parcel parcel) {
        return new RCCustomSystemNoticeMsg(parcel);
    }

    @Override
    public RCCustomSystemNoticeMsg[] newArray(int size) {
        return new RCCustomSystemNoticeMsg[size];
    }
}
