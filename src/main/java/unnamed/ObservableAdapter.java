/*
 * Base adapter that keeps a lazily created list of data set observers and by default returns no
 * empty-item view.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class ObservableAdapter implements DataAdapter {
    private List<DataSetObserver> observers;

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (this.observers == null) {
            this.observers = new LinkedList();
        }

        // This is a list, not a set: registering the same observer twice keeps two entries, and
        // each unregister call removes only one of them.
        this.observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (this.observers != null) {
            this.observers.remove(observer);
        }

    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }
}
