/*
 * Runs report work on the given Looper's thread. Message 101 makes the reporter report its events,
 * and 102 makes ConfigManager's instance report params. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ReportHandler extends Handler {

    final Reporter reporter;

    public ReportHandler(Reporter reporter, Looper looper) {
        super(looper);
        this.reporter = reporter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                reporter.reportEvents();
                break;
            case 102:
                ConfigManager.getInstance().reportParams();
                break;
        }
    }
}
