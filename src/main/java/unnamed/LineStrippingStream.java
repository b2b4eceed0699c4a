/*
 * Byte buffer whose toString decodes the contents with the EncodingConfig's charset, leaving off
 * one trailing carriage return.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

class LineStrippingStream extends ByteArrayOutputStream {
    final EncodingConfig encodingHolder;
    
    LineStrippingStream(EncodingConfig config, int size) {
        super(size);
        this.encodingHolder = config;
    }
    
    @Override
    public String toString() {
        // Only one final '\r' is dropped: bytes 'a','b','\r' decode as "ab", and an empty buffer
        // gives length 0.
        int len = (this.count > 0 && this.buf[this.count - 1] == '\r') ? (this.count - 1) : this.count;
        
        try {
            return new String(this.buf, 0, len, this.encodingHolder.charset.name());
        } catch (UnsupportedEncodingException e) {
            // The charset name comes from an existing Charset, so this lookup is not expected to
            // fail.
            throw new AssertionError(e);
        }
    }
}
