package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;

/**
 * Turns one image source into a bitmap; decoding failures surface as IOException.
 */
public interface BitmapDecoder {
  /**
   * Decodes an image acquired from the given image source and returns the decoded bitmap.
   *
   * @param imageSource Image source.
   * @return the decoded bitmap
   */
  Bitmap decode(ImageDecoder.Source imageSource) throws IOException;
}
