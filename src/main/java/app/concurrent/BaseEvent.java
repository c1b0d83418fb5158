package app.concurrent;

/** Base of the AppLog events that carry no columns of their own. */
public class BaseEvent {
}
