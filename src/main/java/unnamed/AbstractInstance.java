package unnamed;

/**
 * A shared instance that carries no state; all instances of a subclass are equal.
 */
abstract class AbstractInstance {
    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
