/*
 * A tap-driven voice recorder button: each tap moves the int state field between idle, recording,
 * recorded and playback, and updates the hint texts, icon, timer view and delete/finish buttons
 * that callers supply through setters. A tap in the idle state schedules a StartRecordTask 300 ms
 * later. RecordStartHandler, on message 7 while idle, mutes AgoraEngineManager's play channel and
 * local audio and calls initDialogAndStartRecord, which creates a timestamped .amr file and starts
 * MediaRecorder. While recording or playing, TimerTickHandler reposts message 10 every second to
 * show elapsed time, and a max-duration timer bounds each recording. Finishing discards clips
 * shorter than three seconds and otherwise measures the length in whole seconds; playback reuses
 * one MediaPlayer, for either the local file or a remote URL.
 */
package com.renranex.roar.ui.jchat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.utils.ToastUtils;
import com.draridex.hwpeiyuyin.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;

import pub.devrel.easypermissions.EasyPermissions;
import unnamed.AgoraEngineManager;
import android.view.View;

@SuppressLint("AppCompatCustomView")
public class PublishRecordVoiceButton extends Button {
    /**
     * Minimum accepted recording length in milliseconds; finishRecord discards anything shorter.
     * It is static, so every instance shares it.
     */
    private static int minRecordDuration = 3000;
    /**
     * Static, so every button shares one flag: it is true between a press and its release.
     */
    public static boolean touchDown = false;
    private Handler handler;
    private Context context;
    /**
     * Handles message 7 to begin recording; onDetachedFromWindow clears its pending messages.
     */
    final RecordStartHandler recordStartHandler = new RecordStartHandler(this);
    /**
     * Runs the delayed StartRecordTask. Once cancelled it cannot take new tasks, so timerCancelled
     * tells preStartRecord to replace it.
     */
    private Timer pressTimer = new Timer();
    private TextView waveView = null;
    private TextView recordHintTv = null;
    private TextView recordHintTv2 = null;
    private Button finishButton = null;
    private Button deleteButton = null;
    /**
     * Starts at stateIdle, which is 0 because that static field has no initializer.
     */
    private int state = stateIdle;
    /**
     * Delay in milliseconds of the max-duration task. setAudioFile clamps the measured length to
     * 60 s, so a clip of 61000 ms reports 60.
     */
    public long maxRecordDuration = 61000;
    private File audioFile = null;
    private MediaRecorder recorder = null;
    /**
     * Wall-clock start of the recording, read only by the minimum-length check in finishRecord.
     */
    private long recordStartTime = 0;
    Timer maxDurationTimer = null;
    /**
     * Monotonic start time for the seconds counter in waveView; it is reset both for recording and
     * for playback.
     */
    private long startElapsedTime = 0;
    private long touchDownTime = 0;
    private long touchUpTime = 0;
    private final float cancelDistance = 300.0f;
    float downX = 0.0f;
    float downY = 0.0f;
    /**
     * Set after pressTimer is cancelled, so that preStartRecord builds a fresh Timer before
     * scheduling.
     */
    private boolean timerCancelled = false;
    private FileInputStream fileInputStream = null;
    private FileDescriptor fileDescriptor = null;
    /**
     * Clip length in whole seconds, clamped to 1..60 by setAudioFile; it stays -1 until a
     * recording is accepted.
     */
    private int audioDuration = -1;
    private String audioUrl = null;
    /**
     * EasyPermissions.hasPermissions must find all of these granted before recording can start.
     */
    private String[] permissions = {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * One player serves every playback, so playVoice resets it first; onDetachedFromWindow
     * releases it.
     */
    private final MediaPlayer player = new MediaPlayer();
    /**
     * The six states that taps in onTouchEvent and the playback callbacks move between. They are
     * non-final statics, and stateIdle is 0 by default.
     */
    public static int stateIdle;
    public static int stateRecording = 1;
    public static int stateRecorded = 2;
    public static int statePlayingLocal = 3;
    public static int statePlayedRemote = 4;
    public static int statePlayingRemote = 5;

    public PublishRecordVoiceButton(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PublishRecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PublishRecordVoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Stops both timers. Only pressTimer sets timerCancelled, because only it is reused;
     * maxDurationTimer is replaced by a new Timer on each recording.
     */
    private void cancelTimer() {
        Timer pressTimer = this.pressTimer;
        if (pressTimer != null) {
            pressTimer.cancel();
            this.pressTimer.purge();
            this.timerCancelled = true;
        }
        Timer maxDurationTimer = this.maxDurationTimer;
        if (maxDurationTimer != null) {
            maxDurationTimer.cancel();
            this.maxDurationTimer.purge();
        }
    }

    /**
     * A cancelled java.util.Timer throws when asked to schedule, so a new one is made and the flag
     * is cleared.
     */
    private Timer createTimer() {
        Timer timer = new Timer();
        this.pressTimer = timer;
        this.timerCancelled = false;
        return timer;
    }

    /**
     * Ends a recording: it turns AgoraEngineManager audio back on, stops the timers and the
     * recorder, then keeps or discards the clip. Example: a release 2500 ms after start fails the
     * 3000 ms check, so the file is deleted and the button goes back to idle with a red hint;
     * about 4200 ms of audio is kept, and setAudioFile stores 4.
     */
    private void finishRecord() {
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
        cancelTimer();
        stopRecording();
        // stopRecording has just set stateRecorded, and this branch sets it back to idle.
        if (System.currentTimeMillis() - this.recordStartTime < minRecordDuration) {
            this.recordHintTv2.setTextColor(Color.parseColor("#FF5555"));
            this.recordHintTv2.setText("说话时间太短");
            this.audioFile.delete();
            this.state = stateIdle;
            this.recordHintTv.setText("点击开始录制");
            setBackgroundResource(R.drawable.icon_mic_default);
            return;
        }
        // The delete and finish buttons and the play hint appear before the duration is measured.
        voiceFinished();
        setAudioFile();
    }

    private void init() {
        this.handler = new TimerTickHandler(this);
    }

    /**
     * Creates the voice/publish directory under the app's files directory if it is absent, builds
     * the output file there, then starts recording.
     */
    private void initDialogAndStartRecord() {
        String voiceDirPath = this.context.getFilesDir().getAbsolutePath() + "/voice/publish";
        File voiceDir = new File(voiceDirPath);
        if (!voiceDir.exists()) {
            voiceDir.mkdirs();
        }
        new DateFormat();
        // The file name is the current time to the second plus an .amr extension.
        String fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".amr";
        this.audioFile = new File(voiceDirPath, fileName);
        if (this.audioFile == null) {
            cancelTimer();
            stopRecording();
            Toast toast = Toast.makeText(this.context, context.getString(R.string.jmui_create_file_failed), 0);
            toast.show();
            VdsAgent.showToast(toast);
        }
        startRecording();
    }

    /**
     * Runs when playback completes, fails or is stopped. It turns AgoraEngineManager audio back
     * on, moves remote playback to statePlayedRemote and any other state to stateRecorded, so the
     * next tap replays from the same source.
     */
    final void playRecordFinished() {
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
        int currentState = this.state;
        int playingRemoteState = statePlayingRemote;
        if (currentState == playingRemoteState) {
            this.state = statePlayedRemote;
        } else {
            this.state = stateRecorded;
        }
        voiceFinished();
    }

    /**
     * Plays the remote URL or the local file, chosen by the state that onTouchEvent sets before it
     * calls this.
     */
    private void playVoice() {
        try {
            if (this.recordHintTv != null) {
                this.recordHintTv.setText("点击停止试听");
            }
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(false);
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(false);
            if (this.waveView != null) {
                // The seconds counter restarts at zero for each playback and ticks only when
                // waveView is set.
                this.startElapsedTime = SystemClock.elapsedRealtime();
                volumeHandlerSendMsgDelayed(10);
            }
            // A reused MediaPlayer must be back in its idle state before setDataSource accepts a
            // new source.
            this.player.reset();
            if (this.state == statePlayingRemote) {
                this.player.setDataSource(this.audioUrl);
            } else {
                this.fileInputStream = new FileInputStream(this.audioFile);
                FileDescriptor fd = this.fileInputStream.getFD();
                this.fileDescriptor = fd;
                this.player.setDataSource(fd);
            }
            this.player.setAudioStreamType(3);
            this.player.setOnPreparedListener(new PlayerPreparedListener(this));
            this.player.setOnCompletionListener(new PlayerCompletionListener(this));
            // prepareAsync returns at once, so fetching the URL does not block the caller; the
            // local file is prepared synchronously.
            if (this.state == statePlayingRemote) {
                this.player.prepareAsync();
            } else {
                this.player.prepare();
            }
        } catch (Exception unused) {
            ToastUtils.showToast(this.context.getString(R.string.jmui_file_not_found_toast));
            playRecordFinished();
        } finally {
            // Closes the local file stream after setup, whether or not setup succeeded.
            if (this.fileInputStream != null) {
                try {
                    this.fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Measures the saved clip with a throwaway MediaPlayer and stores its length in seconds, first
     * truncated and then clamped to 1..60: 800 ms becomes 1, 59999 ms becomes 59 and 61000 ms
     * becomes 60.
     */
    private void setAudioFile() {
        File file = this.audioFile;
        if (file == null || !file.exists()) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        File file2 = this.audioFile;
        try (FileInputStream durationStream = new FileInputStream(file2)) {
            mediaPlayer.setDataSource(durationStream.getFD());
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int duration = mediaPlayer.getDuration() / 1000;
        mediaPlayer.release();
        if (duration < 1) {
            duration = 1;
        } else if (duration > 60) {
            duration = 60;
        }
        this.audioDuration = duration;
    }

    /**
     * MediaRecorder must be configured in this order: source, format, encoder and output file,
     * then prepare and start. Calling these out of order throws IllegalStateException.
     */
    private void startRecording() {
        try {
            this.state = stateRecording;
            this.recorder = new MediaRecorder();
            this.recorder.setAudioSource(1);
            this.recorder.setOutputFormat(0);
            this.recorder.setAudioEncoder(0);
            this.recorder.setOutputFile(this.audioFile.getAbsolutePath());
            this.audioFile.createNewFile();
            this.recorder.prepare();
            this.recorder.setOnErrorListener(new RecorderErrorListener(this));
            this.recorder.start();
            // Timing starts only after start() succeeds, so the minimum-length check measures real
            // recording time.
            this.recordStartTime = System.currentTimeMillis();
            this.maxDurationTimer = new Timer();
            // Runs MaxDurationTask once, after maxRecordDuration ms; cancelTimer removes it if the
            // user stops first.
            this.maxDurationTimer.schedule(new MaxDurationTask(this), this.maxRecordDuration);
            this.startElapsedTime = SystemClock.elapsedRealtime();
            volumeHandlerSendMsgDelayed(10);
            // Tells observers to show the audio wave; each failure branch below sends false to
            // undo this.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_AUDIO_WAVE, true);
        } catch (IOException e) {
            e.printStackTrace();
            RecordErrorReporter.onHandle(this.context, 1003, false);
            this.state = stateIdle;
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
            cancelTimer();
            File file = this.audioFile;
            if (file != null) {
                file.delete();
            }
            MediaRecorder mediaRecorder = this.recorder;
            if (mediaRecorder != null) {
                mediaRecorder.release();
            }
            this.recorder = null;
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_AUDIO_WAVE, false);
        } catch (RuntimeException unused) {
            RecordErrorReporter.onHandle(this.context, 1000, false);
            this.state = stateIdle;
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
            cancelTimer();
            File file2 = this.audioFile;
            if (file2 != null) {
                file2.delete();
            }
            MediaRecorder mediaRecorder2 = this.recorder;
            if (mediaRecorder2 != null) {
                mediaRecorder2.release();
            }
            this.recorder = null;
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_AUDIO_WAVE, false);
        }
    }

    /**
     * Marks the clip as recorded, stops the once-a-second tick by removing pending message 10,
     * then releases the recorder.
     */
    private void stopRecording() {
        this.state = stateRecorded;
        this.handler.removeMessages(10, null);
        releaseRecorder();
    }

    /**
     * Switches the UI to the recorded look. Each view is null-checked, so this works with any
     * subset of the views that callers supplied.
     */
    private void voiceFinished() {
        Button deleteButton = this.deleteButton;
        if (deleteButton != null) {
            deleteButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(deleteButton, View.VISIBLE);
        }
        Button finishButton = this.finishButton;
        if (finishButton != null) {
            finishButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(finishButton, View.VISIBLE);
        }
        setBackgroundResource(R.drawable.icon_mic_start);
        if (this.waveView != null) {
            // Ends the tick loop, which runs only when waveView is set.
            this.handler.removeMessages(10, null);
        }
        TextView recordHintTv = this.recordHintTv;
        if (recordHintTv != null) {
            recordHintTv.setText("点击试听");
        }
        TextView recordHintTv2 = this.recordHintTv2;
        if (recordHintTv2 != null) {
            recordHintTv2.setText("");
            this.recordHintTv2.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(recordHintTv2, View.INVISIBLE);
        }
    }

    /**
     * TimerTickHandler finishes on message 50 only when restTime is 0, so timeUp must be true for that
     * message. Without the bundle it reads the default -1 and does nothing.
     */
    final void volumeHandlerSendMsg(int what, boolean timeUp) {
        Message message = this.handler.obtainMessage();
        message.what = what;
        if (timeUp) {
            Bundle bundle = new Bundle();
            bundle.putInt("restTime", 0);
            message.setData(bundle);
        }
        message.sendToTarget();
    }

    /**
     * Posts message 10 one second ahead. TimerTickHandler reposts it on every tick, which makes a
     * once-per-second loop until removeMessages(10) ends it.
     */
    private void volumeHandlerSendMsgDelayed(int what) {
        Message message = this.handler.obtainMessage();
        message.what = what;
        this.handler.sendMessageDelayed(message, 1000L);
    }

    /**
     * Does nothing unless a recording is in progress; in that case it stops the timers and the
     * recorder and discards the file.
     */
    public void cancelRecordingIfNeed() {
        if (this.state == stateRecording) {
            cancelTimer();
            stopRecording();
            deleteAudioFile();
        }
    }

    /**
     * Goes back to idle and discards the clip. stopVoice runs first and moves state to recorded
     * through playRecordFinished; the lines after it override that state and hide the views it
     * showed. The view fields are used without null checks, so every view setter must have been
     * called.
     */
    public void deleteAudioFile() {
        stopVoice();
        File audioFile = this.audioFile;
        if (audioFile != null) {
            audioFile.delete();
        }
        this.state = stateIdle;
        this.recordHintTv.setText("点击开始录制");
        setBackgroundResource(R.drawable.icon_mic_default);
        TextView waveView = this.waveView;
        waveView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(waveView, View.GONE);
        TextView recordHintTv2 = this.recordHintTv2;
        recordHintTv2.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(recordHintTv2, View.INVISIBLE);
        Button deleteButton = this.deleteButton;
        deleteButton.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(deleteButton, View.GONE);
        Button finishButton = this.finishButton;
        finishButton.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(finishButton, View.GONE);
    }

    public int getAudioFileDuration() {
        return this.audioDuration;
    }

    public File getMyRecAudioFile() {
        return this.audioFile;
    }

    /**
     * Stops and releases the shared player and drops pending messages on both handlers, so no tick
     * or start message runs against a detached view.
     */
    @Override // android.view.View
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MediaPlayer player = this.player;
        if (player != null) {
            player.stop();
            this.player.release();
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        RecordStartHandler recordStartHandler = this.recordStartHandler;
        if (recordStartHandler != null) {
            recordStartHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns true for every event so that the release arrives. Action 0 (ACTION_DOWN) records the
     * press point and time, and action 1 (ACTION_UP) drives the state changes.
     */
    @Override // android.widget.TextView, android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        setPressed(true);
        int action = event.getAction();
        if (action == 0) {
            touchDown = true;
            this.touchDownTime = System.currentTimeMillis();
            this.downX = event.getX();
            this.downY = event.getY();
        } else if (action == 1) {
            touchDown = false;
            setPressed(false);
            this.touchUpTime = System.currentTimeMillis();
            int currentState = this.state;
            // Idle: once the permission check passes, preStartRecord starts recording 300 ms
            // later, while the icon and hints switch to the recording look at once.
            if (currentState == stateIdle) {
                if (!EasyPermissions.hasPermissions(getContext(), this.permissions)) {
                    ToastUtils.showToast(getContext().getString(R.string.jmui_record_voice_permission_denied));
                } else {
                    preStartRecord();
                    setBackgroundResource(R.drawable.icon_mic_stop);
                    TextView recordHintTv = this.recordHintTv;
                    if (recordHintTv != null) {
                        recordHintTv.setText("点击停止录制");
                        this.recordHintTv.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(recordHintTv, View.VISIBLE);
                    }
                    TextView recordHintTv2 = this.recordHintTv2;
                    if (recordHintTv2 != null) {
                        recordHintTv2.setText("00:00");
                        this.recordHintTv2.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(recordHintTv2, View.VISIBLE);
                        this.recordHintTv2.setTextColor(Color.parseColor("#474747"));
                    }
                }
            } else if (currentState == stateRecorded) {
                if (!StorageUtils.isSdCardExist()) {
                    ToastUtils.showToast(this.context.getString(R.string.jmui_sdcard_not_exist_toast));
                } else {
                    this.state = statePlayingLocal;
                    setBackgroundResource(R.drawable.icon_mic_stop);
                    playVoice();
                }
            } else if (currentState != statePlayingLocal && currentState != statePlayingRemote) {
                if (currentState == stateRecording) {
                    finishRecord();
                } else if (currentState == statePlayedRemote) {
                    this.state = statePlayingRemote;
                    setBackgroundResource(R.drawable.icon_mic_stop);
                    playVoice();
                }
            } else {
                stopVoice();
            }
        }
        return true;
    }

    /**
     * Needs storage: StartRecordTask then runs on pressTimer after 300 ms. Without storage it
     * shows a toast and clears the pressed look.
     */
    public void preStartRecord() {
        if (StorageUtils.isSdCardExist()) {
            if (this.timerCancelled) {
                this.pressTimer = createTimer();
            }
            Timer pressTimer = this.pressTimer;
            pressTimer.schedule(new StartRecordTask(this), 300L);
            return;
        }
        Toast toast = Toast.makeText(getContext(), this.context.getString(R.string.jmui_sdcard_not_exist_toast), 0);
        toast.show();
        VdsAgent.showToast(toast);
        setPressed(false);
    }

    /**
     * recorder.stop() can throw, for example when no audio was captured; that error is only
     * logged, and release still runs in the finally block. The field is then nulled, so later
     * calls do nothing.
     */
    public void releaseRecorder() {
        if (this.recorder != null) {
            try {
                try {
                    this.recorder.stop();
                } catch (Exception unused) {
                    Log.d("RecordVoice", "Catch exception: stop recorder failed!");
                }
            } finally {
                this.recorder.release();
                this.recorder = null;
            }
        }
    }

    /**
     * Source for playback when the state is statePlayingRemote.
     */
    public void setAudioUrl(String url) {
        this.audioUrl = url;
    }

    public void setDeleteBtn(Button deleteButton) {
        this.deleteButton = deleteButton;
    }

    public void setFinishBtn(Button finishButton) {
        this.finishButton = finishButton;
    }

    public void setRecordHintTv(TextView recordHintTv) {
        this.recordHintTv = recordHintTv;
    }

    public void setRecordHintTv2(TextView recordHintTv2) {
        this.recordHintTv2 = recordHintTv2;
    }

    /**
     * Sets any state directly; setting statePlayedRemote after setAudioUrl makes the next tap play
     * that URL.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setWaveView(TextView waveView) {
        this.waveView = waveView;
    }

    // Message 7 mutes the live channel and starts recording.
    static class RecordStartHandler extends Handler {
        private final WeakReference<PublishRecordVoiceButton> buttonRef;

        public RecordStartHandler(PublishRecordVoiceButton button) {
            this.buttonRef = new WeakReference<>(button);
        }

        /**
         * Acts only while idle, so a start message that arrives after recording has begun is
         * ignored. The weak reference lets the view be collected while messages are still pending.
         */
        @Override // android.os.Handler
        public void handleMessage(Message message) {
            super.handleMessage(message);
            PublishRecordVoiceButton button = this.buttonRef.get();
            if (button != null && message.what == 7 && button.state == stateIdle) {
                AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(false);
                AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(false);
                button.initDialogAndStartRecord();
            }
        }
    }

    // Message 10 updates the elapsed time once a second; message 50 ends the recording.
    private static class TimerTickHandler extends Handler {
        private final WeakReference<PublishRecordVoiceButton> buttonRef;

        public TimerTickHandler(PublishRecordVoiceButton button) {
            this.buttonRef = new WeakReference<>(button);
        }

        /**
         * Shows elapsed seconds as mm:ss with hours dropped: 75 s shows " 01:15 " and 3725 s shows
         * " 02:05 ".
         */
        @Override // android.os.Handler
        public void handleMessage(Message message) {
            PublishRecordVoiceButton button = this.buttonRef.get();
            if (button == null) {
                return;
            }
            int what = message.what;
            if (what != 50) {
                if (what != 10) {
                    return;
                }
                if (button.waveView != null) {
                    int elapsedSeconds = (int) ((SystemClock.elapsedRealtime() - button.startElapsedTime) / 1000);
                    String minutes = new DecimalFormat("00").format((elapsedSeconds % 3600) / 60);
                    String seconds = new DecimalFormat("00").format(elapsedSeconds % 60);
                    button.waveView.setText(" " + minutes + ":" + seconds + " ");
                }
                // Reposts even when waveView is null, so the loop keeps running until message 10
                // is removed.
                button.volumeHandlerSendMsgDelayed(10);
            } else if (message.getData().getInt("restTime", -1) == 0) {
                button.finishRecord();
                button.setPressed(false);
            }
        }
    }

    /**
     * Stops the player only if it is playing, then always runs playRecordFinished to restore state
     * and UI. Exceptions, such as isPlaying on a released player, are only printed.
     */
    public void stopVoice() {
        try {
            if (this.player.isPlaying()) {
                this.player.stop();
            }
            playRecordFinished();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
