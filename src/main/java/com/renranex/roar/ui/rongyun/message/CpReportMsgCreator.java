/*
 * Lets Android rebuild an RCCpReportMsg from a Parcel through its Parcel constructor, and makes
 * empty arrays of that type.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

final class CpReportMsgCreator implements Parcelable.Creator<RCCpReportMsg> {
	@Override
	public RCCpReportMsg createFromParcel(Parcel source) {
		//noinspection UnnecessaryLocalVariable
		RCCpReportMsg bean = new RCCpReportMsg(source);
		return bean;
	}

	@Override
	public RCCpReportMsg[] newArray(int size) {
		return new RCCpReportMsg[size];
	}
}
