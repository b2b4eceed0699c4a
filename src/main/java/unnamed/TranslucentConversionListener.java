package unnamed;

/**
 * Told when a window has finished turning translucent (or failed to).
 */
public interface TranslucentConversionListener {
    void onTranslucentConversionComplete(boolean drawComplete);
}
