package unnamed;

/**
 * The sorter an {@link ImageTimeComparator} belongs to.
 */
final class ImageSorter {
}
