package unnamed;

import rx.internal.util.atomic.LinkedQueueNode;

/**
 * A linked queue whose offer method assumes no contention (a single producer) and whose
 * poll and peek methods assume no contention (a single consumer).
 *
 */
public final class MpscLinkedQueue<E> extends BaseLinkedQueue<E>
{
    public MpscLinkedQueue()
    {
        // The producer and consumer start on the same value-less stub node. The queue is empty
        // while that node's next is null.
        setProducerNode(new LinkedQueueNode<E>());
        setConsumerNode(producerNode);
        consumerNode.soNext(null); // this ensures correct construction: StoreStore
    }

    /**
     * {@inheritDoc} <br>
     * <p>
     * IMPLEMENTATION NOTES:<br>
     * This is an O(1) operation.<br>
     * {@link #offer(Object)} is allowed from a SINGLE producer thread.
     */
    @Override
    public boolean offer(final E e)
    {
        if (null == e)
        {
            throw new NullPointerException("null elements not allowed");
        }
        LinkedQueueNode<E> nextNode = new LinkedQueueNode<E>(e);
        // The node is linked before producerNode advances; the ordered store makes its value
        // visible before a consumer can reach it.
        producerNode.soNext(nextNode); // this ensures correct construction: StoreStore
        producerNode = nextNode;
        return true;
    }

    /**
     * {@inheritDoc} <br>
     * <p>
     * IMPLEMENTATION NOTES:<br>
     * {@link #poll()} is allowed from a SINGLE thread.<br>
     * This is an O(1) operation.
     */
    @Override
    public E poll()
    {
        LinkedQueueNode<E> currConsumerNode = consumerNode;
        LinkedQueueNode<E> nextNode = currConsumerNode.lvNext();
        if (null != nextNode)
        {
            // The value is nulled because this node becomes the new stub and must not keep the
            // element reachable.
            E nextValue = nextNode.getAndNullValue();
            consumerNode = nextNode;
            return nextValue;
        }
        else
        {
            return null;
        }
    }

    /**
     * {@inheritDoc} <br>
     * <p>
     * IMPLEMENTATION NOTES:<br>
     * {@link #peek()} is allowed from a SINGLE thread.<br>
     * This is an O(1) operation.
     */
    @Override
    public E peek()
    {
        // Reads the first value without unlinking it; null means the queue is empty.
        LinkedQueueNode<E> nextNode = consumerNode.lvNext();
        if (null != nextNode)
        {
            return nextNode.lpValue();
        }
        else
        {
            return null;
        }
    }
}
