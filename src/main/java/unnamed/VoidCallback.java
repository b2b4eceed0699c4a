/*
 * Callback with one method, call, that takes no arguments and returns nothing.
 */
package unnamed;

public interface VoidCallback {
    public void call();
}
