/*
 * Lets a cached object report its size in bytes for cache weighing.
 */
package com.renranex.roar.storage.cache;

public interface Sizeable {
    int getSize();
}
