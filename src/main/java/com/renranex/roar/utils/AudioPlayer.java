package com.renranex.roar.utils;

/**
 * The app's single audio preview player; the player itself is {@link AudioPlayerManager2}.
 */
public final class AudioPlayer {

    private AudioPlayer() {
    }

    public static AudioPlayerManager2 getInstance() {
        return AudioPlayerManager2.getInstance();
    }

    /** What the player reports while it plays. */
    public interface PlayListener extends AudioPlayerManager2.PlayerListener {
    }
}
