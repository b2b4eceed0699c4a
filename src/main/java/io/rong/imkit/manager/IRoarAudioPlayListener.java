/*
 * Callbacks reporting an audio Uri's playback start, completion and stop.
 */
package io.rong.imkit.manager;

import android.net.Uri;

public interface IRoarAudioPlayListener {

    void onStart(Uri uri);

    void onComplete(Uri uri);

    void onStop(Uri uri);
}
