/*
 * Templates for hidden temporary image files in the cache tmp folder; %s takes a key through
 * String.format, so key "abc" gives ".abc.avatar.jpg". The folder path is read once, when the
 * class loads.
 */
package com.renranex.roar.utils;

import com.renranex.roar.config.CacheConfig;

import java.io.File;

public class TmpImagePaths {

    // 头像 图片临时存放地址
    public final static String AVATAR_TMP_PATH = CacheConfig.getTmpFolderPath() + File.separator + ".%s.avatar.jpg";
    // 封面 图片临时存放地址
    public final static String COVER_TMP_PATH = CacheConfig.getTmpFolderPath() + File.separator + ".%s.cover.jpg";
    // 图片 图片临时存放地址
    public final static String PUBLISH_TMP_PATH = CacheConfig.getTmpFolderPath() + File.separator + ".%s.publish.jpg";
}
