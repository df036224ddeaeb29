package unnamed;

/** An unsuccessful HTTP answer, kept with its status line. */
public final class ErrorResponse {
    public final RawResponse rawResponse;

    public ErrorResponse(RawResponse rawResponse) {
        this.rawResponse = rawResponse;
    }
}
