/*
 * Builds one Retrofit instance from an OkHttp client, a base URL and two lists of factories, then
 * creates service implementations from it.
 */
package unnamed;

import java.util.List;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** The REST client: a real Retrofit over the given okhttp client, base URL and factories. */
public final class RestClient {
    public final Retrofit retrofit;

    public RestClient(OkHttpClient client, HttpUrl baseUrl, List converterFactories, List callAdapterFactories) {
        Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl);
        // Entries of any other type are skipped without error. The matching factories are added in
        // list order, which is the order Retrofit consults them.
        for (Object factory : callAdapterFactories) {
            if (factory instanceof CallAdapter.Factory) {
                builder.addCallAdapterFactory((CallAdapter.Factory) factory);
            }
        }
        for (Object factory : converterFactories) {
            if (factory instanceof Converter.Factory) {
                builder.addConverterFactory((Converter.Factory) factory);
            }
        }
        this.retrofit = builder.build();
    }

    /**
     * Each call returns a proxy whose methods build requests against the base URL and run them
     * through the given client.
     */
    public final <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
