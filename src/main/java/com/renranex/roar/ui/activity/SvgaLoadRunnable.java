/*
 * Starts decoding an SVGA animation from a tool item's URL with the shared parser and hands the
 * result to SvgaLoadCallback, which reaches the page through this runnable's owner.
 */
package com.renranex.roar.ui.activity;

import com.renranex.roar.entity.MyToolItem;
import com.renranex.roar.utils.SvgaParserHolder;

import java.net.MalformedURLException;
import java.net.URL;

class SvgaLoadRunnable implements Runnable {
    final MyQZoneUserPageObserver owner;
    final MyToolItem item;

    SvgaLoadRunnable(MyQZoneUserPageObserver owner, MyToolItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        try {
            SvgaParserHolder.getParser().decodeFromURL(new URL(item.getSvga()),new SvgaLoadCallback(this));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
