/*
 * Holds the title and text color of a chat menu entry, and both can be changed after construction.
 */
package com.renranex.roar.ui.jchat;

public class ChatMenuItem {
    /**
     * Stays -1 unless it is set through the two-argument constructor or setTextColor.
     */
    private int textColor = -1;
    private String title;

    public ChatMenuItem(String title) {
        this.title = title;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ChatMenuItem(String title, int textColor) {
        this.title = title;
        this.textColor = textColor;
    }
}
