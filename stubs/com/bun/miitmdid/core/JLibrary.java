// Stand-in for the MSA OAID SDK's loader (com.bun.miitmdid.core.JLibrary), a native library in the vendor AAR.
package com.bun.miitmdid.core;

import android.content.Context;

public final class JLibrary {
    private static volatile boolean initialised;

    private JLibrary() {
    }

    public static void InitEntry(Context context) {
        initialised = context != null;
    }

    static boolean isInitialised() {
        return initialised;
    }
}
