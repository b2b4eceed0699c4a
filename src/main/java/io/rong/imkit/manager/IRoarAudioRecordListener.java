/*
 * Callbacks for recording start and stop, and decibel value updates.
 */
package io.rong.imkit.manager;

public interface IRoarAudioRecordListener {
    void onStartRec();

    void onStopRec();

    void audioDBChanged(int db);
}
