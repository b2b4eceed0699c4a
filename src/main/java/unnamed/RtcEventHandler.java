package unnamed;

import android.os.Message;
import android.util.Log;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Engine events of {@link AgoraEngineManager}: each speaker's volume report goes to the manager's
 * handler (message 16), which tells the room who is speaking.
 */
final class RtcEventHandler extends IRtcEngineEventHandler {
    private static final String TAG = "RtcEventHandler";
    private final AgoraEngineManager owner;

    RtcEventHandler(AgoraEngineManager owner) {
        this.owner = owner;
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Log.i(TAG, "onJoinChannelSuccess channel=" + channel + " uid=" + uid);
        owner.setResponse(true);
    }

    @Override
    public void onError(int err) {
        Log.e(TAG, "onError " + err);
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        if (speakers == null || owner.handler == null) {
            return;
        }
        for (AudioVolumeInfo speaker : speakers) {
            Message msg = Message.obtain(owner.handler, 16, speaker);
            msg.sendToTarget();
        }
    }
}
