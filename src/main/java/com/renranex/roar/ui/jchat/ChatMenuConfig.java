/*
 * Holds the settings for one chat menu entry. A new instance starts enabled, with kind 0 and an
 * arrow icon.
 */
package com.renranex.roar.ui.jchat;

import com.draridex.hwpeiyuyin.R;

public class ChatMenuConfig {
    public boolean enabled;
    public int iconRes;
    public String label;
    public int kind;

    public ChatMenuConfig() {
        this.kind = 0;
        this.iconRes = R.drawable.left_arrow;
        this.enabled = true;
    }
}
