/*
 * Wraps one view, passes tag, visibility and enabled calls straight to it, and turns the view's
 * clicks into ViewClickListener calls that receive the wrapper instead of the raw View.
 */
package unnamed;

import android.view.View;

/**
 * Holds one view of an action bar action and forwards clicks on it as clicks on the wrapper.
 */
public class ViewWrapper<V extends View> {
    private final V view;

    public ViewWrapper(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void setTag(Object tag) {
        view.setTag(tag);
    }

    public Object getTag() {
        return view.getTag();
    }

    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    /** A null listener removes the click handling. */
    public void setOnClickListener(final ViewClickListener listener) {
        if (listener == null) {
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(new WrapperClickForwarder(this, listener));
        }
    }

    /**
     * Holds the wrapper rather than using the clicked View, so a listener always gets the object
     * it was set on; each setOnClickListener call builds a new forwarder that takes the place of
     * the one already on the view.
     */
    static final class WrapperClickForwarder implements View.OnClickListener {
        private final ViewWrapper<?> wrapper;
        private final ViewClickListener listener;

        WrapperClickForwarder(ViewWrapper<?> wrapper, ViewClickListener listener) {
            this.wrapper = wrapper;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(wrapper);
        }
    }
}
