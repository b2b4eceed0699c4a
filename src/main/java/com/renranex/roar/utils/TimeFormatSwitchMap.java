/*
 * Maps each TimeUtils.DateFormat constant to a fixed case number from 1 to 9, so a switch can
 * branch on these numbers instead of on enum ordinals. The array is indexed by ordinal and sized
 * to the enum's current constant count. Any slot not assigned here stays 0, which matches no case.
 * The static block fills the table once, when the class is first used.
 */
package com.renranex.roar.utils;

// Case indices for switches over TimeUtils.DateFormat
class TimeFormatSwitchMap {
    /**
     * Indexed by ordinal: if HHMM had ordinal 0, slot 0 would hold 1, and a lookup for YYYY would
     * return 9.
     */
    static final int[] $SwitchMap$com$renranex$roar$utils$TimeUtils$DateFormat = new int[TimeUtils.DateFormat.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing at run time throws
        // NoSuchFieldError only for its slot, which stays 0, while the remaining slots are still
        // filled.
        try {
            $SwitchMap$com$renranex$roar$utils$TimeUtils$DateFormat[TimeUtils.DateFormat.HHMM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$renranex$roar$utils$TimeUtils$DateFormat[TimeUtils.DateFormat.MMDD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$renranex$roar$utils$TimeUtils$DateFormat[TimeUtils.DateFormat.MMDDHHMM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$renranex$roar$utils$TimeUtils$DateFormat[TimeUtils.DateFormat.YYYY_MM_DD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$renranex$roar$utils$TimeUtils$DateFormat[TimeUtils.DateFormat.YYYYMMDD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$renranex$roar$utils$TimeUtils$DateFormat[TimeUtils.DateFormat.YYYYMMDDHHMM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$renranex$roar$utils$TimeUtils$DateFormat[TimeUtils.DateFormat.YYYYMMDD_HHMM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$renranex$roar$utils$TimeUtils$DateFormat[TimeUtils.DateFormat.YYYYMMDDHHMMSS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$renranex$roar$utils$TimeUtils$DateFormat[TimeUtils.DateFormat.YYYY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
