/*
 * Keeps elements in a fixed-size circular array, using a head index and a count. offer writes just
 * past the last element and fails when the array is full, while poll and peek read at head.
 * Indexes wrap with modulo capacity, so the buffer is reused without shifting. The iterator walks
 * from head for count elements.
 */
package unnamed;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A queue of fixed capacity over a ring buffer: offer fails when it is full.
 */
abstract class FixedSizeBase<E> extends AbstractQueue<E> {
    private final Object[] buffer;
    /**
     * Index of the oldest element, always in the range 0 to capacity-1.
     */
    private int head;
    /**
     * Number of elements held, from 0 to capacity; the head together with count gives the next
     * free slot.
     */
    private int count;

    FixedSizeBase(int capacity) {
        // A capacity of zero would make every modulo divide by zero, so it is rejected.
        if (capacity <= 0) {
            throw new IllegalArgumentException("capacity must be positive: " + capacity);
        }
        this.buffer = new Object[capacity];
    }

    public int capacity() {
        return buffer.length;
    }

    @Override
    public boolean offer(E e) {
        // Nulls are refused because poll and peek use null to mean the queue is empty.
        if (e == null) {
            throw new NullPointerException();
        }
        // When the queue is full, offer returns false; AbstractQueue.add calls offer and turns a
        // false into an IllegalStateException.
        if (count == buffer.length) {
            return false;
        }
        // With capacity 3, head 2 and count 2, the element goes to slot (2+2)%3 = 1.
        buffer[(head + count) % buffer.length] = e;
        count++;
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E poll() {
        if (count == 0) {
            return null;
        }
        E e = (E) buffer[head];
        // Clearing the slot means the buffer no longer holds a reference to the removed element.
        buffer[head] = null;
        head = (head + 1) % buffer.length;
        count--;
        return e;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E peek() {
        return count == 0 ? null : (E) buffer[head];
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public Iterator<E> iterator() {
        return new Iterator<E>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < count;
            }

            @SuppressWarnings("unchecked")
            @Override
            public E next() {
                if (index >= count) {
                    throw new NoSuchElementException();
                }
                // With head 2 and capacity 3, index 1 reads slot (2+1)%3 = 0.
                return (E) buffer[(head + index++) % buffer.length];
            }
        };
    }
}
