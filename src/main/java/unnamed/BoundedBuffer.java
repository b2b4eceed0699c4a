/*
 * Abstract subclass that adds nothing itself; the capacity goes straight to FixedSizeBase.
 */
package unnamed;

abstract class BoundedBuffer<E> extends FixedSizeBase<E> {
    public BoundedBuffer(int capacity) {
        super(capacity);
    }
}
