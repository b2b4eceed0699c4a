// Stand-in for the Snake swipe-back library (com.youngfeng.snake.Snake).
package com.youngfeng.snake;

import android.app.Application;

/** Keeps the application for later swipe-back set-up. Pages opt in by annotation, which this build does not process. */
public final class Snake {
    private static Application application;

    private Snake() {
    }

    public static void init(Application app) {
        if (app == null) {
            throw new IllegalArgumentException("Snake.init needs the application");
        }
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
