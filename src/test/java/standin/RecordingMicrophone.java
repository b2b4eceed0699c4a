package standin;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Device stand-in for the microphone under Robolectric (use with @Config(shadows = RecordingMicrophone.class)): a
 * MediaRecorder that, when stopped, has written to its output file the AMR-NB silence it heard while it recorded
 * (one 32-byte 12.2 kbit/s frame per 20 ms), as a phone in a quiet room would; the player then opens clips of that length.
 */
@Implements(MediaRecorder.class)
public class RecordingMicrophone extends ShadowMediaRecorder {

    private long started;

    @Override
    @Implementation
    protected void start() {
        super.start();
        started = System.currentTimeMillis();
    }

    @Override
    @Implementation
    protected void stop() {
        super.stop();
        byte[] frame = new byte[32];
        frame[0] = 0x3C;
        try (OutputStream out = new FileOutputStream(getOutputPath())) {
            out.write("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
            for (long at = started; at < System.currentTimeMillis(); at += 20) {
                out.write(frame);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The phone's player can then open the clip and tells its length.
        int heard = (int) (System.currentTimeMillis() - started);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(heard, 0));
    }
}
