/*
 * Holds the intimacy data between two users: the current score and title, the next level's
 * required score, title, progress and relation level, and when and through which channel they met.
 * Scores, titles, time and channel are strings, while next_progress and next_relation_level are
 * ints. Field names match the keys listed in the class comment, so a reader such as Gson maps them
 * without annotations.
 */
package com.renranex.roar.entity;

import java.io.Serializable;

/**
 * 亲密度
 *
 */
public class FriendLiness implements Serializable {
    /**
     * "score"	//亲密度分数
     * "title"	//当前亲密度称号
     * "next_score"	//下次升级所需分数
     * "next_title"	//下次升级后的称号
     * "next_progress"	//下次升级所需进度
     * "next_relation_level"	//下次升级后的等级
     * "meet_time"	//相遇时间
     * "meet_channel"	//相遇渠道
     */

    private String score;
    private String title;
    /**
     * A string like score, so comparing the two numerically means parsing both first.
     */
    private String next_score;
    private String next_title;
    /**
     * ints default to 0, so a missing value reads as zero progress and level 0, not null.
     */
    private int next_progress;
    private int next_relation_level;
    /**
     * Kept as a raw string; no date parsing happens here.
     */
    private String meet_time;
    private String meet_channel;

    public String getMeet_channel() {
        return meet_channel;
    }

    public String getMeet_time() {
        return meet_time;
    }

    public int getNext_progress() {
        return next_progress;
    }

    public int getNext_relation_level() {
        return next_relation_level;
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

    public void setNext_progress(int next_progress) {
        this.next_progress = next_progress;
    }

    public void setNext_relation_level(int next_relation_level) {
        this.next_relation_level = next_relation_level;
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
}
