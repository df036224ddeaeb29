package unnamed;

import dev.halim.shelfdroid.auth.OpenIdCallbackActivity;

/** Injects OpenIdCallbackActivity's fields from the singleton component (AppComponent implements it). */
public interface OpenIdCallbackActivityInjector {
    void injectOpenIdCallbackActivity(OpenIdCallbackActivity activity);
}
