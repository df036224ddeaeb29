package unnamed;

import retrofit2.Response;

/** The failure of an API call that got an HTTP error status; code is that status. */
public final class ApiStatusException extends HttpStatusException {
    public final int code;

    public ApiStatusException(Response<?> response) {
        super(response);
        this.code = response.code();
    }
}
