package unnamed;

import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;

import java.util.ArrayDeque;

/**
 * The outgoing messages of an MQTT connection, in send order. {@link MqttSender} takes them one
 * at a time and reports each one sent.
 */
public class ClientState {
    private final Object queueLock = new Object();
    private final ArrayDeque<MqttWireMessage> pending = new ArrayDeque<>();
    private long sentCount;

    /** Queues a message for the sender. */
    public void send(MqttWireMessage message) {
        synchronized (queueLock) {
            pending.add(message);
            queueLock.notifyAll();
        }
    }

    /**
     * The next message to send; waits while there is none. Returns null when woken without one
     * (see {@link #notifyQueueLock()}), so the sender can check whether it should stop.
     */
    MqttWireMessage get() {
        synchronized (queueLock) {
            if (pending.isEmpty()) {
                try {
                    queueLock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            return pending.poll();
        }
    }

    void notifySent(MqttWireMessage message) {
        synchronized (queueLock) {
            sentCount++;
        }
    }

    public long getSentCount() {
        synchronized (queueLock) {
            return sentCount;
        }
    }

    /** Wakes a sender waiting in {@link #get()}. */
    public void notifyQueueLock() {
        synchronized (queueLock) {
            queueLock.notifyAll();
        }
    }
}
