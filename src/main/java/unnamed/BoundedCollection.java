/*
 * Abstract base that only forwards its int argument n to BaseCollection.
 */
package unnamed;

abstract class BoundedCollection<E> extends BaseCollection<E> {

	public BoundedCollection(int n) {
		super(n);
	}

}
