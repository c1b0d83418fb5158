// Stand-in for the download library's retry scheduler (package retry; the library isn't served): the handler that
// keeps the ids to resume.
package retry;

import shared.CallbackHandler;

public class RetryScheduler {
    public final CallbackHandler handler;

    public RetryScheduler(CallbackHandler handler) {
        this.handler = handler;
    }
}
