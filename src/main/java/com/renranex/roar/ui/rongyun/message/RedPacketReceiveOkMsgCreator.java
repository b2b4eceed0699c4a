/*
 * Lets Android rebuild an RCRPacketReceiveOkMsg from a Parcel through its Parcel constructor, and
 * makes empty arrays of that type.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

final class RedPacketReceiveOkMsgCreator implements Parcelable.Creator<RCRPacketReceiveOkMsg> {
	@Override
	public RCRPacketReceiveOkMsg createFromParcel(Parcel source) {
		//noinspection UnnecessaryLocalVariable
		RCRPacketReceiveOkMsg bean = new RCRPacketReceiveOkMsg(source);
		return bean;
	}

	@Override
	public RCRPacketReceiveOkMsg[] newArray(int size) {
		return new RCRPacketReceiveOkMsg[size];
	}
}
