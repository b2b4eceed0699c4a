/*
 * Sends one JSON POST per call over HttpURLConnection, taking the URL and both the connect and
 * read timeouts from Config. post writes the body as UTF-8, reads the whole response into memory
 * in 4096-byte chunks and decodes it as UTF-8. Any exception, including the one getInputStream
 * throws for an error status, is logged through HttpLog and turns into null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a body to the configured URL and returns the response text, or null on any failure.
 */
final class HttpsClient {
    /** Where and how to post. */
    static final class Config {
        final String url;
        final int timeoutMs;

        Config(String url, int timeoutMs) {
            this.url = url;
            this.timeoutMs = timeoutMs;
        }
    }

    private final Config config;

    HttpsClient(Config config) {
        this.config = config;
    }

    String post(String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(config.url).openConnection();
            connection.setConnectTimeout(config.timeoutMs);
            connection.setReadTimeout(config.timeoutMs);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                // A null body sends an empty request body rather than failing.
                out.write(body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
            }
            // The output stream is closed before the response is read, which ends the request
            // body.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            HttpLog.log("post failed: " + e);
            return null;
        } finally {
            // Runs on success and failure alike, and guards the case where openConnection itself
            // threw before connection was assigned.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
