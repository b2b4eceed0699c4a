/*
 * Lets Android rebuild an RCRPacketGreenReminderMsg from a Parcel through its Parcel constructor,
 * and makes empty arrays of that type.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

final class RedPacketGreenReminderMsgCreator implements Parcelable.Creator<RCRPacketGreenReminderMsg> {
	@Override
	public RCRPacketGreenReminderMsg createFromParcel(Parcel source) {
		//noinspection UnnecessaryLocalVariable
		RCRPacketGreenReminderMsg bean = new RCRPacketGreenReminderMsg(source);
		return bean;
	}

	@Override
	public RCRPacketGreenReminderMsg[] newArray(int size) {
		return new RCRPacketGreenReminderMsg[size];
	}
}
