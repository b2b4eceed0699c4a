package unnamed;

import android.widget.ImageView;

/**
 * An image action of the action bar.
 */
public class ImageAction extends ViewWrapper<ImageView> {
    public ImageAction(ImageView view) {
        super(view);
    }

    public void setImage(int resId) {
        getView().setImageResource(resId);
    }
}
