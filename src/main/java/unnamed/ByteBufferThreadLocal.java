/*
 * Gives each thread its own 32-byte heap ByteBuffer, created the first time that thread calls get.
 */
package unnamed;

import java.nio.ByteBuffer;

class ByteBufferThreadLocal extends ThreadLocal<ByteBuffer> {
    final ByteBufferPool owner;

    ByteBufferThreadLocal(ByteBufferPool owner) {
        this.owner = owner;
    }

    @Override
    protected ByteBuffer initialValue() {
        return ByteBuffer.allocate(32);
    }
}
