/*
 * Plain holder, not a BaseResult, for a friendliness level (title and score), the next level and
 * how and when two users met, with a debug toString.
 */
package com.renranex.roar.result;

public class Friendliness {
    private String title;
    /**
     * Scores are Strings, so any numeric comparison needs parsing by the caller.
     */
    private String score;

    private String next_title;
    private String next_score;

    private String meet_channel;
    private String meet_time;

    public String getMeet_channel() {
        return meet_channel;
    }

    public String getMeet_time() {
        return meet_time;
    }

    public String getNext_score() {
        return next_score;
    }

    public String getNext_title() {
        return next_title;
    }

    public String getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public void setMeet_channel(String meet_channel) {
        this.meet_channel = meet_channel;
    }

    public void setMeet_time(String meet_time) {
        this.meet_time = meet_time;
    }

    public void setNext_score(String next_score) {
        this.next_score = next_score;
    }

    public void setNext_title(String next_title) {
        this.next_title = next_title;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints every field quoted, nulls included; with only title "A" set the output begins
     * Friendliness{title='A', score='null', and continues the same way.
     */
    @Override
    public String toString() {
        return "Friendliness{" +
                "title='" + title + '\'' +
                ", score='" + score + '\'' +
                ", next_title='" + next_title + '\'' +
                ", next_score='" + next_score + '\'' +
                ", meet_channel='" + meet_channel + '\'' +
                ", meet_time='" + meet_time + '\'' +
                '}';
    }
}
