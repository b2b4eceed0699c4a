package com.renranex.roar.utils;

import android.content.Context;

/**
 * Entering a voice room from a chat page; see {@link EnterRoomHelper}.
 */
public class AudioRoomHelper {

    public static void enterAudioRoom(int roomId, String password, Context context, String source) {
        EnterRoomHelper.enterAudioRoom(String.valueOf(roomId), password, context, source);
    }

    public static void enterAudioRoom(String roomId, String password, Context context, String source) {
        EnterRoomHelper.enterAudioRoom(roomId, password, context, source);
    }
}
