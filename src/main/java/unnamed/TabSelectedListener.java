package unnamed;

/**
 * Selection events of a bottom tab bar.
 */
public interface TabSelectedListener {
    /** A different tab became selected. */
    void onSelected(int newIndex, int oldIndex);

    /** The selected tab was tapped again. */
    void onRepeat(int position);
}
