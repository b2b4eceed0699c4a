package com.renranex.roar.control.observer;

/**
 * Publishing side used by list adapters and the voice engine; it posts into the one hub,
 * {@link ObserverCenter}, so that every observer registered there hears these keys too.
 */
public final class ObserverManager {

    private static final ObserverManager INSTANCE = new ObserverManager();

    private ObserverManager() {
    }

    public static ObserverManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(IssueKey key, DataObserver observer) {
        ObserverCenter.getInstance().addObserver(key, observer);
    }

    public void removeObserver(DataObserver observer) {
        ObserverCenter.getInstance().removeObserver(observer);
    }

    public void notifyDataChanged(IssueKey key) {
        ObserverCenter.getInstance().notifyDataChanged(key, null);
    }

    public void notifyDataChanged(IssueKey key, Object value) {
        ObserverCenter.getInstance().notifyDataChanged(key, value);
    }
}
