/*
 * Supplies an RxJava CompletableSource through its single method.
 */
package unnamed;

public interface SourceProvider {
    io.reactivex.CompletableSource source();
}
