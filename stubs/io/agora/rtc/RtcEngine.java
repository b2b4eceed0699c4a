// Stand-in for Agora RTC 3.x's voice engine (io.agora.rtc.RtcEngine), a device-bound native SDK.
package io.agora.rtc;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import io.agora.rtc.video.ChannelMediaRelayConfiguration;

/**
 * Keeps the engine's state (channel, uid, role, mute and volume settings) and calls the event
 * handler as the engine would, from its own callback thread: join/leave/role/relay events and, while
 * in a channel with volume indication on, periodic volume reports. There is no audio device and no
 * Agora server here: the local user always reports volume 0, no remote user ever joins, and media
 * relay fails with "server no response".
 */
public class RtcEngine {
    private static final String TAG = "RtcEngine";
    private static final String VERSION = "3.4.0-standin";

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    private static final int CONNECTION_STATE_DISCONNECTED = 1;
    private static final int CONNECTION_STATE_CONNECTED = 3;
    private static final int RELAY_STATE_IDLE = 0;
    private static final int RELAY_STATE_CONNECTING = 1;
    private static final int RELAY_STATE_FAILURE = 3;
    private static final int RELAY_ERROR_SERVER_NO_RESPONSE = 2;
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_READY = -3;
    private static final int ERR_REFUSED = -5;

    private static RtcEngine instance;

    private final Context context;
    private final String appId;
    private final IRtcEngineEventHandler handler;
    private final ScheduledExecutorService callbacks;
    private final Map<String, String> parameters = new HashMap<>();

    private String channel;
    private int uid;
    private String token;
    private long joinedAt;
    private int clientRole = CLIENT_ROLE_AUDIENCE;
    private int channelProfile;
    private int audioProfile;
    private int audioScenario;
    private boolean localAudioEnabled = true;
    private boolean localAudioMuted;
    private boolean allRemoteAudioMuted;
    private boolean speakerphone;
    private boolean defaultToSpeakerphone;
    private int playbackVolume = 100;
    private int volumeInterval;
    private boolean reportVad;
    private boolean relaying;
    private String logFile;
    private int logFileSizeKb;
    private ScheduledFuture<?> volumeTask;

    protected RtcEngine(Context context, String appId, IRtcEngineEventHandler handler) {
        this.context = context;
        this.appId = appId;
        this.handler = handler;
        this.callbacks = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "RtcEngine-callbacks");
                t.setDaemon(true);
                return t;
            }
        });
    }

    /** One engine per process, as with the SDK; throws when the app id is missing. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("RtcEngine.create needs a context and an app id");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance != null && (instance.context != app || instance.handler != handler || !instance.appId.equals(appId))) {
            // A new application or handler gets a fresh engine, as after destroy().
            destroy();
        }
        if (instance == null) {
            instance = new RtcEngine(app, appId, handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance.callbacks.shutdownNow();
            instance = null;
        }
    }

    public static String getSdkVersion() {
        return VERSION;
    }

    private void post(Runnable event) {
        if (handler == null || callbacks.isShutdown()) {
            return;
        }
        callbacks.execute(event);
    }

    public synchronized int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_REFUSED;
        }
        this.token = token;
        this.channel = channelName;
        // Unlike the SDK, where a uid of 0 makes the Agora server assign the uid, a uid of 0 here
        // gets one taken from the clock, so the uid reported by onJoinChannelSuccess does not come
        // from any server.
        this.uid = optionalUid != 0 ? optionalUid : (int) (System.nanoTime() & 0x7fffffff);
        this.joinedAt = System.currentTimeMillis();
        final int joinedUid = this.uid;
        Log.i(TAG, "joinChannel " + channelName + " uid=" + joinedUid + " role=" + clientRole);
        post(new Runnable() {
            @Override
            public void run() {
                handler.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, 0);
                // The elapsed time is always 0 here, whereas the SDK reports the milliseconds from
                // the joinChannel call to the join.
                handler.onJoinChannelSuccess(channelName, joinedUid, 0);
            }
        });
        scheduleVolumeReports();
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        // Only the duration and a user count of 1 are filled in; txBytes and rxBytes stay 0,
        // unlike the SDK, which reports the channel's real traffic.
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        stats.users = 1;
        Log.i(TAG, "leaveChannel " + channel);
        channel = null;
        relaying = false;
        cancelVolumeReports();
        post(new Runnable() {
            @Override
            public void run() {
                handler.onLeaveChannel(stats);
                handler.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, 0);
            }
        });
        return 0;
    }

    public synchronized int renewToken(String token) {
        if (token == null || token.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        this.token = token;
        return 0;
    }

    public synchronized int setClientRole(final int role) {
        if (role != CLIENT_ROLE_BROADCASTER && role != CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        final int old = clientRole;
        clientRole = role;
        if (channel != null && old != role) {
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onClientRoleChanged(old, role);
                }
            });
        }
        return 0;
    }

    public synchronized int getClientRole() {
        return clientRole;
    }

    public synchronized int setChannelProfile(int profile) {
        if (channel != null) {
            return ERR_REFUSED;
        }
        channelProfile = profile;
        return 0;
    }

    public synchronized int setAudioProfile(int profile, int scenario) {
        // Stored only: no code here reads the audio profile, scenario, local audio, mute or
        // playback volume settings, whereas the SDK changes capture and playback with them.
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    public synchronized int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public synchronized int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return 0;
    }

    public synchronized int adjustPlaybackSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return ERR_INVALID_ARGUMENT;
        }
        playbackVolume = volume;
        return 0;
    }

    public synchronized int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        defaultToSpeakerphone = defaultToSpeaker;
        if (channel == null) {
            speakerphone = defaultToSpeaker;
        }
        return 0;
    }

    public synchronized int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        // 3 = speakerphone, 1 = earpiece.
        final int routing = enabled ? 3 : 1;
        if (channel != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onAudioRouteChanged(routing);
                }
            });
        }
        return 0;
    }

    public synchronized boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    /** interval ms (<= 0 turns reports off, otherwise at least 200 in practice), smooth, reportVad. */
    public synchronized int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        this.volumeInterval = interval <= 0 ? 0 : Math.max(interval, 100);
        this.reportVad = reportVad;
        scheduleVolumeReports();
        return 0;
    }

    private void scheduleVolumeReports() {
        cancelVolumeReports();
        if (channel == null || volumeInterval <= 0 || handler == null || callbacks.isShutdown()) {
            return;
        }
        volumeTask = callbacks.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
                synchronized (RtcEngine.this) {
                    if (channel == null) {
                        return;
                    }
                    local.uid = 0;
                    // No microphone: the local user is silent, muted or not.
                    local.volume = 0;
                    local.vad = 0;
                    local.channelId = channel;
                }
                handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{local}, 0);
            }
        }, volumeInterval, volumeInterval, TimeUnit.MILLISECONDS);
    }

    private void cancelVolumeReports() {
        if (volumeTask != null) {
            volumeTask.cancel(false);
            volumeTask = null;
        }
    }

    public synchronized int setParameters(String parameters) {
        if (parameters == null) {
            return ERR_INVALID_ARGUMENT;
        }
        try {
            org.json.JSONObject json = new org.json.JSONObject(parameters);
            java.util.Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // The values are only kept for getParameter; unlike the SDK, nothing here changes
                // the engine's behaviour through them.
                this.parameters.put(key, String.valueOf(json.get(key)));
            }
        } catch (org.json.JSONException e) {
            return ERR_INVALID_ARGUMENT;
        }
        return 0;
    }

    public synchronized String getParameter(String key) {
        return parameters.get(key);
    }

    public synchronized int setLogFile(String filePath) {
        // No log file is written here; the path and size are only kept, unlike the SDK, which
        // writes its log to that file.
        logFile = filePath;
        return 0;
    }

    public synchronized int setLogFileSize(int fileSizeInKBytes) {
        logFileSizeKb = fileSizeInKBytes;
        return 0;
    }

    public synchronized int startChannelMediaRelay(ChannelMediaRelayConfiguration configuration) {
        if (configuration == null || configuration.getSrcChannelMediaInfo() == null
                || configuration.getDestChannelMediaInfos().isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel == null) {
            return ERR_NOT_READY;
        }
        relaying = true;
        post(new Runnable() {
            @Override
            public void run() {
                handler.onChannelMediaRelayStateChanged(RELAY_STATE_CONNECTING, 0);
                synchronized (RtcEngine.this) {
                    relaying = false;
                }
                handler.onChannelMediaRelayStateChanged(RELAY_STATE_FAILURE, RELAY_ERROR_SERVER_NO_RESPONSE);
            }
        });
        return 0;
    }

    public synchronized int updateChannelMediaRelay(ChannelMediaRelayConfiguration configuration) {
        if (configuration == null) {
            return ERR_INVALID_ARGUMENT;
        }
        return relaying ? 0 : ERR_NOT_READY;
    }

    public synchronized int stopChannelMediaRelay() {
        boolean was = relaying;
        relaying = false;
        if (was) {
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onChannelMediaRelayStateChanged(RELAY_STATE_IDLE, 0);
                }
            });
        }
        return 0;
    }
}
