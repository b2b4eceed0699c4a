package unnamed;

/**
 * One item a barrage can fly across the screen; the type picks its view.
 */
public interface BarrageItem {
    int getType();
}
