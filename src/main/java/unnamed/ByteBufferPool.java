package unnamed;

import java.nio.ByteBuffer;

/**
 * A small scratch byte buffer per thread.
 */
final class ByteBufferPool {
    private final ThreadLocal<ByteBuffer> buffers = new ByteBufferThreadLocal(this);

    /** This thread's buffer, cleared. */
    ByteBuffer get() {
        ByteBuffer buffer = buffers.get();
        buffer.clear();
        return buffer;
    }
}
