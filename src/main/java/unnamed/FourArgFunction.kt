package unnamed

/** Approximate functional type representing a [Function4]. */
public interface FourArgFunction<P1, P2, P3, P4, out R> : kotlin.Function<R> {
    /**
     * Single call operator taking four arguments in order and returning R.
     */
    public operator fun invoke(
        p1: P1, p2: P2, p3: P3, p4: P4
    ): R
}
