/*
 * Callable that loads a typeface for one font request and style through
 * DeleteVoiceClickListener.loadTypeface. It stores any non-null typeface in
 * DeleteVoiceClickListener.typefaceCache under cacheKey, then returns the whole result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;

final class FontLoadTask implements Callable<DeleteVoiceClickListener.TypefaceResult> {
  final Context context;

  final FontRequest request;

  final int style;

  final String cacheKey;

  FontLoadTask(Context context, FontRequest request, int style, String cacheKey) {
    this.context = context;
    this.request = request;
    this.style = style;
    this.cacheKey = cacheKey;
  }

  @Override
  public DeleteVoiceClickListener.TypefaceResult call() throws Exception {
    DeleteVoiceClickListener.TypefaceResult newResult = DeleteVoiceClickListener.loadTypeface(context, request, style);
    Typeface typeface = newResult.typeface;
    // A null typeface is not cached, but the result is still returned for the caller to inspect.
    if (typeface != null) {
      DeleteVoiceClickListener.typefaceCache.put(cacheKey, typeface);
    }
    return newResult;
  }
}
