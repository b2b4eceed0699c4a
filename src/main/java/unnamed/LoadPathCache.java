/*
 * Caches load paths keyed by the combination of data, resource and transcode classes, with every
 * map access synchronized on the map. Lookups reuse one mutable MultiClassKey parked in an
 * AtomicReference, so repeated gets need not allocate a key. put always stores a new key. A null
 * path is stored as the shared EMPTY_LOAD_PATH marker, which lets callers tell a combination known
 * to have no path (isEmptyLoadPath true) from one never cached (get returns null).
 */
package unnamed;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {
    /**
     * A marker holding one decode path with no decoders, stored in place of a null path.
     */
    private static final com.bumptech.glide.load.engine.LoadPath<?, ?, ?> EMPTY_LOAD_PATH =
            new com.bumptech.glide.load.engine.LoadPath<>(Object.class, Object.class, Object.class,
                    Collections.singletonList(new com.bumptech.glide.load.engine.DecodePath<>(Object.class, Object.class, Object.class,
                            Collections.emptyList(), UnitTranscoder.<Object>get(), null)), null);
    private final ArrayMap<MultiClassKey, com.bumptech.glide.load.engine.LoadPath<?, ?, ?>> loadPathCache = new ArrayMap<>();
    private final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

    private MultiClassKey getKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) takes the parked key for this thread alone. A thread that finds it
        // already taken builds a fresh key, so two threads never call set on the same key.
        MultiClassKey key = keyRef.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public <Data, TResource, Transcode> com.bumptech.glide.load.engine.LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        com.bumptech.glide.load.engine.LoadPath<Data, TResource, Transcode> result;
        final MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        synchronized (loadPathCache) {
            result = (com.bumptech.glide.load.engine.LoadPath<Data, TResource, Transcode>) loadPathCache.get(key);
        }
        // The key is parked again only after the map read is finished, ready for the next lookup.
        keyRef.set(key);
        return result;
    }

    public boolean isEmptyLoadPath(com.bumptech.glide.load.engine.LoadPath<?, ?, ?> path) {
        return EMPTY_LOAD_PATH.equals(path);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
                    com.bumptech.glide.load.engine.LoadPath<?, ?, ?> path) {
        synchronized (loadPathCache) {
            // A fresh key is needed here because the lookup key is later changed by set, and a
            // stored key that changed would corrupt the map.
            loadPathCache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    path != null ? path : EMPTY_LOAD_PATH);
        }
    }

}
