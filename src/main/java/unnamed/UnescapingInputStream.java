/*
 * Filters a stream, removing each 0x03 byte that comes right after two 0x00 bytes and passing
 * every other byte through. The bulk read is built on the single-byte read, so both share the same
 * two-byte history.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UnescapingInputStream extends FilterInputStream {
    /**
     * Holds the last two bytes returned, starting at -1. Both are reset to -1 after a drop, so 00
     * 00 03 00 03 reads as 00 00 00 03.
     */
    int prevPrevByte = -1, prevByte = -1;
    
    public UnescapingInputStream(InputStream in) {
        super(in);
    }
    
    
    @Override
    public int read() throws IOException {
        int i = super.read();
        
        if (i == 3 && prevPrevByte == 0 && prevByte == 0) {
            // Drop a 0x03 that follows two zero bytes
            prevPrevByte = prevByte = -1;
            
            // The byte after the dropped 0x03 is returned unchecked, which includes -1 at end of
            // stream.
            i = super.read();
        }
        
        prevPrevByte = prevByte;
        prevByte = i;
        
        return i;
    }
    
    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        if (buffer == null) {
            throw new NullPointerException();
        }
        
        if (offset < 0 || count < 0 || count > buffer.length - offset) {
            throw new IndexOutOfBoundsException();
        }
        
        if (count == 0) {
            return 0;
        }
        
        int c = read();
        
        if (c == -1) {
            return -1;
        }
        
        buffer[offset] = (byte) c;
        int i = 1;
        
        try {
            for (; i < count; i++) {
                c = read();
                
                if (c == -1) {
                    break;
                }
                
                buffer[offset + i] = (byte) c;
            }
        } catch (IOException ee) {
        }
        
        return i;
    }
    
    @Override
    public boolean markSupported() {
        // Marking is reported as unsupported because resetting the wrapped stream would not
        // restore prevByte and prevPrevByte.
        return false;
    }
}
