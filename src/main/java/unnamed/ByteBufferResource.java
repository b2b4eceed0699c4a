/*
 * Glide data rewinder for ByteBuffer data: the nested Factory wraps each buffer it is given, and
 * rewinding sets that buffer's position back to zero so the same bytes can be read again.
 */
package unnamed;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferResource implements DataRewinder<ByteBuffer> {
    
    private final ByteBuffer buffer;
    
    public ByteBufferResource(ByteBuffer buffer) {
        this.buffer = buffer;
    }
    
    
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }
    
    @Override
    public void cleanup() {}
    
    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
        
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer buffer) {
            return new ByteBufferResource(buffer);
        }
    }
}
