/*
 * Single-method callback interface whose offer takes no arguments and returns nothing.
 */
package unnamed;

interface Offerable {
    void offer();
}
