/*
 * Scans a SpannableStringBuilder for each code from a string array resource and adds a span over
 * every hit inside [start, end). A hit gets an ImageSpan with the matching emoticon drawable,
 * sized to 1.2 times the text size. With no drawable and colorCodes set, it gets a colour span
 * instead. Spans are added in place, and the characters themselves are never changed.
 */
package com.renranex.roar.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

/**
 * Turns emoticon codes ("[微笑]") in a text into pictures. The codes are the items of a string
 * array; the picture of item i is the drawable "emoticon_&lt;i&gt;" (codes without a picture stay
 * as text).
 */
public class EmoticonUtils {

    public static void loadEmoticon(Context context, TextView textView, SpannableStringBuilder text, int start, int end,
                                    int textColor, int codesArrayRes, boolean colorCodes) {
        if (context == null || text == null) {
            return;
        }
        Resources res = context.getResources();
        String[] codes = res.getStringArray(codesArrayRes);
        // end is clamped to the text length, and a hit counts only if it ends at or before that
        // point.
        int to = Math.min(end, text.length());
        // Example: a 15px text size gives 18px icons, and with no TextView the icons are 18dp.
        int size = textView != null ? (int) (textView.getTextSize() * 1.2f) : ScreenUtil.dp2px(18);
        String plainText = text.toString();
        for (int i = 0; i < codes.length; i++) {
            String code = codes[i];
            if (code == null || code.isEmpty()) {
                continue;
            }
            // getIdentifier returns 0 when no drawable has that name, and such codes fall to the
            // colour branch.
            int drawableId = res.getIdentifier("emoticon_" + i, "drawable", context.getPackageName());
            int from = plainText.indexOf(code, start);
            while (from >= 0 && from + code.length() <= to) {
                if (drawableId != 0) {
                    Drawable drawable = res.getDrawable(drawableId, context.getTheme());
                    drawable.setBounds(0, 0, size, size);
                    text.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), from, from + code.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (colorCodes) {
                    text.setSpan(new ForegroundColorSpan(textColor), from, from + code.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The search resumes after the hit, so overlapping occurrences of one code are not
                // spanned. The plainText snapshot stays valid because spans never alter the
                // characters.
                from = plainText.indexOf(code, from + code.length());
            }
        }
    }
}
