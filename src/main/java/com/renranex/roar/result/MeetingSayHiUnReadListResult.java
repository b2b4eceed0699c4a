/*
 * Summary of unread greetings. latest reuses MeetingSayHiPersonListResult.Data, so it holds the
 * same user, time, message and red-packet fields as a page entry, and total counts the unread
 * greetings as a long.
 */
package com.renranex.roar.result;

import java.io.Serializable;

/**
 * The newest unread greeting and how many there are.
 */
public class MeetingSayHiUnReadListResult extends BaseResult implements Serializable {
    private MeetingSayHiPersonListResult.Data latest;
    private long total;

    public MeetingSayHiPersonListResult.Data getLatest() {
        return latest;
    }

    public void setLatest(MeetingSayHiPersonListResult.Data latest) {
        this.latest = latest;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
