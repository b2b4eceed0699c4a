package unnamed

/**
 * Marks a Kotlin type that stands for a read-only Java collection type.
 */
interface Marker
