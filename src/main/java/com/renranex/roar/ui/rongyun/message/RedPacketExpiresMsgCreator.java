/*
 * Lets Android rebuild an RCRPacketExpiresMsg from a Parcel through its Parcel constructor, and
 * makes empty arrays of that type.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

final class RedPacketExpiresMsgCreator implements Parcelable.Creator<RCRPacketExpiresMsg> {
	@Override
	public RCRPacketExpiresMsg createFromParcel(Parcel source) {
		//noinspection UnnecessaryLocalVariable
		RCRPacketExpiresMsg bean = new RCRPacketExpiresMsg(source);
		return bean;
	}

	@Override
	public RCRPacketExpiresMsg[] newArray(int size) {
		return new RCRPacketExpiresMsg[size];
	}
}
