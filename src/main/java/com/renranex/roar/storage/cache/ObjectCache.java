package com.renranex.roar.storage.cache;

import com.renranex.roar.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A two-level object cache: a memory LRU (sized as a fraction of the heap) in front of one file
 * per key in a folder. Entries may carry a lifetime after which they count as absent.
 */
public class ObjectCache {

    private static final String TAG = "ObjectCache";

    private final File folder;
    private final ObjectCacheLru memory;
    private volatile boolean closed;

    private ObjectCache(File folder, int capacityKb) {
        this.folder = folder;
        this.memory = new ObjectCacheLru(this, Math.max(capacityKb, 64));
    }

    /** A cache using {@code memoryFraction} of the heap, persisting into {@code folderPath}. */
    public static ObjectCache open(float memoryFraction, String folderPath) {
        File folder = new File(folderPath, "object_cache");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        long maxKb = Runtime.getRuntime().maxMemory() / 1024;
        return new ObjectCache(folder, (int) Math.min(Integer.MAX_VALUE, maxKb * memoryFraction));
    }

    public void add(String key, Object value) {
        add(key, value, 0);
    }

    /** Stores {@code value}; with {@code msLife} &gt; 0 it expires that many ms from now. */
    public synchronized void add(String key, Object value, long msLife) {
        if (closed || key == null) {
            return;
        }
        if (value == null) {
            delete(key);
            return;
        }
        Entity entity = new Entity(value, System.currentTimeMillis(), msLife);
        memory.put(key, entity);
        writeToDisk(key, entity);
    }

    /** Writes the entry held in memory for {@code key} to disk again (after it was changed in place). */
    public synchronized void save(String key) {
        Entity e = memory.get(key);
        if (e != null) {
            writeToDisk(key, e);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(String key, T def) {
        Entity e = entity(key);
        if (e == null) {
            return def;
        }
        try {
            return (T) e.getObject();
        } catch (ClassCastException ex) {
            return def;
        }
    }

    public synchronized boolean contain(String key) {
        return entity(key) != null;
    }

    /** When the entry was stored, or 0 when there is none. */
    public synchronized long getLastCacheTime(String key) {
        Entity e = entity(key);
        return e == null ? 0 : e.time;
    }

    public synchronized void delete(String key) {
        memory.remove(key);
        new File(folder, key).delete();
    }

    public synchronized void clear() {
        memory.evictAll();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /** Drops the memory level; entries stay on disk. */
    public synchronized void notifyMemoryLow() {
        memory.evictAll();
    }

    public synchronized void close() {
        memory.evictAll();
        closed = true;
    }

    private Entity entity(String key) {
        if (closed || key == null) {
            return null;
        }
        Entity e = memory.get(key);
        if (e == null) {
            e = readFromDisk(key);
            if (e != null) {
                memory.put(key, e);
            }
        }
        if (e != null && e.isExpired()) {
            delete(key);
            return null;
        }
        return e;
    }

    private void writeToDisk(String key, Entity entity) {
        if (!(entity.object instanceof Serializable)) {
            return;
        }
        File file = new File(folder, key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(entity);
        } catch (Exception e) {
            LogUtils.e(TAG, "write " + key + " failed: " + e.getMessage());
            file.delete();
        }
    }

    private Entity readFromDisk(String key) {
        File file = new File(folder, key);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object o = in.readObject();
            return o instanceof Entity ? (Entity) o : null;
        } catch (Exception e) {
            LogUtils.e(TAG, "read " + key + " failed: " + e.getMessage());
            file.delete();
            return null;
        }
    }

    /** A cached value with the time it was stored and its lifetime (0 = no limit). */
    public static class Entity implements Serializable {
        private static final long serialVersionUID = 1L;

        private final Object object;
        private final long time;
        private final long life;

        Entity(Object object, long time, long life) {
            this.object = object;
            this.time = time;
            this.life = life;
        }

        public Object getObject() {
            return object;
        }

        public long getTime() {
            return time;
        }

        boolean isExpired() {
            return life > 0 && System.currentTimeMillis() > time + life;
        }
    }
}
