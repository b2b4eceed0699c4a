/*
 * Fetches a font family synchronously with FontsContractCompat and maps each way it can fail to a
 * FontRequestCallback reason code. On success it builds a typeface in the requested style and
 * returns it in a TypefaceResult. The LRU cache is kept apart from loading, and loadTypeface
 * leaves it untouched.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/**
 * Loads downloadable fonts from a font provider and caches the typefaces by key.
 */
final class DeleteVoiceClickListener {
    /** Typefaces already loaded, by request and style. */
    static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);

    /** Font-loading outcome: the typeface, or null with the reason code. */
    static final class TypefaceResult {
        final Typeface typeface;
        /**
         * RESULT_OK only when typeface is non-null; otherwise a FAIL_REASON code.
         */
        final int result;

        TypefaceResult(Typeface typeface, int result) {
            this.typeface = typeface;
            this.result = result;
        }
    }

    private DeleteVoiceClickListener() {
    }

    static TypefaceResult loadTypeface(Context context, FontRequest request, int style) {
        FontsContractCompat.FontFamilyResult family;
        try {
            // The provider is queried synchronously, with no cancellation signal, so this call
            // blocks until it answers.
            family = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            return new TypefaceResult(null, FontsContractCompat.FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
        }
        if (family.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            // Wrong certificates get their own reason; any other non-OK status becomes a load
            // error.
            int reason = family.getStatusCode() == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES
                    ? FontsContractCompat.FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES
                    : FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
            return new TypefaceResult(null, reason);
        }
        FontsContractCompat.FontInfo[] fonts = family.getFonts();
        // An OK status with no fonts still counts as font not found.
        if (fonts == null || fonts.length == 0) {
            return new TypefaceResult(null, FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        }
        Typeface typeface = FontsContractCompat.buildTypeface(context, null, fonts);
        if (typeface == null) {
            return new TypefaceResult(null, FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
        // The style is applied on top of the built family, for example Typeface.BOLD.
        return new TypefaceResult(Typeface.create(typeface, style), FontsContractCompat.FontRequestCallback.RESULT_OK);
    }
}
