/*
 * Lets Android rebuild an RCRPacketGenerateOkMsg from a Parcel through its Parcel constructor, and
 * makes empty arrays of that type.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

final class RedPacketGenerateOkMsgCreator implements Parcelable.Creator<RCRPacketGenerateOkMsg> {
	@Override
	public RCRPacketGenerateOkMsg createFromParcel(Parcel source) {
		//noinspection UnnecessaryLocalVariable
		RCRPacketGenerateOkMsg bean = new RCRPacketGenerateOkMsg(source);
		return bean;
	}

	@Override
	public RCRPacketGenerateOkMsg[] newArray(int size) {
		return new RCRPacketGenerateOkMsg[size];
	}
}
