/*
 * Stores a map as key and value pairs packed into one growing array, searched linearly with
 * Objects.equals, so a null key works like any other. get, containsKey, put and remove all go
 * through indexOfKey. Entries keep insertion order, and removing one shifts the later pairs down
 * one place. The entry set is a live view whose iterator removal and entry setValue write back
 * into the array.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * A small map kept in one array of alternating keys and values; lookups scan the array, so it
 * suits maps of a few dozen entries.
 */
public class ArrayMap<K, V> extends AbstractMap<K, V> {
    /** key0, value0, key1, value1, ... */
    Object[] array = new Object[8];
    /**
     * Counts the entries in the map. Every slot from size*2 onward holds null, which removeAt and
     * clear keep true.
     */
    int size;

    /** Index of the entry with the key, or -1. */
    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            // Entry i keeps its key at index 2i and its value at 2i+1, so entry 2 reads array[4]
            // and array[5].
            if (Objects.equals(array[i << 1], key)) {
                return i;
            }
        }
        return -1;
    }

    /** Same as {@link #indexOfKey(Object)}. */
    public int indexOf(Object key) {
        return indexOfKey(key);
    }

    @SuppressWarnings("unchecked")
    public K keyAt(int index) {
        return (K) array[index << 1];
    }

    @SuppressWarnings("unchecked")
    public V valueAt(int index) {
        return (V) array[(index << 1) + 1];
    }

    @SuppressWarnings("unchecked")
    public V setValueAt(int index, V value) {
        int i = (index << 1) + 1;
        V old = (V) array[i];
        array[i] = value;
        return old;
    }

    @SuppressWarnings("unchecked")
    public V removeAt(int index) {
        V old = (V) array[(index << 1) + 1];
        // Closes the gap by moving later pairs down. With size 3, removing index 1 copies 2 slots
        // from position 4 to position 2, then slots 4 and 5 are nulled so they keep no stale
        // references.
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index - 1) << 1);
        size--;
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        return old;
    }

    @Override
    public V get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? valueAt(index) : null;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            // An existing key keeps its position; only the value changes, and the old value is
            // returned.
            return setValueAt(index, value);
        }
        // The array doubles when the new pair would not fit. With 4 entries in 8 slots, a fifth
        // entry needs 10 slots, so the array grows to 16.
        if ((size + 1) << 1 > array.length) {
            array = Arrays.copyOf(array, array.length * 2);
        }
        array[size << 1] = key;
        array[(size << 1) + 1] = value;
        size++;
        return null;
    }

    @Override
    public V remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    @Override
    public void clear() {
        // The current capacity is kept; only the contents are cleared.
        Arrays.fill(array, null);
        size = 0;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return new Iterator<Map.Entry<K, V>>() {
                    private int index;

                    @Override
                    public boolean hasNext() {
                        return index < size;
                    }

                    @Override
                    public Map.Entry<K, V> next() {
                        if (index >= size) {
                            throw new NoSuchElementException();
                        }
                        final int at = index++;
                        return new SimpleEntry<K, V>(keyAt(at), valueAt(at)) {
                            @Override
                            public V setValue(V value) {
                                // Writes both the entry's own copy and the array, and returns the
                                // value the array held before.
                                super.setValue(value);
                                return setValueAt(at, value);
                            }
                        };
                    }

                    @Override
                    public void remove() {
                        // next has already moved index past the entry it returned. Stepping back
                        // removes that entry and leaves index on the pair that slid into its
                        // place, so the iteration skips nothing.
                        removeAt(--index);
                    }
                };
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
