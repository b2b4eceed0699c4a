/*
 * Presents an ObjectArrayList through the indexed-collection base as a set-like view in which each
 * element serves as both key and value; the map-only operations throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

class ListBackedSet extends IndexedCollectionBase {
    final ObjectArrayList backing;

    ListBackedSet(ObjectArrayList backing) {
        this.backing = backing;
    }

    @Override
    protected Object getEntry(int index, int offset) {
        // The offset is ignored because key and value are the same element.
        return this.backing.array[index];
    }

    @Override
    protected int indexOfValue(Object key) {
        return this.backing.indexOf(key);
    }

    @Override
    protected int getSize() {
        return this.backing.size;
    }

    @Override
    protected int indexOfKey(Object key) {
        // Keys and values share one lookup, since both are the stored element.
        return this.backing.indexOf(key);
    }

    @Override
    protected Map getMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    protected void put(Object key, Object value) {
        // Only the key is stored; the value argument is dropped.
        this.backing.add(key);
    }

    @Override
    protected Object setValue(int index, Object value) {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    protected void removeAt(int index) {
        this.backing.removeAt(index);
    }

    @Override
    protected void clear() {
        this.backing.clear();
    }
}
