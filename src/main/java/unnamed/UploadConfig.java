/*
 * Holds reporting settings that are fixed once built. Callers get a Builder, set the AES key, the
 * encryption flag, the two upload switches and their periods, then call build, which copies every
 * value into a new UploadConfig that has getters only. defaultConfig takes the key from
 * ConfigUtils and keeps the builder's other defaults.
 */
package unnamed;

import android.content.Context;

/**
 * Switches and periods of event and performance reporting. Periods are in seconds.
 */
public final class UploadConfig {
    private final String aesKey;
    private final boolean eventEncrypted;
    private final boolean eventUploadSwitchOpen;
    private final long eventUploadFrequency;
    private final boolean perfUploadSwitchOpen;
    private final long perfUploadFrequency;

    /**
     * Values are copied out of the builder, so changing the builder after build leaves this object
     * unchanged.
     */
    private UploadConfig(Builder b) {
        this.aesKey = b.aesKey;
        this.eventEncrypted = b.eventEncrypted;
        this.eventUploadSwitchOpen = b.eventUploadSwitchOpen;
        this.eventUploadFrequency = b.eventUploadFrequency;
        this.perfUploadSwitchOpen = b.perfUploadSwitchOpen;
        this.perfUploadFrequency = b.perfUploadFrequency;
    }

    /** Reporting off; a day between uploads. */
    public static UploadConfig defaultConfig(Context context) {
        return getBuilder().setAESKey(ConfigUtils.getAesKey(context)).build(context);
    }

    /**
     * Each call returns a fresh builder with both switches and encryption set to false and both
     * periods at their defaults.
     */
    public static Builder getBuilder() {
        return new Builder();
    }

    public String getAesKey() {
        return aesKey;
    }

    public boolean isEventEncrypted() {
        return eventEncrypted;
    }

    public boolean isEventUploadSwitchOpen() {
        return eventUploadSwitchOpen;
    }

    public long getEventUploadFrequency() {
        return eventUploadFrequency;
    }

    public boolean isPerfUploadSwitchOpen() {
        return perfUploadSwitchOpen;
    }

    public long getPerfUploadFrequency() {
        return perfUploadFrequency;
    }

    public static final class Builder {
        private String aesKey;
        private boolean eventEncrypted;
        private boolean eventUploadSwitchOpen;
        /**
         * 86400 seconds is 24 × 60 × 60, one day; perfUploadFrequency starts from the same
         * default.
         */
        private long eventUploadFrequency = 86400;
        private boolean perfUploadSwitchOpen;
        private long perfUploadFrequency = 86400;

        /**
         * Each setter returns the builder itself so calls can be chained, as defaultConfig does.
         */
        public Builder setAESKey(String aesKey) {
            this.aesKey = aesKey;
            return this;
        }

        public Builder setEventEncrypted(boolean eventEncrypted) {
            this.eventEncrypted = eventEncrypted;
            return this;
        }

        public Builder setEventUploadSwitchOpen(boolean open) {
            this.eventUploadSwitchOpen = open;
            return this;
        }

        public Builder setEventUploadFrequency(long seconds) {
            this.eventUploadFrequency = seconds;
            return this;
        }

        public Builder setPerfUploadSwitchOpen(boolean open) {
            this.perfUploadSwitchOpen = open;
            return this;
        }

        public Builder setPerfUploadFrequency(long seconds) {
            this.perfUploadFrequency = seconds;
            return this;
        }

        public UploadConfig build(Context context) {
            return new UploadConfig(this);
        }
    }
}
