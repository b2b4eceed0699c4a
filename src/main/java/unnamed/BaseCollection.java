package unnamed;

/**
 * A fixed-capacity collection ({@link FixedSizeBase}).
 */
abstract class BaseCollection<E> extends FixedSizeBase<E> {
    BaseCollection(int capacity) {
        super(capacity);
    }
}
