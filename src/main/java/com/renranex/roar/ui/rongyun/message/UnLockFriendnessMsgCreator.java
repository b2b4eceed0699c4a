/*
 * Parcel creator for UnLockFriendnessMsg. It rebuilds each message through the message's Parcel
 * constructor.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

final class UnLockFriendnessMsgCreator implements Parcelable.Creator<UnLockFriendnessMsg> {

    @Override
    public UnLockFriendnessMsg createFromParcel(Parcel source) {
        return new UnLockFriendnessMsg(source);
    }

    @Override
    public UnLockFriendnessMsg[] newArray(int size) {
        // Gives back a typed array whose slots all start as null.
        return new UnLockFriendnessMsg[size];
    }

}
