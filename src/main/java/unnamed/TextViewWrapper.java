/*
 * Thin ViewWrapper over a TextView that forwards text, string-resource and ColorStateList setters
 * straight to the view returned by getView().
 */
package unnamed;

import android.content.res.ColorStateList;
import android.widget.TextView;

public class TextViewWrapper extends ViewWrapper<TextView> {
    public TextViewWrapper(TextView view) {
        super(view);
    }

    public void setText(int resId){
        getView().setText(resId);
    }

    public void setTextColor(ColorStateList list){
        getView().setTextColor(list);
    }

    public void setText(CharSequence text){
        getView().setText(text);
    }

}
