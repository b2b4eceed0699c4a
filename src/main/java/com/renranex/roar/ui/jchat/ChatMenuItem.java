package com.renranex.roar.ui.jchat;

/**
 * Text color defaults to -1, which as an ARGB int is opaque white, until it is set.
 */
public class ChatMenuItem {
    private int textColor = -1;
    private String title;

    public ChatMenuItem(String str) {
        this.title = str;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTextColor(int i) {
        this.textColor = i;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public ChatMenuItem(String str, int i) {
        this.title = str;
        this.textColor = i;
    }
}
