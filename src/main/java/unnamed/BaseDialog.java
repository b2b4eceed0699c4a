package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog with no title and a transparent window whose content is the given layout. The layout is
 * set in the constructor, so subclasses can look up their views right after super(...).
 */
public class BaseDialog extends Dialog {

    /** The context the dialog was opened with (Dialog.getContext() is a theme wrapper around it). */
    public final Context mContext;

    public BaseDialog(Context context, int layoutId) {
        this(context, layoutId, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public BaseDialog(Context context, int layoutId, int width, int height) {
        this(context, layoutId, width, height, Gravity.CENTER);
    }

    /**
     * @param animStyle window animation style applied to the centred dialog
     */
    public BaseDialog(Context context, int layoutId, int animStyle) {
        this(context, layoutId);
        Window window = getWindow();
        if (window != null && animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
    }

    /**
     * @param fullScreen when true the window fills the screen; otherwise it wraps its content
     */
    public BaseDialog(boolean fullScreen, Context context, int layoutId) {
        this(context, layoutId,
                fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
    }

    public BaseDialog(Context context, int layoutId, int width, int height, int gravity) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = width;
            attributes.height = height;
            attributes.gravity = gravity;
            window.setAttributes(attributes);
        }
    }
}
