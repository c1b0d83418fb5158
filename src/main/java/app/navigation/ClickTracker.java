package app.navigation;

/** Base of the app components; holds nothing itself. */
public class ClickTracker {
}
