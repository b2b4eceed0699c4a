/*
 * Lets Android rebuild an RCCpInviteClockMsg from a Parcel through the message's Parcel
 * constructor, and makes empty arrays of that type.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

final class CpInviteClockMsgCreator implements Parcelable.Creator<RCCpInviteClockMsg> {
	@Override
	public RCCpInviteClockMsg createFromParcel(Parcel source) {
		//noinspection UnnecessaryLocalVariable
		RCCpInviteClockMsg bean = new RCCpInviteClockMsg(source);
		return bean;
	}

	@Override
	public RCCpInviteClockMsg[] newArray(int size) {
		return new RCCpInviteClockMsg[size];
	}
}
