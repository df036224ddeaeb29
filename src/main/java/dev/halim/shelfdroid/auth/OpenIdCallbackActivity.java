package dev.halim.shelfdroid.auth;

import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.CoroutineTask2;
import unnamed.OpenIdCallbackCoordinator;

/** Receives the OpenID redirect, hands it to the coordinator, then restarts into MainActivity (CoroutineTask2 kind 15). */
public class OpenIdCallbackActivity extends ComponentActivity {
    public OpenIdCallbackCoordinator openIdCallbackCoordinator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CoroutineTask2(this, getIntent(), null, (byte) 15));
    }
}
