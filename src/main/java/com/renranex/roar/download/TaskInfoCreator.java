/*
 * Rebuilds TaskInfo objects from a Parcel through TaskInfo's Parcel constructor and allocates
 * typed arrays for Android's Parcelable machinery.
 */
package com.renranex.roar.download;

import android.os.Parcel;
import android.os.Parcelable;

final class TaskInfoCreator
        implements Parcelable.Creator<TaskInfo>
{
    @Override
    public TaskInfo createFromParcel(Parcel in)
    {
        return new TaskInfo(in);
    }

    @Override
    public TaskInfo[] newArray(int size)
    {
        return new TaskInfo[size];
    }
}
