/*
 * Keeps receiver and filter pairs in a list and, on each send, matches the intent against every
 * filter while holding the list's lock. It then posts one main-thread task that calls onReceive on
 * each match in registration order. The set of receivers is fixed at send time, so a receiver
 * unregistered after the send still gets that intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcasts inside the app process: receivers registered here get the intents sent here, on
 * the main thread. Nothing leaves the process.
 */
public final class BroadcastSender {
    /**
     * Created by the first getInstance call; later calls ignore the context they pass.
     */
    private static BroadcastSender instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();

    private BroadcastSender(Context context) {
        // Falls back to the given context when it has no application context.
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized BroadcastSender getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastSender(context);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (registrations) {
            // Duplicates are kept: a receiver registered twice gets each matching intent twice,
            // until unregisterReceiver drops both entries.
            registrations.add(new Registration(receiver, filter));
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (registrations) {
            // Walks backwards so that removing an entry does not shift the ones still to be
            // visited; receivers are compared by identity.
            for (int i = registrations.size() - 1; i >= 0; i--) {
                if (registrations.get(i).receiver == receiver) {
                    registrations.remove(i);
                }
            }
        }
    }

    /** @return whether any receiver matched the intent */
    public boolean sendBroadcast(final Intent intent) {
        // The matches are copied here so that delivery can run outside the lock.
        final List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (registrations) {
            for (Registration registration : registrations) {
                // IntentFilter.match returns a negative code when the intent does not match; the
                // last argument is only a log tag.
                int match = registration.filter.match(intent.getAction(),
                        intent.resolveTypeIfNeeded(appContext.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "BroadcastSender");
                if (match >= 0) {
                    targets.add(registration.receiver);
                }
            }
        }
        if (targets.isEmpty()) {
            return false;
        }
        // Delivery is always posted, even from the main thread, so true is returned before any
        // onReceive runs.
        mainHandler.post(() -> {
            for (BroadcastReceiver receiver : targets) {
                receiver.onReceive(appContext, intent);
            }
        });
        return true;
    }

    private static final class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }
}
