// Stand-in for the AppLog analytics SDK's reporter (renamed tracking.Reporter here; the SDK isn't served): the handler
// told of sent events.
package tracking;

import shared.CallbackHandler;

public class Reporter {
    public CallbackHandler callback;
}
