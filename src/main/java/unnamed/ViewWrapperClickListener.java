package unnamed;

/**
 * The same click as {@link ViewClickListener}, under the name some callers use.
 */
public interface ViewWrapperClickListener extends ViewClickListener {
}
