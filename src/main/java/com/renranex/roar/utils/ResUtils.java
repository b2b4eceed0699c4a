/*
 * Looks up id and layout resources by name in the context's own package.
 */
package com.renranex.roar.utils;

import android.content.Context;

/**
 * Resource ids looked up by name.
 */
public class ResUtils {

    /**
     * Returns 0 for a null context and for a name with no such resource.
     */
    public static int getId(Context context, String name) {
        return context == null ? 0 : context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return context == null ? 0 : context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
