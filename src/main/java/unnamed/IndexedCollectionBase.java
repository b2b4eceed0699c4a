package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Key-set and value views over an indexed store of entries (a map kept in arrays, or a set kept in
 * a list). A subclass answers either the col* hooks or the plain-named ones; each pair forwards to
 * the other, so one set of answers is enough.
 */
abstract class IndexedCollectionBase {

    /** The key (offset 0) or value (offset 1) of the entry at the index. */
    protected abstract Object getEntry(int index, int offset);

    protected int colGetSize() { return getSize(); }
    protected int getSize() { return colGetSize(); }

    protected int colGetIndex(Object value) { return indexOfValue(value); }
    protected int indexOfValue(Object value) { return colGetIndex(value); }

    protected int colIndexOfKey(Object key) { return indexOfKey(key); }
    protected int indexOfKey(Object key) { return colIndexOfKey(key); }

    protected Map colGetMap() { return getMap(); }
    protected Map getMap() { return colGetMap(); }

    protected void colPut(Object key, Object value) { put(key, value); }
    protected void put(Object key, Object value) { colPut(key, value); }

    protected Object colSetValue(int index, Object value) { return setValue(index, value); }
    protected Object setValue(int index, Object value) { return colSetValue(index, value); }

    protected void colRemoveAt(int index) { removeAt(index); }
    protected void removeAt(int index) { colRemoveAt(index); }

    protected void colClear() { clear(); }
    protected void clear() { colClear(); }

    /** The keys, as a live view that supports removal. */
    public Set<Object> getKeySet() {
        return new AbstractSet<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return new IndexIterator(0);
            }

            @Override
            public int size() {
                return getSize();
            }

            @Override
            public boolean contains(Object o) {
                return indexOfKey(o) >= 0;
            }

            @Override
            public void clear() {
                IndexedCollectionBase.this.clear();
            }
        };
    }

    /** The values, as a live view that supports removal. */
    public java.util.Collection<Object> getValues() {
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return new IndexIterator(1);
            }

            @Override
            public int size() {
                return getSize();
            }

            @Override
            public boolean contains(Object o) {
                return indexOfValue(o) >= 0;
            }
        };
    }

    final class IndexIterator implements Iterator<Object> {
        private final int offset;
        private int index;
        private boolean canRemove;

        IndexIterator(int offset) {
            this.offset = offset;
        }

        @Override
        public boolean hasNext() {
            return index < getSize();
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            canRemove = true;
            return getEntry(index++, offset);
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            canRemove = false;
            removeAt(--index);
        }
    }
}
