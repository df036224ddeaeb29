package dev.halim.shelfdroid.auth;

import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.ComponentManager;
import unnamed.CoroutineTask2;
import unnamed.OpenIdCallbackActivityInjector;
import unnamed.OpenIdCallbackCoordinator;

/** Receives the OpenID redirect, hands it to the coordinator, then restarts into MainActivity (CoroutineTask2 kind 15). */
public class OpenIdCallbackActivity extends ComponentActivity {
    public OpenIdCallbackCoordinator openIdCallbackCoordinator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The application's AppComponent sets openIdCallbackCoordinator (the sign-in repository the login screen uses).
        ((OpenIdCallbackActivityInjector) ((ComponentManager) getApplication()).generatedComponent()).injectOpenIdCallbackActivity(this);
        super.onCreate(savedInstanceState);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CoroutineTask2(this, getIntent(), null, (byte) 15));
    }
}
