package app.core;

/**
 * Supplies a value on demand as a plain Object; callers cast the result.
 */
public interface ValueProvider {

	/**
	 * Provides the value.
	 */
	Object provide();
}
