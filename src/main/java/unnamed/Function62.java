package unnamed;

import rx.functions.Function;

/**
 * A function of six arguments: T1 to T6 are the argument types in order, and R is the result type.
 */
public interface Function62<T1, T2, T3, T4, T5, T6, R> extends Function {

    /**
     * Calculate the result using input values.
     *
     * @param t1
     *            Parameter 1.
     * @param t2
     *            Parameter 2.
     * @param t3
     *            Parameter 3.
     * @param t4
     *            Parameter 4.
     * @param t5
     *            Parameter 5.
     *
     * @param t6
     *            Parameter 6.
     *
     * @return The result of the function call.
     */
    R call(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6);

}
