// Stand-in for the IMKit fork's AudioRecordManager: records a voice clip with MediaRecorder while the
// talk button is held and, unless cancelled, sends it as a VoiceMessage to the conversation.
package io.rong.imkit.manager;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

import java.io.File;

public class AudioRecordManager {
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();
    /** Longest clip, in seconds; recording stops and sends when it is reached. */
    public static final int MAX_DURATION = 60;

    private Handler handler;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean cancelled;
    private boolean hiddenRecordMic;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private boolean destruct;
    private long destructTime;
    private String extra;
    private IRoarAudioRecordListener roarListener;

    private final Runnable levelTask = new Runnable() {
        @Override
        public void run() {
            MediaRecorder r = recorder;
            if (r == null) return;
            int db = 0;
            try {
                int amp = r.getMaxAmplitude();
                db = amp > 1 ? (int) (20 * Math.log10(amp)) : 0;
            } catch (RuntimeException ignored) {
            }
            IRoarAudioRecordListener l = roarListener;
            if (l != null) l.audioDBChanged(db);
            if (System.currentTimeMillis() - startTime >= MAX_DURATION * 1000L) {
                stopRecord();
            } else {
                handler().postDelayed(this, 150);
            }
        }
    };

    private Handler handler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public void setmRoarAudioRecordLister(IRoarAudioRecordListener listener) {
        this.roarListener = listener;
    }

    public void releaseRoarAudioRecordLister() {
        this.roarListener = null;
    }

    /** While set, no microphone popup is shown (the caller draws its own). */
    public void setHiddenRecordMicFlag(boolean hidden) {
        this.hiddenRecordMic = hidden;
    }

    public void releaseHiddenRecordMicFlag() {
        this.hiddenRecordMic = false;
    }

    public boolean isHiddenRecordMic() {
        return hiddenRecordMic;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    /**
     * Starts recording for the conversation (type, targetId). destruct/destructTime mark the clip as
     * burn-after-reading; extra goes on the sent VoiceMessage.
     */
    public void startRecord(View rootView, Conversation.ConversationType type, String targetId, boolean destruct,
                            long destructTime, String extra) {
        if (recorder != null) destroyRecord();
        this.conversationType = type;
        this.targetId = targetId;
        this.destruct = destruct;
        this.destructTime = destructTime;
        this.extra = extra;
        this.cancelled = false;
        Context context = rootView == null ? null : rootView.getContext();
        if (context == null) return;
        File dir = new File(context.getCacheDir(), "voice");
        if (!dir.exists()) dir.mkdirs();
        file = new File(dir, System.currentTimeMillis() + ".amr");
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (Exception e) {
            r.release();
            file = null;
            return;
        }
        recorder = r;
        startTime = System.currentTimeMillis();
        IRoarAudioRecordListener l = roarListener;
        if (l != null) l.onStartRec();
        handler().postDelayed(levelTask, 150);
    }

    /** The finger slid back: the clip will be sent on release. */
    public void continueRecord() {
        cancelled = false;
    }

    /** The finger slid away: the clip will be dropped on release. */
    public void willCancelRecord() {
        cancelled = true;
    }

    /** Stops recording and sends the clip unless cancelled or shorter than a second. */
    public void stopRecord() {
        MediaRecorder r = recorder;
        if (r == null) return;
        long durationMs = System.currentTimeMillis() - startTime;
        File recorded = file;
        release(r);
        IRoarAudioRecordListener l = roarListener;
        if (l != null) l.onStopRec();
        if (cancelled || durationMs < 1000 || recorded == null || targetId == null) {
            if (recorded != null) recorded.delete();
            return;
        }
        int seconds = (int) Math.min(MAX_DURATION, Math.max(1, durationMs / 1000));
        VoiceMessage voice = VoiceMessage.obtain(Uri.fromFile(recorded), seconds);
        voice.setExtra(extra);
        if (destruct) voice.setDestructTime(destructTime);
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, voice), null, null, null);
    }

    /** Stops recording and throws the clip away. */
    public void destroyRecord() {
        MediaRecorder r = recorder;
        if (r == null) return;
        File recorded = file;
        release(r);
        if (recorded != null) recorded.delete();
        IRoarAudioRecordListener l = roarListener;
        if (l != null) l.onStopRec();
    }

    private void release(MediaRecorder r) {
        handler().removeCallbacks(levelTask);
        recorder = null;
        file = null;
        try {
            r.stop();
        } catch (RuntimeException ignored) {
        }
        r.release();
    }
}
