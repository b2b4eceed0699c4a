/*
 * Fixed-capacity stack of reusable instances: release pushes onto the end of the array and acquire
 * pops from it, so the most recently released instance is handed out first.
 */
package unnamed

open class FixedObjectPool<T>(maxSize: Int) : Pool<T> {

	private val pool: Array<Any?>
	private var size = 0

	init {
		if (maxSize <= 0) {
			throw IllegalArgumentException("The max pool size must be > 0")
		}
		pool = arrayOfNulls<Any>(maxSize)
	}

	/**
	 * Compares by identity (===) over the filled slots only, so each release scans up to size
	 * entries.
	 */
	private fun isInPool(instance: T): Boolean {
		for (i in 0 until size) {
			if (pool[i] === instance) {
				return true
			}
		}
		return false
	}

	override fun acquire(): T? {
		if (size > 0) {
			val lastPooledIndex = size - 1
			@Suppress("UNCHECKED_CAST")
			val instance = pool[lastPooledIndex] as T
			// Clearing the slot leaves the pool holding no reference to a handed-out instance.
			pool[lastPooledIndex] = null
			size--
			return instance
		}
		return null
	}

	override fun release(instance: T): Boolean {
		if (isInPool(instance)) {
			throw IllegalStateException("Already in the pool!")
		}
		if (size < pool.size) {
			pool[size] = instance
			size++
			return true
		}
		// When the pool is full, the instance is not stored and false is returned.
		return false
	}
}
