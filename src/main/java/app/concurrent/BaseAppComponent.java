/*
 * Abstract base type adding no members to the click-tracking superclass.
 */
package app.concurrent;

import app.navigation.ClickTracker;

public abstract class BaseAppComponent extends ClickTracker {
}
