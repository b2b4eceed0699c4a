/*
 * Parcelable creator that rebuilds each RCInviteAddFamilyGroupMsg through its Parcel constructor.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

final class RCInviteAddFamilyGroupMsgCreator implements Parcelable.Creator<RCInviteAddFamilyGroupMsg> {
    RCInviteAddFamilyGroupMsgCreator() {
    }

    public RCInviteAddFamilyGroupMsg createFromParcel(Parcel source) {
        return new RCInviteAddFamilyGroupMsg(source);
    }

    public RCInviteAddFamilyGroupMsg[] newArray(int size) {
        // Returns an array of the requested size whose slots are all null.
        return new RCInviteAddFamilyGroupMsg[size];
    }
}
