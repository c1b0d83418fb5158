package app.core;

/**
 * Application runtime exception.
 */
public final class AppRuntimeException extends RuntimeException {
	/*
	 * Wraps original exception.
	 *
	 * @param cause original error
	 */
	public AppRuntimeException(final Throwable cause) {
		// Keeps the original error reachable through getCause(); the message becomes
		// cause.toString().
		super(cause);
	}
}
