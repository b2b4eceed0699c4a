package unnamed;

import java.nio.charset.Charset;

/**
 * The charset text lines are read in.
 */
final class EncodingConfig {
    final Charset charset;

    EncodingConfig(Charset charset) {
        this.charset = charset;
    }
}
