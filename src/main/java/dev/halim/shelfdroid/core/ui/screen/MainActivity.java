package dev.halim.shelfdroid.core.ui.screen;

import android.content.Intent;
import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelProvider;
import dev.halim.shelfdroid.ShelfdroidApplication;
import unnamed.AppComponent;
import unnamed.AppCore;
import unnamed.BrowsingScreens;
import unnamed.ComponentSource;
import unnamed.DispatchLambda;
import unnamed.HiltViewModelFactory;
import unnamed.ModuleRegistry;
import unnamed.RetainedComponentHolder;
import unnamed.ShelfComposeView;

/**
 * The launcher activity: injects its repositories and hosts the root content (DispatchLambda case 0); a download
 * notification's intent (created or given anew) opens the detail of the item that its media_id names.
 */
public class MainActivity extends ComponentActivity {
    public static final int ROOT_INDEX = 8;
    public ModuleRegistry settingsRepository;
    public AppCore authStateRepository;
    private ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppComponent component = ((ShelfdroidApplication) getApplication()).component;
        settingsRepository = component.settingsRepository();
        authStateRepository = component.authStateRepository();
        super.onCreate(savedInstanceState);
        ShelfComposeView view = new ShelfComposeView(this);
        view.setContent(ComposableLambdaKt.composableLambdaInstance(-1410826146, true, new DispatchLambda(this, (byte) 0)));
        setContentView(view);
        BrowsingScreens.open(this, getIntent());
    }

    // A download notification's tap (DownloadNotifier's action, SINGLE_TOP) while the activity is on top.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        BrowsingScreens.open(this, intent);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (viewModelFactory == null) {
            RetainedComponentHolder holder = new ViewModelProvider(this, new HiltViewModelFactory(this, (byte) 0)).get(RetainedComponentHolder.class);
            viewModelFactory = new HiltViewModelFactory(new ComponentSource(holder.component.singletonComponent, holder.component), (byte) 1);
        }
        return viewModelFactory;
    }
}
