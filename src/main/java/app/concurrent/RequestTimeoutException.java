/*
 * An HttpException with the status always set to 408, Request Timeout.
 */
package app.concurrent;

public final class RequestTimeoutException extends app.network.HttpException {
    public RequestTimeoutException(String message) {
        super(408, message);
    }
}
