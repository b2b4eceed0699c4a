package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide signature made from a time value: a new time makes Glide load the image again instead
 * of using its cached copy.
 */
public final class TimeSignature implements Key {
    private final String time;

    public TimeSignature(Object time) {
        this.time = String.valueOf(time);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(time.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TimeSignature && ((TimeSignature) o).time.equals(time);
    }

    @Override
    public int hashCode() {
        return time.hashCode();
    }

    @Override
    public String toString() {
        return "TimeSignature{time=" + time + "}";
    }
}
