/*
 * Immutable start location plus length; the constructor enforces no range on either value.
 */
package unnamed

class Span(val location: Int, val length: Int)
