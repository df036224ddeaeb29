/*
 * Wraps a Retrofit response with a failing status, keeping its status code and reading the error
 * body as text once, at construction.
 */
package unnamed;

import java.io.IOException;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** An HTTP answer outside 2xx, with its status code and error body text. */
public class HttpStatusException extends HttpException {
    public final int statusCode;
    public final String body;

    public HttpStatusException(Response<?> response) {
        super(response);
        this.statusCode = response.code();
        String text = null;
        ResponseBody error = response.errorBody();
        if (error != null) {
            // Reading consumes the body. An IOException during the read leaves body null instead
            // of failing construction, and a missing error body also leaves it null.
            try {
                text = error.string();
            } catch (IOException e) {
                text = null;
            }
        }
        this.body = text;
    }
}
