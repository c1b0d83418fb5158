/*
 * An empty final subclass of BaseEvent that adds no fields or behavior.
 */
package app.concurrent;

public final class DefaultEvent extends BaseEvent {}
