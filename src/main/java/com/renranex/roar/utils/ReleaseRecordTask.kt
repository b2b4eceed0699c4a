/*
 * Runnable that clears the hidden-record mic flag and the record listener, then destroys the
 * recorder, all on AudioRecordManager's singleton.
 */
package com.renranex.roar.utils

import io.rong.imkit.manager.AudioRecordManager

internal object ReleaseRecordTask : Runnable {
    override fun run() {
        AudioRecordManager.getInstance().releaseHiddenRecordMicFlag()
        AudioRecordManager.getInstance().releaseRoarAudioRecordLister()
        AudioRecordManager.getInstance().destroyRecord()
    }
}
