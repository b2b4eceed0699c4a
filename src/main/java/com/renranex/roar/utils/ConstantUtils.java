package com.renranex.roar.utils;

import com.renranex.roar.config.CacheConfig;

import java.io.File;

/**
 * Paths of the local copies of the user's avatar and room cover; "%s" is the owner key.
 */
public class ConstantUtils {

    public static final String LOCAL_AVATAR_IMAGE_PATH_FORMAT = CacheConfig.getTmpFolderPath() + File.separator + "avatar_%s.jpg";
    public static final String LOCAL_COVER_IMAGE_PATH_FORMAT = CacheConfig.getTmpFolderPath() + File.separator + "cover_%s.jpg";
}
