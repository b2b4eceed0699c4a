package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Takes the waiting reports of one store out of their file. There is no report server here, so
 * they are counted in the log and dropped.
 */
final class FlushTask implements Runnable {
    private Context context;
    private Object store;

    void setContext(Context context) {
        this.context = context;
    }

    void setStore(Object store) {
        this.store = store;
    }

    @Override
    public void run() {
        if (context == null) {
            return;
        }
        File file = ReportFiles.fileFor(context, store);
        if (!file.exists()) {
            return;
        }
        int lines = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            while (reader.readLine() != null) {
                lines++;
            }
        } catch (IOException e) {
            LogUtils.debug("flush failed: " + e);
            return;
        }
        if (file.delete()) {
            LogUtils.debug("flushed " + lines + " reports from " + file.getName());
        }
    }
}
