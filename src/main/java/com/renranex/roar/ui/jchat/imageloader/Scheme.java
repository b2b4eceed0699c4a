package com.renranex.roar.ui.jchat.imageloader;

import java.util.Locale;

/**
 * The kind of place an image URI points at, from its "scheme://" prefix.
 */
public enum Scheme {
    HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

    private final String scheme;
    private final String uriPrefix;

    Scheme(String scheme) {
        this.scheme = scheme;
        this.uriPrefix = scheme + "://";
    }

    /** The scheme of {@code uri}; UNKNOWN for null or an unknown prefix. */
    public static Scheme ofUri(String uri) {
        if (uri != null) {
            for (Scheme s : values()) {
                if (s != UNKNOWN && s.belongsTo(uri)) {
                    return s;
                }
            }
        }
        return UNKNOWN;
    }

    private boolean belongsTo(String uri) {
        return uri.toLowerCase(Locale.US).startsWith(uriPrefix);
    }

    /** {@code path} with this scheme's prefix, e.g. "file:///sdcard/a.jpg". */
    public String wrap(String path) {
        return uriPrefix + path;
    }

    /** {@code uri} without this scheme's prefix, e.g. "/sdcard/a.jpg" from "file:///sdcard/a.jpg". */
    public String crop(String uri) {
        if (!belongsTo(uri)) {
            throw new IllegalArgumentException(String.format("URI [%1$s] doesn't have expected scheme [%2$s]", uri, scheme));
        }
        return uri.substring(uriPrefix.length());
    }
}
