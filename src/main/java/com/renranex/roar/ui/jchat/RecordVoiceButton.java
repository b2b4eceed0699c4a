/*
 * A button that records voice clips to app-internal storage with MediaRecorder and plays them
 * back, in one of two modes chosen by the static longPressEnabled flag. In hold mode a press
 * schedules a start 300 ms later, and the release time and the delete-area selection decide
 * whether the take is kept, discarded or cancelled. In tap mode each release advances a state
 * machine through idle, recording, stopped and playing. Recording and playback turn off the Agora
 * channel and local audio; finishing, failing or ending playback turns them back on. A one-second,
 * self-reposting handler message drives the elapsed-time label, and ObserverCenter tells observers
 * of wave and finish events.
 */
package com.renranex.roar.ui.jchat;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.ScreenUtil;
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

import unnamed.AgoraEngineManager;

public class RecordVoiceButton extends Button {
    /**
     * Static, so every instance shares it; StartRecordHandler reads it so a hold-mode recording
     * starts only if the finger is still down when the delayed start arrives.
     */
    public static boolean isTouchHeld = false;
    /**
     * Current recorder and player state, one of the STATE_ values; it is static, so setState or
     * any instance changes it for every button.
     */
    private static int state = 0;
    public static int STATE_IDLE = 0;
    public static int STATE_RECORDING = 1;
    public static int STATE_STOPPED = 2;
    public static int STATE_PLAYING = 3;
    public static int STATE_PLAY_PAUSED = 4;
    public static int STATE_PLAY_REMOTE = 5;
    /**
     * Minimum length in ms that finishRecord keeps: each hold-mode press sets it to 1000 and each
     * tap-mode press sets it to 3000.
     */
    private static int pressTimeoutMillis = 1000;
    private Context context;
    private File recordFile;
    private String audioUrl;
    private MediaRecorder mediaRecorder;
    private FileDescriptor audioFileDescriptor;
    private FileInputStream audioInputStream;
    private final MediaPlayer mediaPlayer;
    private LineWaveVoiceView waveView;
    private Button redoButton;
    private Button finishButton;
    private long recordStartElapsed;
    private long recordStartMillis;
    private TextView recordHintTv;
    private TextView recordHintTv2;
    private ImageView delImageView;
    private long touchDownMillis; // 手指按下的时间
    private long touchUpMillis; // 手指松开的时间
    /**
     * Chooses hold-to-record (true) or tap-through-states (false) handling in onTouchEvent; static
     * and shared.
     */
    public static boolean longPressEnabled = true;
    /**
     * 300 ms serves both as the delay before a scheduled start and as the shortest hold that
     * counts as more than a tap.
     */
    private final float longPressDelayMillis = 300f;
    /**
     * startRecording creates this timer fresh each time with a 61-second task, so unlike
     * pressTimer it needs no cancelled flag.
     */
    Timer autoStopTimer;
    private Handler messageHandler;
    float lastTouchY; // 上一次触点 Y 值
    float touchDownX, touchDownY; // 按下时触点
    /**
     * Bounds of the delete target in this view's own pixel coordinates, filled in by init and
     * compared with MotionEvent x and y in checkDelImg.
     */
    private int deleteAreaLeft;
    private int deleteAreaRight;
    private int deleteAreaTop;
    private int deleteAreaBottom;
    private Timer pressTimer = new Timer(); // 用于判断按住和单击
    /**
     * A cancelled java.util.Timer rejects new schedules with IllegalStateException, so this flag
     * makes the next schedule build a new Timer first.
     */
    private boolean timerCancelled = false; // 标记 pressTimer 是否已被取消
    /**
     * Receives message 7, which begins a recording; it holds the view only weakly.
     */
    final StartRecordHandler startHandler = new StartRecordHandler(this);
    /**
     * Handles message 50 (forced finish) and message 10 (elapsed-time label); the weak reference
     * keeps queued delayed messages from holding a detached view alive.
     */
    private static class TimeDisplayHandler extends Handler {
        private final WeakReference<RecordVoiceButton> buttonRef;

        public TimeDisplayHandler(RecordVoiceButton button) {
            this.buttonRef = new WeakReference<>(button);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordVoiceButton button = buttonRef.get();
            if (button == null) return;

            switch (msg.what) {
                case 50:
                    // Only a message built by volumeHandlerSendMsg with showRestTime true carries
                    // restTime 0; without that key the -1 default skips the finish.
                    if (msg.getData().getInt("restTime", -1) == 0) {
                        // 倒计时结束
                        button.finishRecord();
                        button.setPressed(false);
                    }
                    break;
                case 10:
                    if (button.waveView != null) {
                        // Whole seconds since recordStartElapsed, which both startRecording and
                        // playVoice reset.
                        final int delta = (int) ((SystemClock.elapsedRealtime() - button.recordStartElapsed) / 1000);
                        // Hours are dropped: 75 s shows " 01:15 ", while 3725 s gives 3725 % 3600
                        // = 125 and shows " 02:05 ".
                        final String minute = new DecimalFormat("00").format(delta % 3600 / 60);
                        final String second = new DecimalFormat("00").format(delta % 60);
                        button.waveView.setText(" " + minute + ":" + second + " ");
                    }
                    // Reposts itself one second later whether or not waveView is set, so the loop
                    // runs until stopRecording or playRecordFinished removes the pending what-10
                    // messages.
                    button.volumeHandlerSendMsgDelayed(10);
                    break;
            }
        }
    };

    /**
     * Tap mode starts a recording only when both are granted; the check runs on each tap in the
     * idle state.
     */
    private String[] permissions = {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Each constructor creates its own MediaPlayer, which is reused across playbacks through reset
     * and released only on detach.
     */
    public RecordVoiceButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mediaPlayer = new MediaPlayer();
        this.context = context;
        init();
    }

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mediaPlayer = new MediaPlayer();
        this.context = context;
        init();
    }

    public RecordVoiceButton(Context context) {
        super(context);
        mediaPlayer = new MediaPlayer();
        this.context = context;
        init();
    }

    private void init() {
        messageHandler = new TimeDisplayHandler(this);
        // Delete area covers x from 130 to 168 dp and y from 23 to 61 dp, inclusive, measured from
        // this view's top-left corner.
        deleteAreaLeft = ScreenUtil.dp2px(130);
        deleteAreaRight = ScreenUtil.dp2px(168);
        deleteAreaTop = ScreenUtil.dp2px(23);
        deleteAreaBottom = ScreenUtil.dp2px(61);
    }

    /**
     * checkDelImg sets this view's selected flag, and a hold-mode release reads it to decide on
     * cancelling.
     */
    public void setDelView(ImageView delView) {
        delImageView = delView;
    }


    /**
     * Static, so it switches the touch mode of every instance at once.
     */
    public static void setLongPressd(boolean longPressd) {
        longPressEnabled = longPressd;
    }

    public static void setState(int st) {
        state = st;
    }

    public void setRecordHintTv(TextView recordHintTv) {
        this.recordHintTv = recordHintTv;
    }

    public void setRecordHintTv2(TextView recordHintTv2) {
        this.recordHintTv2 = recordHintTv2;
    }

    /**
     * Shows only a "too short" toast; no dialog is built.
     */
    private void showCancelDialog() {
        ToastUtils.showToast("说话时间太短");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs for every event, so the button looks pressed through moves; the UP and CANCEL paths
        // clear it again.
        setPressed(true);
        switch (event.getAction()) {
            // 用户按下按键
            case MotionEvent.ACTION_DOWN:
                isTouchHeld = true;
                touchDownMillis = System.currentTimeMillis();
                touchDownX = event.getX();
                touchDownY = event.getY();
                if(longPressEnabled) {
                    pressTimeoutMillis = 1000;
                    // Returning false from ACTION_DOWN tells the framework not to send the rest of
                    // this gesture to the view, so no MOVE or UP follows.
                    if (!StorageUtils.isSdCardExist()) {
                        Toast.makeText(getContext(), context.getString(R.string.jmui_sdcard_not_exist_toast), Toast.LENGTH_SHORT).show();
                        setPressed(false);
                        isTouchHeld = false;
                        return false;
                    } else {
                        if(timerCancelled) {
                            pressTimer = createTimer();
                        }
                        // The task runs on the timer's thread after 300 ms; if the finger lifts
                        // before then, the UP branch handles the gesture as a tap.
                        pressTimer.schedule(new LongPressRecordTask(this), (long) longPressDelayMillis);
                    }
                } else {
                    // Tap mode only sets the minimum length here; its action happens on ACTION_UP.
                    pressTimeoutMillis = 3000;
                }
                break;
            // 用户屏幕的触摸点移动
            case MotionEvent.ACTION_MOVE:
                lastTouchY = event.getY();
                if(longPressEnabled) {
                    // Only hold mode tracks the delete area and blocks parent interception, which
                    // keeps a scrolling parent from taking over the gesture while recording.
                    checkDelImg(event.getX(), event.getY());
                    if(getParent() != null){
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            // 系统取消此次事件
            case MotionEvent.ACTION_CANCEL:
                // A system cancel discards the take in hold mode; tap mode ignores it.
                if(longPressEnabled) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    isTouchHeld = false;
                    setPressed(false);
                    cancelRecord();
                }
                break;
            case MotionEvent.ACTION_UP:
                isTouchHeld = false;
                setPressed(false);
                touchUpMillis = System.currentTimeMillis();
                if(longPressEnabled) {
                    // Worked cases: held 250 ms gives a toast only; 700 ms gives a toast and
                    // cancelRecord; 5000 ms gives finishRecord unless the delete icon is selected.
                    if (touchUpMillis - touchDownMillis < longPressDelayMillis) {
                        // 300ms 内松开
                        showCancelDialog();
                        return true;
                    } else if (touchUpMillis - touchDownMillis < 1000) {
                        // 超过 300ms 松开，小于 1s
                        showCancelDialog();
                        cancelRecord();
                    } else {
                        // 超过 1s 松开
                        if (delImageView != null && delImageView.isSelected()) {
                            cancelRecord();
                            delImageView.setSelected(false);
                        } else if (touchUpMillis - touchDownMillis < 60 * 1000) {
                            finishRecord();
                        }
                    }
                } else {
                    // Tap-mode cycle: IDLE, then RECORDING after the 300 ms start, a tap to
                    // STOPPED, a tap to PLAYING, and a tap back to STOPPED through stopVoice;
                    // PLAY_PAUSED plays audioUrl as PLAY_REMOTE.
                    if(state == STATE_IDLE) {
                        if(!pub.devrel.easypermissions.EasyPermissions.hasPermissions(getContext(), permissions)) {
                            ToastUtils.showToast(getContext().getString(R.string.jmui_record_voice_permission_denied));
                        } else {
                            // preStartRecord only schedules the start, so state stays IDLE until
                            // startRecording runs.
                            preStartRecord();
                            setBackgroundResource(R.drawable.rd_stop_press_selector);
                            if (recordHintTv != null) {
                                recordHintTv.setVisibility(VISIBLE);
                                recordHintTv.setText("录制中...");
                            }
                            if (recordHintTv2 != null) {
                                recordHintTv2.setText("");
                            }
                        }
                    } else if (state == STATE_STOPPED) {
                        if(!StorageUtils.isSdCardExist()) {
                            ToastUtils.showToast(context.getString(R.string.jmui_sdcard_not_exist_toast));
                        } else {
                            // The state is set before playVoice so that playVoice reads the local
                            // file rather than audioUrl.
                            state = STATE_PLAYING;
                            setBackgroundResource(R.drawable.rd_stop_press_selector);
                            playVoice();
                        }
                    } else if (state == STATE_PLAYING || state == STATE_PLAY_REMOTE) {
                        stopVoice();
                    } else if (state == STATE_RECORDING) {
                        finishRecord();
                    } else if(state == STATE_PLAY_PAUSED) {
                        // PLAY_REMOTE makes playVoice load audioUrl instead of the local file.
                        state = STATE_PLAY_REMOTE;
                        setBackgroundResource(R.drawable.rd_stop_press_selector);
                        playVoice();
                    }
                }
                break;
        }
        return true;

    }

    /**
     * Selection changes and observer notifications happen only when the touch crosses the
     * boundary, not on every move inside or outside it.
     */
    private void checkDelImg(float x, float y){
        if(x >= deleteAreaLeft && x <= deleteAreaRight && y >= deleteAreaTop && y <= deleteAreaBottom){
            if(delImageView != null && !delImageView.isSelected()){
                delImageView.setSelected(true);
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_RECORD_AUDIO_IN_DELRANGE, true);
            }
        }else{
            if(delImageView != null && delImageView.isSelected()){
                delImageView.setSelected(false);
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_RECORD_AUDIO_IN_DELRANGE, false);
            }
        }
    }

    /**
     * Unlike finishRecord, this leaves the Agora channel and local audio as they are and never
     * checks length; the file is deleted when set, and state ends as STOPPED through
     * stopRecording.
     */
    private void cancelRecord() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_RECORD_AUDIO_FINISH);
        if(waveView != null) {
            waveView.stopRecord();
        }
        cancelTimer();
        stopRecording();
        if(recordFile != null) {
            recordFile.delete();
        }
    }

    /**
     * Re-enables Agora audio first, then stops capture and judges the take by its wall-clock
     * length against pressTimeoutMillis.
     */
    private void finishRecord() {
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
        if(waveView != null) {
            waveView.stopRecord();
        }
        cancelTimer();
        stopRecording();
        // Example in tap mode: stopped 2500 ms after start gives 2500 < 3000, so the file is
        // deleted, a toast shown and the UI reset to IDLE; in hold mode the threshold is 1000 ms
        // and observers just get the finish event.
        if (System.currentTimeMillis() - recordStartMillis < pressTimeoutMillis) {
            recordFile.delete();
            if (!longPressEnabled) {
                ToastUtils.showToast("声音时间太短");
                state = STATE_IDLE;
                recordHintTv.setVisibility(VISIBLE);
                recordHintTv.setText("点击录制3-60s语音作为你的身音");
                recordHintTv2.setText("");
                setBackgroundResource(R.drawable.rd_record_press_selector);
            } else {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_RECORD_AUDIO_FINISH);
            }
        } else {
            // A long enough take stays on disk for playback or for getMyRecAudioFile, and
            // observers get the finish event.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_RECORD_AUDIO_FINISH);
            if (recordFile != null && recordFile.exists()) {
                MediaPlayer tmpMp = new MediaPlayer();
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(recordFile);
                    tmpMp.setDataSource(fis.getFD());
                    tmpMp.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                float length = tmpMp.getDuration() / 1000;
                tmpMp.release();
                if (length < 1) {
                }
            }
        }
    }

    /**
     * For outside callers: discards a recording in progress without notifying observers or
     * re-enabling Agora audio, and does nothing in any other state.
     */
    public void cancelRecordingIfNeed() {
        if (state == STATE_RECORDING) {
            if(waveView != null) {
                waveView.stopRecord();
            }
            cancelTimer();
            stopRecording();
            if(recordFile != null) {
                recordFile.delete();
            }
        }
    }

    /**
     * 每次开始录制之前等待300ms后开始录制
     */
    public void preStartRecord() {
        // Recording begins 300 ms later through DelayedStartRecordTask. Without an SD card, only the
        // toast is shown.
        if(StorageUtils.isSdCardExist()) {
            // Rebuilds the timer if cancelTimer ran since the last schedule; otherwise schedule
            // would throw.
            if(timerCancelled) {
                pressTimer = createTimer();
            }
            pressTimer.schedule(new DelayedStartRecordTask(this), (long) longPressDelayMillis);
        } else {
            Toast.makeText(getContext(), context.getString(R.string.jmui_sdcard_not_exist_toast), Toast.LENGTH_SHORT).show();
            setPressed(false);
        }

    }

    /**
     * Replaces pressTimer and clears the cancelled flag; both callers assign the result back to
     * the same field.
     */
    private Timer createTimer() {
        pressTimer = new Timer();
        timerCancelled = false;
        return pressTimer;
    }

    /**
     * Cancel plus purge drops queued tasks, so a pending delayed start or the 61-second task
     * cannot fire after a stop or cancel.
     */
    private void cancelTimer() {
        if (pressTimer != null) {
            pressTimer.cancel();
            pressTimer.purge();
            timerCancelled = true;
        }
        if (autoStopTimer != null) {
            autoStopTimer.cancel();
            autoStopTimer.purge();
        }
    }

    static class StartRecordHandler extends Handler {
        private final WeakReference<RecordVoiceButton> buttonRef;

        public StartRecordHandler(RecordVoiceButton button) {
            this.buttonRef = new WeakReference<>(button);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RecordVoiceButton button = buttonRef.get();
            if (button == null) return;

            switch (msg.what) {
                case 7: {
                    // A second start task while already recording is dropped.
                    if (state == STATE_RECORDING) break;
                    // 关闭其他语音聊天的声音
                    AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(false);
                    AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(false);
                    // In hold mode recording starts only if the finger is still down, so a release
                    // during the 300 ms wait leaves nothing recording.
                    if (button.longPressEnabled) {
                        if (isTouchHeld) {
                            button.initDialogAndStartRecord();
                        }
                    } else {
                        button.initDialogAndStartRecord();
                    }
                }
                break;
            }
        }
    }

    private void initDialogAndStartRecord() {
        // Recordings go to the app-internal files/voice directory, named by time to the second.
        // Two takes in the same second share a name.
        String mediaRecorderPath = context.getFilesDir().getAbsolutePath() + "/voice";
        File file = new File(mediaRecorderPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        CharSequence sf = android.text.format.DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA));
        String mediaRecordName = sf + ".amr";
        recordFile = new File(mediaRecorderPath, mediaRecordName);
        if (recordFile == null) {
            cancelTimer();
            stopRecording();
            Toast.makeText(context, context.getString(R.string.jmui_create_file_failed), Toast.LENGTH_SHORT).show();
        }
        startRecording();
    }

    /**
     * playVoice uses this as the data source when state is PLAY_REMOTE.
     */
    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    private void startRecording() {
        try {
            // The state is set before any call that can throw, and both catch branches put it back
            // to IDLE.
            state = STATE_RECORDING;
            mediaRecorder = new MediaRecorder();

            //配置音频源
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //配置输出格式
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            //配置音频编码方式
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            // 设置输出文件
            mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
            // The file is created after setOutputFile and before prepare; MediaRecorder needs the
            // source, format, encoder and output file set in this order before prepare, and
            // prepare before start.
            recordFile.createNewFile();
            mediaRecorder.prepare();
            // 设置录音过程中的错误事件的监听器
            mediaRecorder.setOnErrorListener(new RecorderErrorListener(this));

            mediaRecorder.start();
            // Wall-clock start for the length check in finishRecord; recordStartElapsed below
            // drives the on-screen timer instead.
            recordStartMillis = System.currentTimeMillis();
            autoStopTimer = new Timer();
            // Runs 61 s out, one second past the 60 s limit that a hold-mode release respects.
            autoStopTimer.schedule(new ShumeiCheckRunnable(this), 61000);

            recordStartElapsed = SystemClock.elapsedRealtime();
            // Starts the once-a-second label loop in TimeDisplayHandler.
            volumeHandlerSendMsgDelayed(10);
            if (waveView != null) {
                waveView.q = longPressEnabled;
                waveView.r = false;
                waveView.startRecord();
                waveView.setRecorder(mediaRecorder);
            }
            // Observers hear true here and false from either failure branch.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_AUDIO_WAVE, true);
        } catch (IOException e) {
            e.printStackTrace();
            // 处理IO异常
            RecordErrorReporter.onHandle(context, 1003, false);
            state = STATE_IDLE;
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
            cancelTimer();
            if(recordFile != null) {
                recordFile.delete();
            }
            mediaRecorder.release();
            mediaRecorder = null;
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_AUDIO_WAVE, false);
        } catch (RuntimeException e) {
            // 处理系统异常
            RecordErrorReporter.onHandle(context, 1000, false);
            state = STATE_IDLE;
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
            cancelTimer();
            if(recordFile != null) {
                recordFile.delete();
            }
            mediaRecorder.release();
            mediaRecorder = null;
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_AUDIO_WAVE, false);
        }

    }

    /**
     * Both finish and cancel pass through here, so a cancelled take also ends in STOPPED.
     */
    private void stopRecording() {
        state = STATE_STOPPED;
        // Ends the elapsed-time loop; a null object argument removes every pending what-10
        // message.
        messageHandler.removeMessages(10, null);
        releaseRecorder();
    }


    /**
     * stop throws a RuntimeException when called too soon after start with no data captured; the
     * finally still releases the recorder and nulls the field so it is never reused.
     */
    public void releaseRecorder() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                Log.d("RecordVoice", "Catch exception: stop recorder failed!");
            } finally {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
    }

    private void playVoice() {
        try {
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(false);
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(false);
            redoButton.setVisibility(GONE);
            finishButton.setVisibility(GONE);
            if(waveView != null) {
                // Resets the start point so the label counts playback time from zero.
                recordStartElapsed = SystemClock.elapsedRealtime();
                waveView.q = longPressEnabled;
                waveView.r = true;
                waveView.resetText();
                waveView.startRecord();
                volumeHandlerSendMsgDelayed(10);
            }
            // reset returns the shared player to its idle state, which setDataSource requires once
            // the player has been used before.
            mediaPlayer.reset();
            if(state == STATE_PLAY_REMOTE) {
                mediaPlayer.setDataSource(audioUrl);
            } else {
                // The local file goes in through a descriptor; closing the stream in finally is
                // allowed once setDataSource has returned.
                audioInputStream = new FileInputStream(recordFile);
                audioFileDescriptor = audioInputStream.getFD();

                mediaPlayer.setDataSource(audioFileDescriptor);
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare is synchronous, so on success the player is ready when it returns.
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new AddEscortCallback(this));
            mediaPlayer.setOnCompletionListener(new UploadVoiceCallback(this));   //播放结束
        } catch (Exception e) {
            // Any failure, including a missing file or bad URL, shows the not-found toast and then
            // restores Agora audio and the after-playback UI.
            ToastUtils.showToast(context.getString(R.string.jmui_file_not_found_toast));
            playRecordFinished();
        } finally {
            try {
                if(audioInputStream != null) {
                    audioInputStream.close();

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs after playback ends or fails: PLAY_REMOTE becomes PLAY_PAUSED so the next tap plays the
     * remote URL again, and any other state becomes STOPPED so the next tap replays the local
     * file.
     */
    final void playRecordFinished() {
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
        if(state == STATE_PLAY_REMOTE) {
            state = STATE_PLAY_PAUSED;
        } else {
            state = STATE_STOPPED;
        }
        if(redoButton != null) {
            redoButton.setVisibility(VISIBLE);
        }
        if(finishButton != null) {
            finishButton.setVisibility(VISIBLE);
        }
        setBackgroundResource(R.drawable.rd_play_press_selector);
        if(waveView != null) {
            waveView.stopRecord();
            waveView.r = false;
            // The label loop is removed only when waveView is set, which matches playVoice
            // starting it only then.
            messageHandler.removeMessages(10, null);
        }
        if (recordHintTv != null) {
            recordHintTv.setText("");
        }
        if (recordHintTv2 != null) {
            recordHintTv2.setText("试听");
        }
    }

    public void stopVoice() {
        // stop is guarded by isPlaying; the UI and audio reset runs either way.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        playRecordFinished();
    }

    /**
     * With what 50 and showRestTime true, the handler finishes the recording and unpresses the
     * button; message 50 without showRestTime does nothing.
     */
    final void volumeHandlerSendMsg(int what, boolean showRestTime) {
        Message msg = messageHandler.obtainMessage();
        msg.what = what;
        if (showRestTime) {
            Bundle data = new Bundle();
            data.putInt("restTime", 0);
            msg.setData(data);
        }
        msg.sendToTarget();
    }

    /**
     * Every message sent this way arrives one second later; within this class it is used only for
     * what 10.
     */
    private void volumeHandlerSendMsgDelayed(int what) {
        Message msg = messageHandler.obtainMessage();
        msg.what = what;
        messageHandler.sendMessageDelayed(msg, 1000);
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * May point to a file that was already deleted by a cancel or by a too-short take.
     */
    public File getMyRecAudioFile(){
        return recordFile;
    }

    public void setFinishBtn(Button finishBtn) {
        this.finishButton = finishBtn;
    }

    public void setRedoBtn(Button redoBtn) {
        this.redoButton = redoBtn;
    }

    /**
     * Optional; every use of waveView is null-checked.
     */
    public void setWaveView(LineWaveVoiceView waveY) {
        this.waveView = waveY;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels both timers, stops the recorder and player, and clears both handlers' queues, so
        // no delayed task or message touches the view after detach.
        cancelTimer();
        releaseRecorder();
        if(waveView != null) {
            waveView.setRecorder(null);
        }
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if(messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        if(startHandler != null) {
            startHandler.removeCallbacksAndMessages(null);
        }

    }

}
