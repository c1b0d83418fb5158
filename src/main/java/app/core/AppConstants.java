/*
 * Holds one EventReporter, created once when the class loads and shared through a static final
 * field.
 */
package app.core;

import event.EventReporter;

public abstract class AppConstants {

	public static final EventReporter DEFAULT_BUFFER = new EventReporter(18);


}
