/*
 * Runnable that, when run, hands its stored string to the holder's listener through onData.
 */
package unnamed;

class DataRunnable implements Runnable {
    final DataListenerHolder target;
    final String data;

    DataRunnable(DataListenerHolder target, String data) {
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        target.listener.onData(data);
    }
}
