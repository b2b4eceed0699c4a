package unnamed;

/**
 * Consumer functional interface that throws Exception.
 *
 * @param <T> the first input parameter type
 * @param <U> the second input parameter type
 */
public interface ThrowingBiConsumer<T, U> {
    /**
     * Accepts the two input values.
     *
     * @param t the first input parameter
     * @param u the second input parameter
     * @throws Exception on error
     */
    void accept(T t, U u) throws Exception;
}
