package unnamed;

import java.util.AbstractQueue;
import java.util.Iterator;

import rx.internal.util.atomic.LinkedQueueNode;

/**
 * A linked queue with a producer end and a consumer end; the consumer node is a stub whose next
 * node holds the first element.
 */
abstract class BaseLinkedQueue<E> extends AbstractQueue<E> {
    protected LinkedQueueNode<E> producerNode;
    protected LinkedQueueNode<E> consumerNode;

    protected final void setProducerNode(LinkedQueueNode<E> node) {
        producerNode = node;
    }

    protected final void setConsumerNode(LinkedQueueNode<E> node) {
        consumerNode = node;
    }

    @Override
    public final Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }

    /** Counts the nodes, so it is only exact while no other thread changes the queue. */
    @Override
    public final int size() {
        LinkedQueueNode<E> current = consumerNode;
        int size = 0;
        LinkedQueueNode<E> next;
        while ((next = current.lvNext()) != null && size < Integer.MAX_VALUE) {
            current = next;
            size++;
        }
        return size;
    }

    @Override
    public final boolean isEmpty() {
        return consumerNode.lvNext() == null;
    }
}
