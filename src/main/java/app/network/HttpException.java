package app.network;

/** An HTTP answer other than 200: carries the status code with the message. */
public class HttpException extends Exception {
    public final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
