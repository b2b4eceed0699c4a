package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Items of a wheel view: how many there are and the view of each.
 */
public interface DataAdapter {
    int getItemsCount();

    /** The view of the item at the index; convertView may be reused. */
    View getItem(int index, View convertView, ViewGroup parent);

    /** The view shown where there is no item, or null for none. */
    View getEmptyItem(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
