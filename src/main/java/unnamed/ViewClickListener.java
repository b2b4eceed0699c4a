package unnamed;

/**
 * Click on a wrapped action view.
 */
public interface ViewClickListener {
    void onClick(ViewWrapper view);
}
