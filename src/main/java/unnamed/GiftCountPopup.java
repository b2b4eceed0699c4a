/*
 * A popup window over the inflated gift_num_pop layout, to which it adds one tappable row for each
 * of indexes 0, 1 and 2 of the gift_count integer array, each row with its own listener class.
 * number holds the count to send and starts at 1; setGiftCount writes it, getGiftCount and
 * getNumber both return it, and resetNumber puts it back to 1. giftId is stored alongside for the
 * caller to set and read.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renranex.roar.widget.RelativePopupWindow;
import com.draridex.hwpeiyuyin.R;

/**
 * Popup that picks how many of a gift to send: the first three presets of R.array.gift_count.
 * Picking one sets {@link #getNumber()} and closes the popup; the count starts at 1.
 */
public class GiftCountPopup extends RelativePopupWindow {
    private int number = 1;
    private int giftId;

    public GiftCountPopup(Context context) {
        super(context);
        View content = LayoutInflater.from(context).inflate(R.layout.gift_num_pop, null);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Rows are added only when the inflated root is a ViewGroup, and otherwise the popup shows
        // the layout with no preset rows.
        if (content instanceof ViewGroup) {
            addPreset((ViewGroup) content, context, 0, new GiftCountClickListener(this, context));
            addPreset((ViewGroup) content, context, 1, new SecondGiftCountClickListener(this, context));
            addPreset((ViewGroup) content, context, 2, new ThirdGiftCountClickListener(this, context));
        }
    }

    private static void addPreset(ViewGroup parent, Context context, int index, View.OnClickListener listener) {
        // The array is fetched afresh for each row, and each call uses one index of it.
        int[] counts = context.getResources().getIntArray(R.array.gift_count);
        // A short array drops the missing rows: two entries give only rows 0 and 1.
        if (index >= counts.length) {
            return;
        }
        TextView item = new TextView(context);
        item.setText(String.valueOf(counts[index]));
        item.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, 12 above and 12 below the text.
        item.setPadding(0, 12, 0, 12);
        item.setOnClickListener(listener);
        parent.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The chosen count becomes the number to send. */
    public void setGiftCount(int giftCount) {
        this.number = giftCount;
    }

    public int getGiftCount() {
        return number;
    }

    public int getNumber() {
        return number;
    }

    public void resetNumber() {
        number = 1;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }
}
