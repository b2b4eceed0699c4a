/*
 * getInstance always returns the same shared EmptyInstance, typed as AbstractInstance.
 */
package unnamed;

class EmptyInstance extends AbstractInstance {

	private static final EmptyInstance INSTANCE = new EmptyInstance();

	public static AbstractInstance getInstance() {
		return INSTANCE;
	}

}
