/*
 * Joins a fusable queue and a reactive-streams Subscription into one type.
 */
package unnamed;

import org.reactivestreams.Subscription;

public interface FusionTarget<T> extends FusionRequest<T>, Subscription {

}
