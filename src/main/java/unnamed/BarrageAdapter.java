package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a barrage and the views that show them. Items wait in order; the barrage view takes
 * them with {@link #next()} and asks {@link #getView(ViewGroup, BarrageItem)} for each one's view.
 */
public abstract class BarrageAdapter<T extends BarrageItem> {
    private final Context context;
    private final List<T> items = new ArrayList<>();
    private OnBarrageItemClickListener<T> adapterListener;
    private int nextIndex;
    private boolean destroyed;

    public BarrageAdapter(OnBarrageItemClickListener<T> listener, Context context) {
        this.adapterListener = listener;
        this.context = context;
    }

    /** The layout resource of an item's view. */
    public abstract int getItemLayout(T item);

    /** Wraps an inflated item view. */
    protected abstract ViewHolder<T> createViewHolder(View itemView, int viewType);

    public void setAdapterListener(OnBarrageItemClickListener<T> listener) {
        this.adapterListener = listener;
    }

    public OnBarrageItemClickListener<T> getAdapterListener() {
        return adapterListener;
    }

    public Context getContext() {
        return context;
    }

    public void add(T item) {
        if (!destroyed && item != null) {
            items.add(item);
        }
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * The next item to show, or null when there is none. With repeat the items come round again
     * from the start.
     */
    public T next(boolean repeat) {
        if (destroyed || items.isEmpty()) {
            return null;
        }
        if (nextIndex >= items.size()) {
            if (!repeat) {
                return null;
            }
            nextIndex = 0;
        }
        return items.get(nextIndex++);
    }

    public T next() {
        return next(false);
    }

    /** Inflates and binds the view of one item; a click on it reaches the adapter listener. */
    public View getView(ViewGroup parent, T item) {
        View itemView = LayoutInflater.from(context).inflate(getItemLayout(item), parent, false);
        ViewHolder<T> holder = createViewHolder(itemView, item.getType());
        holder.item = item;
        holder.onBind(item);
        itemView.setOnClickListener(new ItemClick<>(this, holder));
        return itemView;
    }

    /** Drops all items; later adds are ignored. */
    public void destroy() {
        destroyed = true;
        items.clear();
        nextIndex = 0;
        adapterListener = null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public abstract static class ViewHolder<T> {
        public final View itemView;
        T item;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public T getItem() {
            return item;
        }

        protected abstract void onBind(T data);
    }

    static final class ItemClick<T extends BarrageItem> implements View.OnClickListener {
        private final BarrageAdapter<T> adapter;
        private final ViewHolder<T> holder;

        ItemClick(BarrageAdapter<T> adapter, ViewHolder<T> holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            OnBarrageItemClickListener<T> listener = adapter.getAdapterListener();
            if (listener != null) {
                listener.onItemClick(holder, holder.item);
            }
        }
    }
}
