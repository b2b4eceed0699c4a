/*
 * Keeps ObjectCache entities in an LRU cache whose capacity is counted in kilobytes, weighing each
 * entry by the size its object reports.
 */
package com.renranex.roar.storage.cache;

import androidx.collection.LruCache;

class ObjectCacheLru extends LruCache<String, ObjectCache.Entity> {
    final ObjectCache objectCache;

    ObjectCacheLru(ObjectCache objectCache, int capacity) {
        super(capacity);
        this.objectCache = objectCache;
    }

    // Entry size in KB, never less than 1
    @Override // androidx.collection.LruCache
    protected int sizeOf(String key, ObjectCache.Entity entity) {
        // An object of 1500 bytes gives 1, while a 500-byte or non-Sizeable object gives 0, which
        // is raised to 1.
        int size = entity.getObject() instanceof Sizeable ? ((Sizeable) entity.getObject()).getSize() / 1024 : 0;
        return size == 0 ? 1 : size;
    }
}
