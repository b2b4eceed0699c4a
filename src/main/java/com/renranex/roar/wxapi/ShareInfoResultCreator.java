/*
 * Rebuilds ShareInfoResult objects for the Parcelable framework by delegating to their Parcel
 * constructor, and creates arrays of the requested size.
 */
package com.renranex.roar.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareInfoResultCreator implements Parcelable.Creator<ShareInfoResult> {
    @Override
    public ShareInfoResult createFromParcel(Parcel source) {
        return new ShareInfoResult(source);
    }

    @Override
    public ShareInfoResult[] newArray(int size) {
        return new ShareInfoResult[size];
    }
}
