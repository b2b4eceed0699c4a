package com.renranex.roar.utils;

/**
 * The app's single audio preview player; the player itself is {@link VoicePlayerManager}.
 */
public final class AudioPlayer {

    private AudioPlayer() {
    }

    public static VoicePlayerManager getInstance() {
        return VoicePlayerManager.getInstance();
    }

    /** What the player reports while it plays. */
    public interface PlayListener extends VoicePlayerManager.PlayerListener {
    }
}
