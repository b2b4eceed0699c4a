// Stand-in for CardStackView's animation lengths (com.yuyakaido.android.cardstackview.Duration).
package com.yuyakaido.android.cardstackview;

public enum Duration {
    Fast(100), Normal(200), Slow(500);

    /** Milliseconds. */
    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }
}
