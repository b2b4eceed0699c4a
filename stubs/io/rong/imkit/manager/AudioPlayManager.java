// Stand-in for the IMKit fork's AudioPlayManager: plays one voice clip at a time with MediaPlayer,
// tells the clip's listener and the app's screen-wide play listener, and switches speaker/earpiece.
package io.rong.imkit.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    private MediaPlayer player;
    private Uri playingUri;
    private IAudioPlayListener playListener;
    private IRoarAudioPlayListener roarListener;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void setRoarAudioPlayLister(IRoarAudioPlayListener listener) {
        this.roarListener = listener;
    }

    public void releaseRoarAudioPlayLister() {
        this.roarListener = null;
    }

    public synchronized boolean isPlaying() {
        return player != null && playingUri != null;
    }

    public synchronized Uri getPlayingUri() {
        return playingUri;
    }

    /** Stops any clip playing and plays uri; the listener hears start, then complete or stop. */
    public void startPlay(Context context, final Uri uri, IAudioPlayListener listener) {
        if (context == null || uri == null) return;
        stopPlay();
        // This stub requests no audio focus and registers no proximity sensor to switch to the
        // earpiece, unlike IMKit's AudioPlayManager, which does both around playback.
        final MediaPlayer mp = new MediaPlayer();
        synchronized (this) {
            player = mp;
            playingUri = uri;
            playListener = listener;
        }
        try {
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setDataSource(context, uri);
            mp.setOnCompletionListener(p -> finish(p, true));
            mp.setOnErrorListener((p, what, extra) -> {
                finish(p, false);
                return true;
            });
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            finish(mp, false);
            return;
        }
        if (listener != null) listener.onStart(uri);
        IRoarAudioPlayListener roar = roarListener;
        if (roar != null) roar.onStart(uri);
    }

    public void stopPlay() {
        MediaPlayer mp;
        synchronized (this) {
            mp = player;
        }
        if (mp != null) finish(mp, false);
    }

    private void finish(MediaPlayer mp, boolean completed) {
        Uri uri;
        IAudioPlayListener listener;
        synchronized (this) {
            if (mp != player) {
                mp.release();
                return;
            }
            uri = playingUri;
            listener = playListener;
            player = null;
            playingUri = null;
            playListener = null;
        }
        try {
            if (!completed) mp.stop();
        } catch (IllegalStateException ignored) {
        }
        mp.release();
        IRoarAudioPlayListener roar = roarListener;
        if (completed) {
            if (listener != null) listener.onComplete(uri);
            if (roar != null) roar.onComplete(uri);
        } else {
            if (listener != null) listener.onStop(uri);
            if (roar != null) roar.onStop(uri);
        }
    }

    /** Plays through the loudspeaker. */
    public void changeToSpeaker(Context context) {
        AudioManager am = audioManager(context);
        if (am == null) return;
        am.setMode(AudioManager.MODE_NORMAL);
        am.setSpeakerphoneOn(true);
    }

    /** Plays through a plugged-in headset (speaker off). */
    public void changeToHeadset(Context context) {
        AudioManager am = audioManager(context);
        if (am == null) return;
        am.setSpeakerphoneOn(false);
    }

    private static AudioManager audioManager(Context context) {
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
