/*
 * Lazily created singleton that sends each diagnostic to MessageSender as a Bundle with code 303.
 * A report whose diagType equals the last one sent is dropped.
 */
package unnamed;

import android.os.Bundle;

public class DiagnosticReporter {
    private  int lastDiagType = -1;
    private static DiagnosticReporter instance = null;

    private static Object lock = new Object();

    public static DiagnosticReporter getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new DiagnosticReporter();
            }

            return instance;
        }
    }
    public void report(int loctype, int diagType, String message) {
        // Only consecutive repeats are dropped: types 5, 5, 7, 5 send the first 5, the 7 and the
        // last 5. The field starts at -1, so the first report always goes out unless its type is
        // -1.
        if (diagType != lastDiagType) {
            lastDiagType = diagType;
        }
        else {
            return;
        }
        Bundle data = new Bundle();
        data.putInt("loctype", loctype);
        data.putInt("diagtype", diagType);
        // The message is stored as bytes in the platform default charset.
        data.putByteArray("diagmessage", message.getBytes());
        MessageSender.getInstance().send(data, 303);
    }

}
