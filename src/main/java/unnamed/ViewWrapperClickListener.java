package unnamed;

/**
 * The same click as {@link ViewClickListener}.
 */
public interface ViewWrapperClickListener extends ViewClickListener {
}
