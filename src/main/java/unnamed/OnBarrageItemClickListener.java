package unnamed;

/**
 * Click on a barrage item's view.
 */
public interface OnBarrageItemClickListener<T extends BarrageItem> {
    void onItemClick(BarrageAdapter.ViewHolder<T> holder, T data);
}
