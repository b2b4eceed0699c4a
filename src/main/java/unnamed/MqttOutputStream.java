/*
 * Wraps the connection's output stream in a buffer and writes each MQTT wire message as its
 * encoded header bytes followed by its payload bytes. Nothing reaches the underlying stream until
 * the buffer fills or flush is called. The plain OutputStream methods pass through to the same
 * buffer, so raw writes and packet writes stay in order.
 */
package unnamed;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes MQTT packets (fixed header, then payload) to the connection's stream.
 */
public class MqttOutputStream extends OutputStream {
    private final ClientState clientState;
    private final BufferedOutputStream out;

    public MqttOutputStream(ClientState clientState, OutputStream out) {
        this.clientState = clientState;
        this.out = new BufferedOutputStream(out);
    }

    public void write(MqttWireMessage message) throws IOException, MqttException {
        byte[] header = message.getHeader();
        byte[] payload = message.getPayload();
        out.write(header, 0, header.length);
        out.write(payload, 0, payload.length);
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        // Closing the buffer flushes what it holds and then closes the wrapped connection stream.
        out.close();
    }
}
