/*
 * Connects IndexedCollectionBase's col* hooks to an ArrayMap, so collection views read and change
 * the map's own storage. Each hook forwards one call to the map and adds nothing of its own.
 */
package unnamed;

import java.util.Map;

class ArrayMapCollections extends IndexedCollectionBase {
    final ArrayMap map;

    ArrayMapCollections(ArrayMap map) {
        this.map = map;
    }

    @Override
    protected Object getEntry(int index, int offset) {
        // Reads slot index * 2 + offset of the backing array, so index 3 with offset 1 reads slot
        // 7.
        return map.array[(index << 1) + offset];
    }

    @Override
    protected int colGetIndex(Object key) {
        return map.indexOf(key);
    }

    @Override
    protected int colGetSize() {
        return map.size;
    }

    @Override
    protected int colIndexOfKey(Object key) {
        return map.indexOfKey(key);
    }

    @Override
    protected Map colGetMap() {
        return map;
    }

    @Override
    protected void colPut(Object key, Object value) {
        map.put(key, value);
    }

    @Override
    protected Object colSetValue(int index, Object value) {
        return map.setValueAt(index, value);
    }

    @Override
    protected void colRemoveAt(int index) {
        map.removeAt(index);
    }

    @Override
    protected void colClear() {
        map.clear();
    }
}
