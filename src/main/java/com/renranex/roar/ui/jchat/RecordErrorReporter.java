package com.renranex.roar.ui.jchat;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the user why recording or playing a voice message failed.
 */
public class RecordErrorReporter {
    /** Recording failed in the system (no microphone, or it is taken). */
    public static final int RECORD_FAILED = 1000;
    /** The recorder reported an error while recording. */
    public static final int RECORDER_ERROR = 1001;
    /** The voice file could not be written. */
    public static final int FILE_ERROR = 1003;

    /**
     * Shows a toast for {@code code}; {@code silent} only logs it.
     */
    public static void onHandle(Context context, int code, boolean silent) {
        String text;
        switch (code) {
            case FILE_ERROR:
                text = "录音文件创建失败，请检查存储空间";
                break;
            case RECORDER_ERROR:
                text = "录音出错了，请重试";
                break;
            case RECORD_FAILED:
            default:
                text = "录音失败，请检查是否开启了录音权限";
                break;
        }
        if (silent || context == null) {
            android.util.Log.w("RecordErrorReporter", code + ": " + text);
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
