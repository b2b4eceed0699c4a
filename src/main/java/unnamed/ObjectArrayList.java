/*
 * Keeps its elements in array[0..size) with nulls beyond, doubling the array when it is full.
 * indexOf compares with Objects.equals, so a null element can be found, and removal shifts later
 * elements left.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * A growable array of objects with direct access to its backing array.
 */
class ObjectArrayList {
    Object[] array = new Object[8];
    int size;

    int indexOf(Object value) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(array[i], value)) {
                return i;
            }
        }
        return -1;
    }

    void add(Object value) {
        if (size == array.length) {
            array = Arrays.copyOf(array, array.length * 2);
        }
        array[size++] = value;
    }

    void removeAt(int index) {
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        // Nulling the freed slot drops the reference so the object can be collected.
        array[--size] = null;
    }

    void clear() {
        Arrays.fill(array, 0, size, null);
        size = 0;
    }
}
