/*
 * Wraps one RtcEngine for voice rooms. The constructor builds a volume Handler and an event
 * handler bound to this manager, creates the engine, then applies fixed logging, audio and channel
 * settings. Callers get the manager through getInstance, then switch roles, join or leave
 * channels, change audio profiles and mute state through thin pass-through methods. Mute and
 * playback flags are kept in fields so they can be read without asking the engine. Volume messages
 * reaching the handler become UserSpeakingEnvet events broadcast through ObserverManager.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.renranex.roar.config.AppConfig;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverManager;
import com.renranex.roar.entity.UserSpeakingEnvet;
import com.renranex.roar.storage.cache.ConfigCache;
import com.renranex.roar.utils.LogUtil;
import com.renranex.roar.utils.RoomStateHolder;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;

public class AgoraEngineManager {
    private static final String TAG = "kw";
    RtcEngine rtcEngine;
    private Application application;
    private volatile boolean playChannelEnabled = true;
    private static AgoraEngineManager instance;
    private boolean response = false;
    boolean muteLocalAudio = false;
    boolean muteAllRemoteAudio = false;
    Handler handler;
    /**
     * Built during field initialization, which runs before the constructor body, so it already
     * exists when RtcEngine.create receives it; it keeps a reference back to this manager.
     */
    private final IRtcEngineEventHandler eventHandler = new RtcEventHandler(this);

    /**
     * Uses the no-argument Handler constructor, so it runs on the Looper of the thread that
     * constructs the manager.
     */
    private class AudioVolumeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what 16 that carry a non-null AudioVolumeInfo are forwarded;
            // everything else is dropped after the base handling.
            if (msg.what == 16) {
                IRtcEngineEventHandler.AudioVolumeInfo info = (IRtcEngineEventHandler.AudioVolumeInfo) msg.obj;
                if (info != null) {
                    UserSpeakingEnvet event = new UserSpeakingEnvet();
                    event.setUid(info.uid);
                    event.setVolume(info.volume);
                    ObserverManager.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_VOICE_SPEAKING, event);
                }
            }
        }
    }

    /**
     * Any failure while creating the handler or the engine, or while applying initAgora, is
     * rethrown as an unchecked RuntimeException that carries the original stack trace.
     */
    private AgoraEngineManager(final Application application) {
        this.application = application;
        try {
            // new Handler() throws on a thread without a Looper; that exception lands in the catch
            // below.
            handler = new AudioVolumeHandler();
            rtcEngine = RtcEngine.create(application, AppConfig.getAgorAppId(), eventHandler);
            initAgora();
        } catch (final Exception e) {
            throw new RuntimeException(
                    "NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Creates the instance on the first call only; later calls return it and ignore their
     * application argument.
     */
    public static AgoraEngineManager getInstance(Application application) {
        if (instance == null) {
            instance = new AgoraEngineManager(application);
        }
        return instance;
    }

    private void initAgora() {
        LogUtil.i("xxxx", "RtcEngine Version = " + RtcEngine.getSdkVersion());
        rtcEngine.setLogFile("/sdcard/agora-sdk-2.9.4.log");

        rtcEngine.setAudioProfile(5, 3);

        rtcEngine.setLogFileSize(1024);

        rtcEngine.setChannelProfile(1);

        rtcEngine.enableAudioVolumeIndication(1000, 3, false);
    }

    /**
     * Reads ext_audio_card_mode_flag, which defaults to false. A true flag turns the engine's aec,
     * ns and agc parameters off, and a false flag turns all three on, with one setParameters call
     * for each.
     */
    public void initAudioCardMode() {
        boolean flag = SpHelper.getBoolean("ext_audio_card_mode_flag", false);
        if (flag) {
            rtcEngine.setParameters("{\"che.audio.enable.aec\":false}");
            rtcEngine.setParameters("{\"che.audio.enable.ns\":false}");
            rtcEngine.setParameters("{\"che.audio.enable.agc\":false}");
        } else {
            rtcEngine.setParameters("{\"che.audio.enable.aec\":true}");
            rtcEngine.setParameters("{\"che.audio.enable.ns\":true}");
            rtcEngine.setParameters("{\"che.audio.enable.agc\":true}");
        }
        LogUtil.i("xxxx", "flag = " + flag);
    }

    public void autoSetAudioProfileWithRoomType() {

        // Room type 0 gets its own profile; every other room type gets the same profile that
        // initAgora applies at startup.
        if (RoomStateHolder.INSTANCE.checkRoomType(0)) {
            rtcEngine.setAudioProfile(2, 3);
            LogUtil.i("xxxx", "setAudioProfile() = Constants.AUDIO_PROFILE_MUSIC_STANDARD");
        } else {
            rtcEngine.setAudioProfile(5, 3);
            LogUtil.i("xxxx", "setAudioProfile() = Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO");
        }
    }

    /**
     * Only switches the client role; roomid and userid are logged, and no channel is joined here.
     */
    public void anchorJoinRoom(final String roomid, final int userid) {
        rtcEngine.setClientRole(1);
        LogUtil.i(TAG, "anchorJoinRoom roomid=" + roomid + ",userid= " + userid);
    }

    /**
     * Same as anchorJoinRoom, but with the other client role.
     */
    public void audinceJoinRoom(final String roomid, final int userid) {
        rtcEngine.setClientRole(2);
        LogUtil.i(TAG, "audinceJoinRoom roomid=" + roomid + ",userid= " + userid);
    }

    public void setAudioProfileAdapterOneToOne() {
        rtcEngine.setAudioProfile(5, 0);
    }

    public void joinChannel(String channelName, String token, int userId) {
        // The empty string fills the optional info argument, and userId is passed through as the
        // uid.
        rtcEngine.joinChannel(channelName, token, "", userId);
    }

    public void refreshToken(String token) {
        rtcEngine.renewToken(token);
    }

    public void enableLocalAudio(boolean flag) {
        rtcEngine.enableLocalAudio(flag);
    }

    public void leaveRoom() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            LogUtil.i(TAG, "leaveRoom");
        }
    }

    public void initVersionInfo() {
        String version = SdkInfo.version;
        String content = "V " + "1.0.0" + "(Build: " + "1000" + ", " + "today" + ", " + "SDK: " + version + ")";
    }

    public void stopChannelMediaRelay() {
        rtcEngine.stopChannelMediaRelay();
    }

    public void updateChannelMediaRelay(String channelName) {
        ChannelMediaRelayConfiguration conf = new ChannelMediaRelayConfiguration();
        conf.removeDestChannelInfo(channelName);
        rtcEngine.updateChannelMediaRelay(conf);
    }

    /**
     * The empty configuration and channelName both go to RelayTokenCallback; the token is
     * requested for the current room ID, as a string, with user id 0.
     */
    public void startChannelMediaRelay(String channelName) {
        ChannelMediaRelayConfiguration conf = new ChannelMediaRelayConfiguration();
        // The relay is started from RelayTokenCallback once the token request finishes. This
        // method returns before that happens.
        com.renranex.roar.network.repository.ApiRepository.apiService.reNewTokenWithUserId(RoomStateHolder.INSTANCE.getCurrRoomID()+"", 0).enqueue(new RelayTokenCallback(this, conf, channelName));
    }

    private void updateMediaRelay() {
    }

    /**
     * Updates both the cached flag and the engine's local stream.
     */
    public void setOwnMute(boolean mute) {
        muteLocalAudio = mute;
        rtcEngine.muteLocalAudioStream(mute);
    }

    /**
     * Records the flag only; the engine is not told, so isMuteLocalAudioStream can differ from the
     * real stream state until setOwnMute runs.
     */
    public void setMuteLocalAudioStream(boolean mute) {
        muteLocalAudio = mute;
    }

    public boolean isMuteLocalAudioStream() {
        return muteLocalAudio;
    }

    /**
     * Stores the flag without touching the engine and returns the value just stored.
     */
    public boolean setMuteAllRemoteAudioStreamsFlag(boolean flag) {
        muteAllRemoteAudio = flag;
        return muteAllRemoteAudio;
    }

    public boolean isMuteAllRemoteAudioStreams() {
        return muteAllRemoteAudio;
    }

    /**
     * The flag changes before the engine call, so it changes even when the engine returns an
     * error; that result code is returned unchanged.
     */
    public int muteAllRemoteAudioStreams(boolean flag) {
        muteAllRemoteAudio = flag;
        int errCode = rtcEngine.muteAllRemoteAudioStreams(muteAllRemoteAudio);
        return errCode;
    }

    /**
     * Speaker routing is on only when a config result exists and its voice-call speaker option is
     * true; a null config means off. Both the default route and the current speakerphone state are
     * set.
     */
    public void setDefaultAudioRoutetoSpeakerphone() {
        if (ConfigCache.getFlintConfigResult() != null && ConfigCache.getFlintConfigResult().getVoiceCallEnableSpeaker()) {
            rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            rtcEngine.setEnableSpeakerphone(true);
        } else {
            rtcEngine.setDefaultAudioRoutetoSpeakerphone(false);
            rtcEngine.setEnableSpeakerphone(false);
        }
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public boolean isResponse() {
        return response;
    }

    /**
     * Plain flag; nothing here passes it to the engine.
     */
    public void setResponse(boolean response) {
        this.response = response;
    }

    /**
     * Synchronized, and backed by a volatile field, and the engine is called only on a real
     * change. The flag starts true, so enablePlayChannel(true) first does nothing; calling
     * enablePlayChannel(false) twice sets playback volume to 0 once.
     */
    public synchronized void enablePlayChannel(boolean enable) {
        if (playChannelEnabled != enable) {
            playChannelEnabled = enable;
            if (playChannelEnabled) {
                rtcEngine.adjustPlaybackSignalVolume(100);
            } else {
                rtcEngine.adjustPlaybackSignalVolume(0);
            }
        }
    }

    public boolean isSpeakerphoneEnabled() {
        return rtcEngine.isSpeakerphoneEnabled();
    }

    public void setEnableSpeakerphone(boolean enabled) {
        rtcEngine.setEnableSpeakerphone(enabled);
    }
}
