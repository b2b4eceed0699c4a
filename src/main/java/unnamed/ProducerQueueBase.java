/*
 * Abstract queue base whose only addition is a producerIndex counter field for subclasses.
 */
package unnamed;

import java.util.AbstractQueue;

abstract class ProducerQueueBase<E> extends AbstractQueue<E> {
    protected long producerIndex;
}
