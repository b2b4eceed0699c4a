// Stand-in for SVGAPlayer-Android: loads an .svga file from the assets or a URL on a worker thread
// and reads its movie parameters (view box, fps, frames) from either file form: a zip holding
// "movie.spec" (JSON) or a deflated protobuf movie. The result comes back on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Both decode methods run on a shared pool of two daemon threads and post their result to the main
 * looper, where a null entity from a missing context or a failed read or parse becomes onError. A
 * URL is first looked up in a cache file named by its hash, and the file is written after a
 * download. The bytes then go to parse, which takes a zip by its PK\3\4 signature and otherwise
 * inflates a protobuf movie that ProtoReader walks by field number and wire type.
 */
public class SVGAParser {
    private static final String TAG = "SVGAParser";
    private static final ExecutorService WORKER = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "svga-parser");
        thread.setDaemon(true);
        return thread;
    });

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** The same callback under its other name; either is accepted by the decode methods. */
    public interface ParseCallback extends ParseCompletion {
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        if (context == null) {
            deliver(null, callback);
            return;
        }
        WORKER.execute(() -> {
            SVGAVideoEntity entity = null;
            try (InputStream in = context.getAssets().open(name)) {
                entity = parse(readAll(in));
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "cannot decode asset " + name + ": " + e);
            }
            deliver(entity, callback);
        });
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        WORKER.execute(() -> {
            SVGAVideoEntity entity = null;
            try {
                entity = parse(load(url));
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "cannot decode " + url + ": " + e);
            }
            deliver(entity, callback);
        });
    }

    private void deliver(final SVGAVideoEntity entity, final ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }

    /** Bytes of the URL, kept in the cache folder so a second play needs no download. */
    private byte[] load(URL url) throws IOException {
        File cached = null;
        if (context != null && context.getCacheDir() != null) {
            cached = new File(context.getCacheDir(), "svga_" + Integer.toHexString(url.toString().hashCode()));
            if (cached.isFile() && cached.length() > 0) {
                try (InputStream in = new FileInputStream(cached)) {
                    return readAll(in);
                }
            }
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        byte[] bytes;
        try (InputStream in = connection.getInputStream()) {
            bytes = readAll(in);
        } finally {
            connection.disconnect();
        }
        if (cached != null) {
            try (FileOutputStream out = new FileOutputStream(cached)) {
                out.write(bytes);
            } catch (IOException ignored) {
                // cache only
            }
        }
        return bytes;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Only the view box, frame rate and frame count are read here, while the library's SVGAParser
     * also decodes the movie's images and sprites into the entity.
     */
    static SVGAVideoEntity parse(byte[] bytes) throws IOException {
        if (bytes.length >= 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            return parseZip(bytes);
        }
        return parseMovie(inflate(bytes));
    }

    private static SVGAVideoEntity parseZip(byte[] bytes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                String name = entry.getName();
                if (name.endsWith("movie.binary")) {
                    return parseMovie(readAll(zip));
                }
                if (name.endsWith("movie.spec")) {
                    try {
                        JSONObject movie = new JSONObject(new String(readAll(zip), StandardCharsets.UTF_8));
                        JSONObject params = movie.getJSONObject("movie");
                        JSONObject viewBox = params.optJSONObject("viewBox");
                        double width = viewBox != null ? viewBox.optDouble("width", 0) : 0;
                        double height = viewBox != null ? viewBox.optDouble("height", 0) : 0;
                        return new SVGAVideoEntity(width, height, params.optInt("fps", 20), params.optInt("frames", 0));
                    } catch (org.json.JSONException e) {
                        throw new IOException("bad movie.spec", e);
                    }
                }
            }
        }
        throw new IOException("no movie in the zip");
    }

    private static byte[] inflate(byte[] bytes) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length * 2);
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            throw new IOException("not an svga file", e);
        } finally {
            inflater.end();
        }
        if (out.size() == 0) {
            throw new IOException("empty svga movie");
        }
        return out.toByteArray();
    }

    /**
     * Reads the movie parameters of a protobuf movie: field 2 (params) holds view box width (1, float),
     * height (2, float), fps (3, varint) and frames (4, varint).
     */
    private static SVGAVideoEntity parseMovie(byte[] movie) throws IOException {
        ProtoReader reader = new ProtoReader(movie, 0, movie.length);
        while (reader.hasMore()) {
            int key = (int) reader.varint();
            if (key >>> 3 == 2 && (key & 7) == 2) {
                int length = (int) reader.varint();
                ProtoReader params = new ProtoReader(movie, reader.pos, reader.pos + length);
                double width = 0;
                double height = 0;
                int fps = 20;
                int frames = 0;
                while (params.hasMore()) {
                    int k = (int) params.varint();
                    int field = k >>> 3;
                    if (field == 1 && (k & 7) == 5) {
                        width = params.float32();
                    } else if (field == 2 && (k & 7) == 5) {
                        height = params.float32();
                    } else if (field == 3 && (k & 7) == 0) {
                        fps = (int) params.varint();
                    } else if (field == 4 && (k & 7) == 0) {
                        frames = (int) params.varint();
                    } else {
                        params.skip(k & 7);
                    }
                }
                return new SVGAVideoEntity(width, height, fps, frames);
            }
            reader.skip(key & 7);
        }
        throw new IOException("no movie params");
    }

    private static final class ProtoReader {
        final byte[] data;
        int pos;
        final int end;

        ProtoReader(byte[] data, int pos, int end) throws IOException {
            if (end > data.length || pos < 0 || pos > end) {
                throw new IOException("truncated svga movie");
            }
            this.data = data;
            this.pos = pos;
            this.end = end;
        }

        boolean hasMore() {
            return pos < end;
        }

        long varint() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= end) {
                    throw new IOException("truncated varint");
                }
                byte b = data[pos++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("bad varint");
        }

        float float32() throws IOException {
            if (pos + 4 > end) {
                throw new IOException("truncated float");
            }
            int bits = (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8 | (data[pos + 2] & 0xff) << 16
                    | (data[pos + 3] & 0xff) << 24;
            pos += 4;
            return Float.intBitsToFloat(bits);
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0:
                    varint();
                    break;
                case 1:
                    pos += 8;
                    break;
                case 2:
                    int length = (int) varint();
                    pos += length;
                    break;
                case 5:
                    pos += 4;
                    break;
                default:
                    throw new IOException("bad wire type " + wireType);
            }
            if (pos > end) {
                throw new IOException("truncated svga movie");
            }
        }
    }
}
