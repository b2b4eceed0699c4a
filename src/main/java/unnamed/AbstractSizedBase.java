package unnamed;

/**
 * A fixed-capacity list of items in arrival order ({@link FixedSizeBase}).
 */
abstract class AbstractSizedBase<E> extends FixedSizeBase<E> {
    AbstractSizedBase(int capacity) {
        super(capacity);
    }
}
