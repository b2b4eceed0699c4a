/*
 * Runs a background loop that takes outgoing MQTT wire messages from ClientState and writes them
 * through an MqttOutputStream built on the given OutputStream. start() creates the sender thread,
 * run() writes until get() returns null or a write fails, and stop() clears the running flag and
 * waits for the thread to end. Acks are written directly; other packets are written only when
 * CommsTokenStore has a token for them. Any failure shuts the connection down through ClientComms.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttToken;
import org.eclipse.paho.client.mqttv3.internal.ClientComms;
import org.eclipse.paho.client.mqttv3.internal.CommsTokenStore;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttAck;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttDisconnect;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;
import org.eclipse.paho.client.mqttv3.logging.Logger;
import org.eclipse.paho.client.mqttv3.logging.LoggerFactory;

/**
 * Takes messages from the client state and writes them to the output stream
 * on its own background thread.
 */
public class MqttSender implements Runnable
{
    private static final String className = MqttSender.class.getName();
    private static final Logger logger = LoggerFactory.getLogger("org.eclipse.paho.client.mqttv3.internal.nls.logcat", className);

    private boolean running = false;
    /**
     * Guards start and stop, so only one sender thread is created and stop sees a stable
     * sendThread.
     */
    private Object sendLock = new Object();
    private ClientState clientState = null;
    private ClientComms clientComms = null;
    private CommsTokenStore tokenStore = null;
    private Thread sendThread = null;
    private MqttOutputStream output;

    public MqttSender(ClientComms clientComms, ClientState clientState,
            CommsTokenStore tokenStore, OutputStream out) {
        output = new MqttOutputStream(clientState, out);
        this.clientComms = clientComms;
        this.clientState = clientState;
        this.tokenStore = tokenStore;
        logger.setResourceName(clientComms.getClient().getClientId());
    }

    /**
     * Wraps a non-MQTT exception in an MqttException with reason code 32109 and clears running, so
     * the loop ends once this returns. It then asks ClientComms to shut the connection down with
     * that cause.
     */
    private void handleRunException(MqttWireMessage msg, Exception ex) {
        logger.fine(className, "handleRunException", "804", null, ex);
        MqttException mex;
        if (!(ex instanceof MqttException)) {
            mex = new MqttException(32109, ex);
        } else {
            mex = (MqttException) ex;
        }
        running = false;
        clientComms.shutdownConnection(null, mex);
    }

    @Override
    public void run() {
        MqttWireMessage message = null;
        while (running && (output != null)) {
            try {
                message = clientState.get();

                if (message != null) {
                    logger.fine(className, "run", "802", new Object[]{message.getKey(), message});

                    if (message instanceof MqttAck) {
                        output.write(message);
                        output.flush();
                    } else {
                        // A non-ack message is written only if the token store holds a token for
                        // it; with no token it is skipped and the loop moves on.
                        MqttToken token = tokenStore.getToken(message);

                        if (token != null) {
                            // Holding the token's lock keeps write, flush and notifySent together,
                            // so other code locking the same token never sees the message half
                            // sent.
                            synchronized (token) {
                                output.write(message);
                                try {
                                    output.flush();
                                } catch (IOException ex) {
                                    // A failed flush is ignored for a disconnect message
                                    if (!(message instanceof MqttDisconnect)) {
                                        // For any other message type a failed flush reaches the
                                        // catch below and shuts the connection down.
                                        throw ex;
                                    }
                                }

                                clientState.notifySent(message);
                            }
                        }
                    }
                } else {
                    // No more messages to send
                    logger.fine(className, "run", "803");
                    // A null from get() ends the loop, and the thread exits until start() runs
                    // again.
                    running = false;
                }
            } catch (MqttException me) {
                handleRunException(message, me);
            } catch (Exception ex) {
                handleRunException(message, ex);
            }
        }
        logger.fine(className, "run", "805");
    }

    /**
     * Starts up the sender thread.
     */
    public void start(String threadName) {
        synchronized (sendLock) {
            // Because running is checked under the lock, a second start() while the thread is
            // running does nothing.
            if (!running) {
                running = true;
                sendThread = new Thread(this, threadName);
                sendThread.start();
            }
        }
    }

    /**
     * Stops the sender thread, waiting for it to finish unless called from it.
     */
    public void stop() {
        synchronized (sendLock) {
            logger.fine(className, "stop", "800");

            if (running) {
                running = false;
                // A thread that joins itself waits forever, so a stop() called from run() only
                // clears the flag.
                if (!Thread.currentThread().equals(sendThread)) {
                    try {
                        // Each pass calls notifyQueueLock() and waits at most 100 ms, and it
                        // repeats until the thread has ended.
                        while (sendThread.isAlive()) {
                            clientState.notifyQueueLock();
                            sendThread.join(100);
                        }
                    } catch (InterruptedException ex) {
                    }
                }
            }
            sendThread = null;
            logger.fine(className, "stop", "801");
        }
    }
}
