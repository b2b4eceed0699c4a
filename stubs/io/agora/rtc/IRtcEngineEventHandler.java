// Stand-in for Agora RTC 3.x's engine callbacks (io.agora.rtc.IRtcEngineEventHandler).
package io.agora.rtc;

/** Callbacks from the RtcEngine stand-in; every method does nothing until overridden. */
public abstract class IRtcEngineEventHandler {

    public static class AudioVolumeInfo {
        /** 0 is the local user. */
        public int uid;
        /** 0..255. */
        public int volume;
        /** 1 when voice activity was detected for the local user. */
        public int vad;
        public String channelId;
    }

    public static class RtcStats {
        public int totalDuration;
        public int txBytes;
        public int rxBytes;
        public int users;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onChannelMediaRelayStateChanged(int state, int code) {
    }

    public void onError(int err) {
    }
}
