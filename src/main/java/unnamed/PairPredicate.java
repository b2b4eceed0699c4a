/*
 * Two-argument boolean test that may throw any checked exception.
 */
package unnamed;

public interface PairPredicate<T1, T2> {
    boolean test(T1 first, T2 second) throws Exception;
}
