package com.renranex.roar.ui.jchat.imagepicker.bean;

import java.io.Serializable;

/**
 * One picked image; the pager shows it from its path.
 */
public class ImageItem implements Serializable {
    /** Where the image lies: a file path or a URL. */
    public String path;
}
