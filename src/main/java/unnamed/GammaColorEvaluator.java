/*
 * Interpolates packed ARGB colors for property animations in linear light. Each RGB channel is
 * decoded with a 2.2 power, blended and then re-encoded with the inverse power, while alpha is
 * blended directly. One shared instance is exposed because the evaluator holds no state.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class GammaColorEvaluator implements TypeEvaluator {
    private static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    public static GammaColorEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int start = (Integer) ((Integer) startValue);
        float startA = (float) (start >> 24 & 255) / 255.0F;
        int end = (Integer) ((Integer) endValue);
        float startR = (float) Math.pow((double) ((float) (start >> 16 & 255) / 255.0F), 2.2D);
        float startG = (float) Math.pow((double) ((float) (start >> 8 & 255) / 255.0F), 2.2D);
        float startB = (float) Math.pow((double) ((float) (start & 255) / 255.0F), 2.2D);
        float endR = (float) Math.pow((double) ((float) (end >> 16 & 255) / 255.0F), 2.2D);
        float endG = (float) Math.pow((double) ((float) (end >> 8 & 255) / 255.0F), 2.2D);
        float endB = (float) Math.pow((double) ((float) (end & 255) / 255.0F), 2.2D);
        float alpha = startA + fraction * ((float) (end >> 24 & 255) / 255.0F - startA);
        float red = startR + fraction * (endR - startR);
        float green = startG + fraction * (endG - startG);
        float blue = startB + fraction * (endB - startB);
        // 0.4545… is 1/2.2, which undoes the decoding. Example: halfway between 0xFF000000 and
        // 0xFFFFFFFF each channel blends to 0.5, and 0.5^0.4545 ≈ 0.730; times 255 this rounds to
        // 186, giving 0xFFBABABA rather than the plain average 0xFF808080.
        red = (float) Math.pow((double) red, 0.45454545454545453D) * 255.0F;
        green = (float) Math.pow((double) green, 0.45454545454545453D) * 255.0F;
        blue = (float) Math.pow((double) blue, 0.45454545454545453D) * 255.0F;
        return Math.round(alpha * 255.0F) << 24 | Math.round(red) << 16 | Math.round(green) << 8 | Math.round(blue);
    }
}
