package unnamed;

/** The status line of an HTTP answer: its code and message. */
public final class RawResponse {
    public final int code;
    public final String message;

    public RawResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
