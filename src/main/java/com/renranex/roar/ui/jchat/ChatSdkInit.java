package com.renranex.roar.ui.jchat;

import android.content.Context;

import java.io.File;

/**
 * Prepares the chat module: the folders where voice and picture messages are kept.
 */
public class ChatSdkInit {

    /** @param appKey key of a separate chat service; none is used (RongCloud carries the chat) */
    public static void init(Context context, String appKey) {
        File root = new File(context.getFilesDir(), "JChatDemo");
        new File(root, "voice").mkdirs();
        new File(root, "pictures").mkdirs();
    }
}
