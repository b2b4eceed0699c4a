/*
 * Static assertion entry points for the UI thread, non-empty collections and arrays, null and
 * non-null values, and equal or unequal pairs, each taking a label for the value; every body
 * returns at once without checking.
 */
package com.renranex.roar.utils;

import java.util.Collection;

/**
 * 断言工具类，当前为空实现
 */

public class AssertUtils {
    public static void assertCallFromUIThread() {
    }

    public static <E> void assertCollectionNotEmpty(Collection<E> collection, String collectionName) {
    }

    public static <E> void assertArrayNotEmpty(E[] array, String arrayName) {
    }

    public static void assertNotNull(Object expected, String desc) {
    }

    public static void assertNull(Object actual, String desc) {
    }

    public static void assertEqual(Object expected, String expectedName, Object actual, String actualName) {
    }

    public static void assertNotEqual(Object unexpected, String unexpectedName, Object actual, String actualName) {
    }
}
