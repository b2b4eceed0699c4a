/*
 * Describes one game participant as a plain Serializable value. Unlike the reply classes around
 * it, it does not extend BaseResult, so it carries only its own eight fields.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;

/**
 * A player of the "who is the spy" game.
 */
public class GameUser implements Serializable {
    private int id;
    private int no;
    private String nickname;
    private String avatar;
    /**
     * status is a free string as sent, while speaking and spy are booleans that default to false
     * when absent.
     */
    private String status;
    private boolean speaking;
    private boolean spy;
    /**
     * A list of ints named to match the JSON key vote_nos; it is null when absent and its values
     * are not checked here.
     */
    private List<Integer> vote_nos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    public boolean isSpy() {
        return spy;
    }

    public void setSpy(boolean spy) {
        this.spy = spy;
    }

    public List<Integer> getVote_nos() {
        return vote_nos;
    }

    public void setVote_nos(List<Integer> vote_nos) {
        this.vote_nos = vote_nos;
    }
}
