/*
 * Holds one download's source, target, length, progress and numeric state, and can cross a Parcel.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them. The Task
 * reference is left out, so a copy rebuilt from a Parcel has no task.
 */
package com.renranex.roar.download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One download: where from, where to, how far it got and its state
 * (0 new, 1 connecting, 2 downloading, 3 cancelled, 4 finished, 5 failed).
 */
public class TaskInfo implements Parcelable {

    public static final Parcelable.Creator<TaskInfo> CREATOR = new TaskInfoCreator();

    private String url;
    private String savePath;
    private int fileLength;
    private int progress;
    private int state;
    /**
     * Transient and not written to the Parcel, so it is null in any copy rebuilt from one.
     */
    private transient Task task;

    public TaskInfo(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    /**
     * The read order must match writeToParcel: url, savePath, fileLength, progress, state.
     */
    TaskInfo(Parcel in) {
        url = in.readString();
        savePath = in.readString();
        fileLength = in.readInt();
        progress = in.readInt();
        state = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(savePath);
        dest.writeInt(fileLength);
        dest.writeInt(progress);
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    /** The file is written here first and renamed to the save path when complete. */
    public String getTempPath() {
        // For a save path "a.apk" this gives "a.apk.tmp".
        return savePath + ".tmp";
    }

    public int getFileLength() {
        return fileLength;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }
}
